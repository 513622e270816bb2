/*
 * Unchecked exception carrying a numeric code alongside its message, both kept in private fields.
 */
package com.garvetra.app_user.location;

public class BMapLocationException extends RuntimeException {
    private int code;
    private String msg;

    public BMapLocationException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
