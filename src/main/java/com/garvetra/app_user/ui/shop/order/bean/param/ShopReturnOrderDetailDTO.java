/*
 * Detail request for one return order, which can name the order by id, by order number, or both.
 */
package com.garvetra.app_user.ui.shop.order.bean.param;

import java.io.Serializable;

/**
 * 店铺退货单详情的请求参数: 订单id或订单号
 */
public class ShopReturnOrderDetailDTO implements Serializable {

    /**
     * The two fields are independent and start null; nothing here requires either one to be set.
     */
    private String orderId;//订单id
    private String orderNo;//订单号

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
