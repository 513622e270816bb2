/*
 * Stands in for the IM SDK's message element (com.tencent.imsdk.TIMElem).
 */
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
