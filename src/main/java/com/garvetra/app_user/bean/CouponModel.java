/*
 * Represents one coupon: the amounts, price, description and end time as strings, an int status,
 * and a local checked flag. Selection screens flip the flag with toggle or set it directly.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponModel implements Serializable {

    private String id;
    private String goodsId;
    /**
     * The amounts are strings, so any arithmetic or comparison must parse them first.
     */
    private String amount;
    private String fullAmount;
    private String couponPrice;
    private String description;
    private String endTime;
    private int status;
    private boolean checked;

    /**
     * 切换选中状态
     */
    public void toggle() {
        // Inverts the flag, so two calls in a row restore the original state.
        checked = !checked;
    }

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getAmount() {
        return amount;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
