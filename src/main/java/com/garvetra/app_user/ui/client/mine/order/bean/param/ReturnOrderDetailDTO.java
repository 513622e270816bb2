/*
 * Serializable request body that identifies a return by orderId or orderNo, plus an int
 * checkSource. Nothing here enforces which identifier is set, and checkSource is 0 when unset.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.param;

import java.io.Serializable;

/**
 * 退货单详情请求: 按订单ID或订单号查询, checkSource 标明来源.
 */
public class ReturnOrderDetailDTO implements Serializable {

    private int checkSource;
    private String orderId;
    private String orderNo;

    public int getCheckSource() {
        return checkSource;
    }

    public void setCheckSource(int checkSource) {
        this.checkSource = checkSource;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
