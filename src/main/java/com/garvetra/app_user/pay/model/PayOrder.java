/*
 * Describes what to pay: the user, one or more order ids, the pay channel, payWay and a flag for
 * continuing an existing order.
 */
package com.garvetra.app_user.pay.model;

import java.io.Serializable;

/**
 * 需支付的订单：用户、订单号、支付渠道与支付方式；isContinuePay 为继续支付已有订单
 */
public class PayOrder implements Serializable {

    private String userId;
    private String[] orderIds;
    private PayEnum.EscrowPayType payType;
    private int payWay;
    /**
     * Public and also read through isContinuePay, so it can be set directly; payWay has only a
     * getter and starts at 0.
     */
    public boolean isContinuePay;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String[] getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String[] orderIds) {
        this.orderIds = orderIds;
    }

    /**
     * 单个订单
     */
    public void setOrderIds(String orderId) {
        // Wraps the single id in a one-element array, e.g. "A1" becomes ["A1"]; a null id gives
        // [null] rather than a null array.
        this.orderIds = new String[]{orderId};
    }

    public PayEnum.EscrowPayType getPayType() {
        return payType;
    }

    public void setPayType(PayEnum.EscrowPayType payType) {
        this.payType = payType;
    }

    public int getPayWay() {
        return payWay;
    }

    public boolean isContinuePay() {
        return isContinuePay;
    }
}
