/*
 * Describes one local-life coupon of a shop as it appears in a list: id, name, image, prices,
 * stock, commission type, validity window and creation time. Only getters and setters exist, so
 * any discount shown must be computed by the caller from the two prices.
 */
package com.garvetra.app_user.ui.shop.localLife.bean.vo;

import java.io.Serializable;

/**
 * 店铺的本地生活券. type 0 未设置佣金, 1 佣金商品
 */
public class StoreCouponListVO implements Serializable {

    private String liftId;//生活券id
    private String name;//名称
    private String imagePath;//图片
    /**
     * Both prices are doubles, so with price 79.9 and originalPrice 99.9 the subtraction may not
     * come out as exactly 20.0; round the result before display.
     */
    private double price;//现价
    private double originalPrice;//原价
    /**
     * Stock reads 0 when unset, so a sold-out coupon and one whose stock was never set look the
     * same here.
     */
    private int stock;//库存
    /**
     * Type 0 means no commission is set and 1 means a commission item. Because the default is 0,
     * an unset value reads as no commission.
     */
    private int type;//佣金类型
    private String validityStartTime;//有效开始时间
    private String validityEndTime;//有效结束时间
    private String gmtCreate;//添加时间

    public String getLiftId() {
        return liftId;
    }

    public void setLiftId(String liftId) {
        this.liftId = liftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

}
