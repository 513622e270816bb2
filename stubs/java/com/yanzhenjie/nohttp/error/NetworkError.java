// Stand-in for NoHttp's (com.yanzhenjie.nohttp) NetworkError: the request failed because the network could not be reached.
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
