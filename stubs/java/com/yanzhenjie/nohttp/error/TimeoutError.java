// Stand-in for NoHttp's (com.yanzhenjie.nohttp) TimeoutError: the request failed because connecting or reading timed out.
package com.yanzhenjie.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
