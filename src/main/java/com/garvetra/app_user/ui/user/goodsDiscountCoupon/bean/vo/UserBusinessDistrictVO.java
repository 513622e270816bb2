/*
 * Carries one gift-pack row as plain fields with getters and setters. It is Serializable so it can
 * be put in an Intent or Bundle.
 */
package com.garvetra.app_user.ui.user.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

/**
 * 商圈大礼包列表的一行: 封面, 标题, 商圈, 距离(米), 价格, 原价和销量.
 */
public class UserBusinessDistrictVO implements Serializable {

    private String giftCover;
    private String title;
    private String businessName;
    /**
     * A double that defaults to 0.0 when unset; the class comment gives meters, and no conversion
     * happens here.
     */
    private double distance;
    private double price;
    /**
     * The class comment pairs this with price as the original price; both are doubles, so any
     * arithmetic on them carries floating-point rounding.
     */
    private double totalPrice;
    /**
     * The sales count is a String, unlike the numeric price fields.
     */
    private String sales;

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
