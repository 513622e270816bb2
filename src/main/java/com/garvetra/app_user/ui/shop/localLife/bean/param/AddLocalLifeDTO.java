/*
 * Collects the fields of a new local-life coupon for the add request: name, category, images,
 * stock, prices, validity window and usage notice. The class does no validation. Any check, for
 * example that price is at most originalPrice or that the start comes before the end, rests with
 * the code that fills it.
 */
package com.garvetra.app_user.ui.shop.localLife.bean.param;

import java.io.Serializable;

/**
 * 添加本地生活券的请求参数. image 是逗号分隔的图片地址
 */
public class AddLocalLifeDTO implements Serializable {

    private String name;//名称
    private String levelOneId;//分类id
    /**
     * Several image addresses go into this one String joined by commas, for example "a.jpg,b.jpg".
     * An address that itself contains a comma would be read as two.
     */
    private String image;//图片
    /**
     * Stock is an int and both prices are doubles, so all three read 0 when not set. An unfilled
     * field therefore cannot be told apart from a real zero.
     */
    private int stock;//库存
    private double originalPrice;//原价
    private double price;//现价
    private String validityStartTime;//有效开始时间
    private String validityEndTime;//有效结束时间
    private String useNotice;//使用须知

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelOneId() {
        return levelOneId;
    }

    public void setLevelOneId(String levelOneId) {
        this.levelOneId = levelOneId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public String getUseNotice() {
        return useNotice;
    }

    public void setUseNotice(String useNotice) {
        this.useNotice = useNotice;
    }

}
