/*
 * Holds one coupon of a brand or store: image, name, current and original price, joined-merchant
 * count, validity and claim windows, creation time, stock and status. Every field is read-only,
 * and all but status are Strings.
 */
package com.garvetra.app_user.ui.goods.bean.result;

import java.io.Serializable;

/**
 * 生活券（品牌商或店铺的）：图片、名称、现价与原价、应答加盟商数、有效期与领取时间、添加时间、库存，
 * 状态 0 未开始 1 发放中 2 已结束
 */
public class RSStoreCouponList implements Serializable {

    private String id;
    private String imagePath;
    private String name;
    private String price;
    private String originalPrice;
    private String joinMerchantNumber;
    /**
     * The validity window and the claim window are separate pairs of text times.
     */
    private String validityStartTime;
    private String validityEndTime;
    private String buyStartTime;
    private String buyEndTime;
    private String gmtCreate;
    /**
     * Stock is text, so it must be parsed before it is compared with a number.
     */
    private String stock;
    /**
     * Compared as plain ints 0, 1 and 2, since no constants are defined here.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getJoinMerchantNumber() {
        return joinMerchantNumber;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public String getBuyStartTime() {
        return buyStartTime;
    }

    public String getBuyEndTime() {
        return buyEndTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getStock() {
        return stock;
    }

    public int getStatus() {
        return status;
    }
}
