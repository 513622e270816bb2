/*
 * One row of the local-life order list: order id, shop, status, and a single item with its spec,
 * unit price, quantity and paid amount. It carries a subset of the detail class's fields plus
 * orderId, which the detail class does not have.
 */
package com.garvetra.app_user.ui.shop.model;

import java.io.Serializable;

/**
 * 本地生活券订单 (列表的一行). status 是 LocalLifeOrderStatus 的 state
 */
public class LocalLifeOrderModel implements Serializable {

    private String orderId;//订单id
    private String shopName;//店铺名
    /**
     * The status is a String, so compare it by its text, as in the detail class.
     */
    private String status;//状态
    private String imagePath;//图片
    private String name;//名称
    private String specsName;//规格
    /**
     * Unit price times quantity need not equal payPrice, since the row has no discount field: 2 at
     * 30.0 gives 60.0, while payPrice may be 55.0.
     */
    private double price;//单价
    private int number;//数量
    private double payPrice;//实付

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

}
