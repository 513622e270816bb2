/*
 * Brand review states, each carrying an integer code from 10 to 12.
 */
package com.garvetra.app_user.enums;

/**
 * 品牌审核
 */
public enum BrandStatus {
    待审核(10),
    审核通过(11),
    审核驳回(12);

    private int code;

    public int getCode() {
        return code;
    }

    BrandStatus(int code) {
        this.code = code;
    }
}
