package com.sytelio.network.error;

/**
 * A failure whose message is meant for the user; the original exception is kept as the cause.
 */
public class ResultError extends Exception {

    public ResultError(String message, Exception cause) {
        super(message, cause);
    }
}
