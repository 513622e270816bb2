// Stand-in for NoHttp's (com.yanzhenjie.nohttp) URLError: the request failed because the url is malformed.
package com.yanzhenjie.nohttp.error;

public class URLError extends Exception {

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
