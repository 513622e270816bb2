/*
 * Serializable holder for one after-sale list row, with the goods summary nested as an
 * OrderGoodsModel. statusCode is a String, so comparisons need equals. refundType is an int that
 * is 0 when unset.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.vo;

import com.garvetra.app_user.model.OrderGoodsModel;
import java.io.Serializable;

/**
 * 退货/售后列表的一行.
 */
public class ReturnOrderVO implements Serializable {

    private String orderNo;
    private String shopName;
    private String statusCode;
    private int refundType;
    private OrderGoodsModel orderGoodsBasicInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public OrderGoodsModel getOrderGoodsBasicInfo() {
        return orderGoodsBasicInfo;
    }

    public void setOrderGoodsBasicInfo(OrderGoodsModel orderGoodsBasicInfo) {
        this.orderGoodsBasicInfo = orderGoodsBasicInfo;
    }
}
