package com.wb.base.bean.param;

import java.io.Serializable;

/**
 * Wraps a request's parameters: the request layer sends the fields of data as the body
 * (see FromJsonImpl.onToJson).
 */
public class BaseDTO<T> implements Serializable {

    private T data;

    public BaseDTO(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
