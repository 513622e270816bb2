/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package com.sytelio.basic.error;

public class IException extends Exception {

    public IException(String msg) {
        super(msg);
    }
}
