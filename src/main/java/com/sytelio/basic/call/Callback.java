/*
 * Result callback: subclasses must implement ok, while cancel and close default to doing nothing.
 */
package com.sytelio.basic.call;

public abstract class Callback<T> {
    /**
     * 成功时
     */
    public abstract void ok(T t);

    /**
     * 取消
     */
    public void cancel(T t) {

    }

    /**
     * 关闭
     */
    public void close() {

    }
}
