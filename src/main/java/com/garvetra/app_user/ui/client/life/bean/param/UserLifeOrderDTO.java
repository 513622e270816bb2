package com.garvetra.app_user.ui.client.life.bean.param;

import java.io.Serializable;

/**
 * Request body of buying a life coupon: the coupon, how many, the payment type and the total.
 */
public class UserLifeOrderDTO implements Serializable {

    private String couponId;
    private int num;
    private int type;
    private double price;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
