/*
 * Mutable holder for a payment outcome: channel, status and the returned info text, each with a
 * getter and setter and no checks.
 */
package com.garvetra.app_user.pay.model;

import java.io.Serializable;

/**
 * 支付结果：支付渠道、状态与支付信息
 */
public class PayResult implements Serializable {

    private PayEnum.EscrowPayType payType;
    private PayEnum.PayStatus status;
    /**
     * Plain text, unlike the map of parameters PayInfo carries.
     */
    private String payInfo;

    public PayEnum.EscrowPayType getPayType() {
        return payType;
    }

    public void setPayType(PayEnum.EscrowPayType payType) {
        this.payType = payType;
    }

    public PayEnum.PayStatus getStatus() {
        return status;
    }

    public void setStatus(PayEnum.PayStatus status) {
        this.status = status;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
