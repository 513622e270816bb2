/*
 * Request for one shop order's detail, keyed only by order number, which stays null until
 * setOrderNo is called.
 */
package com.garvetra.app_user.ui.shop.order.bean.param;

import java.io.Serializable;

/**
 * 店铺订单详情的请求参数
 */
public class ShopOrderDetailDTO implements Serializable {

    private String orderNo;//订单号

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
