/*
 * Stands in for the IM SDK's value callback (com.tencent.imsdk.TIMValueCallBack).
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
