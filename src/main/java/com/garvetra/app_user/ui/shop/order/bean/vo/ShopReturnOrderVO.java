/*
 * One return order as shown in a shop's list: its order number, status code and refund type, plus
 * the basic goods info held in an OrderGoodsModel.
 */
package com.garvetra.app_user.ui.shop.order.bean.vo;

import com.garvetra.app_user.model.OrderGoodsModel;
import java.io.Serializable;

/**
 * 店铺退货单 (列表的一行). statusCode 取 RefundType 的 type
 */
public class ShopReturnOrderVO implements Serializable {

    private String orderNo;//订单号
    /**
     * Held as a String, while refundType beside it is an int.
     */
    private String statusCode;//状态
    /**
     * Stays 0 when it is never set.
     */
    private int refundType;//退款类型
    /**
     * Null until it is set, so code that reads getOrderGoodsBasicInfo has to allow for a row
     * without goods info.
     */
    private OrderGoodsModel orderGoodsBasicInfo;//商品基本信息

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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
