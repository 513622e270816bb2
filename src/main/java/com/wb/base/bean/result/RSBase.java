package com.wb.base.bean.result;

import java.io.Serializable;

/**
 * The reply envelope {code, msg, data}. Code 200 means success; success can also be set when a
 * result is built by hand.
 */
public class RSBase<T> implements Serializable {

    private int code;
    private String msg;
    private T data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success || code == 200;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
