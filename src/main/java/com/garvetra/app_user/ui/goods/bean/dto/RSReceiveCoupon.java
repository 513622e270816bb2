/*
 * Serializable request body for claiming a coupon. GoodsCouponListDialog fills it with the coupon
 * id as a String and the integer source 2, wraps it in a BaseDTO and posts it.
 */
package com.garvetra.app_user.ui.goods.bean.dto;

import java.io.Serializable;

public class RSReceiveCoupon implements Serializable {
    private String couponId; //优惠券id
    private int source; //来源

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
