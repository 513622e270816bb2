/*
 * Carries one shop coupon for display: title, face value, kind, usage note and validity window. It
 * has no rules or logic of its own.
 */
package com.garvetra.app_user.ui.shop.goods.model;

import java.io.Serializable;

/**
 * 店铺的商品优惠券. category: 1 无门槛券, 2 满减券, 其他 指定商品券
 */
public class GoodsCouponModel implements Serializable {

    private String title;//标题
    /**
     * The face value is a double, so a value like 0.1 is not stored exactly; format it, for
     * example to two decimals, before showing it.
     */
    private double amount;//面额
    /**
     * The value reads 0 when never set, and 0 falls into the "other" case of the class comment,
     * which is a specified-goods coupon.
     */
    private int category;//类型
    private String useDesc;//使用说明
    /**
     * Both validity bounds are plain text, and nothing here checks that the start comes before the
     * end.
     */
    private String validityStartTime;//有效开始时间
    private String validityEndTime;//有效结束时间

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

}
