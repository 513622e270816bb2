/*
 * Holds one order number and turns it into a query string for the order detail request.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.param;

import com.sytelio.basic.util.Utils;

import java.io.Serializable;

/**
 * 订单详情请求: 订单号作为查询参数发送.
 */
public class OrderDetailDTO implements Serializable {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 拼接请求参数, 例如 ?orderNo=123
     */
    public String getParam() {
        // orderNo passes through Utils.noNull before it is appended after the fixed key.
        return "?orderNo=" + Utils.noNull(orderNo);
    }
}
