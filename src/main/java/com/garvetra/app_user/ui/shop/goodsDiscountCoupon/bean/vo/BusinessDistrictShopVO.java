/*
 * Describes one shop inside a district gift pack: name, image, category, address, coordinates, and
 * the gift it offers with its value and conditions. It is the value type of the shop map in the
 * gift-pack detail and does no work of its own.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

/**
 * 商圈里参加大礼包的门店
 */
public class BusinessDistrictShopVO implements Serializable {

    private String shopName;//店铺名
    private String image;//店铺图
    private String categoryName;//分类: 美食/娱乐/休闲
    private String address;//地址
    /**
     * Longitude is declared before latitude. When building a point that takes latitude first, pass
     * getLat() and then getLon(), or the marker lands at swapped coordinates.
     */
    private double lon;//经度
    private double lat;//纬度
    private String gaveGift;//赠送的礼品
    /**
     * The pack value is a double, so an amount like 99.9 is not stored exactly; format it before
     * display rather than printing the raw double.
     */
    private double totalPrice;//礼包价值
    private String conditions;//使用条件

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getGaveGift() {
        return gaveGift;
    }

    public void setGaveGift(String gaveGift) {
        this.gaveGift = gaveGift;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

}
