/*
 * Serializable bean that serves two row kinds with one set of eleven string fields. Fields a given
 * row does not use stay null unless set. Amounts, times and status are all text, so any comparison
 * or arithmetic needs parsing by the caller.
 */
package com.garvetra.app_user.ui.client.mine.model;

import java.io.Serializable;

/**
 * 推广收益明细: 结算记录 (type, time, amount) 或推广订单 (店铺, 商品, 金额, 佣金, 状态).
 */
public class UserMarketDetail implements Serializable {

    private String type;
    private String time;
    private String amount;
    private String imagePath;
    private String payTime;
    private String shopName;
    private String goodsName;
    private String price;
    /**
     * income and commission are separate values, and nothing here derives one from the other or
     * from price.
     */
    private String income;
    private String commission;
    /**
     * status is a String, so checks against a code must use equals rather than ==.
     */
    private String status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
