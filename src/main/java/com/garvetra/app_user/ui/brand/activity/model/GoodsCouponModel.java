package com.garvetra.app_user.ui.brand.activity.model;

import java.io.Serializable;

/**
 * A goods coupon of a brand activity: title, amount, grant and validity times, how many stores
 * applied, and its status.
 */
public class GoodsCouponModel implements Serializable {

    private String title;
    private String amount;
    private String goodsId;
    private String grantTime;
    private String validityStartTime;
    private String validityEndTime;
    private String applyNum;
    private int status;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public int getStatus() {
        return status;
    }
}
