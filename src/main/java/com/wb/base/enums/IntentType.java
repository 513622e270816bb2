/*
 * Three constants; the caller picks one to choose which pay password flow runs.
 */
package com.wb.base.enums;

/**
 * 支付密码页面的打开方式
 */
public enum IntentType {
    SET_PAY_PASSWORD,
    UPDATE_PAY_PASSWORD,
    FORGET_PAY_PASSWORD
}
