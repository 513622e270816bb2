/*
 * One row of an order list, read-only, with the order's numbers and status held as strings and one
 * nested OrderGoodsModel for its goods.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;

/**
 * 订单列表项
 */
public class OrderItemModel implements Serializable {

    private String id;
    private String orderNo;
    private String statusCode;
    private String storeName;
    private String goodsNum;
    private String payPrice;
    /**
     * A single goods entry, not a list, even when goodsNum is above one.
     */
    private OrderGoodsModel orderGoodsBasicInfo;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public OrderGoodsModel getOrderGoodsBasicInfo() {
        return orderGoodsBasicInfo;
    }
}
