package com.garvetra.app_user.ui.client.life.bean.param;

import java.io.Serializable;

/**
 * Request body of a life coupon's detail.
 */
public class CouponDetailsDTO implements Serializable {

    private String couponId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
