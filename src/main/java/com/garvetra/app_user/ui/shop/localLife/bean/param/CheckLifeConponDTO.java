/*
 * Pairs the scanned coupon code with its order id for one redemption request. Both are Strings and
 * stay null until set.
 */
package com.garvetra.app_user.ui.shop.localLife.bean.param;

import java.io.Serializable;

/**
 * 核销生活券的请求参数: 扫到的券码与订单id
 */
public class CheckLifeConponDTO implements Serializable {

    /**
     * This field holds the coupon's code text, unlike the int code fields in the reply beans,
     * which carry a result code.
     */
    private String code;//券码
    private String orderId;//订单id

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
