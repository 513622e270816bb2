/*
 * Stands in for the IM SDK's custom (app-defined) element (com.tencent.imsdk.TIMCustomElem).
 */
package com.tencent.imsdk;

/**
 * In this stub, null data is stored as an empty array.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public byte[] getData() {
        return data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
