// Stand-in for NoHttp's (com.yanzhenjie.nohttp) UnKnownHostError: the request failed because the host name could not be resolved.
package com.yanzhenjie.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message, Throwable cause) {
        super(message, cause);
    }
}
