/*
 * Plain container for a gift-currency top-up request. Each field reads null, 0.0 or 0 until it is
 * set, and no setter checks its value, so amount and num are not tied to each other here.
 */
package com.garvetra.app_user.ui.wallet.bean.param;

import java.io.Serializable;

/**
 * 礼物币充值: 套餐ID, 金额, 所得币数和支付方式 (GiftCurrencyPayType).
 */
public class GiftCurrencyRechargeDTO implements Serializable {

    private String giftId;
    private double amount;
    private int num;
    private int payType;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
