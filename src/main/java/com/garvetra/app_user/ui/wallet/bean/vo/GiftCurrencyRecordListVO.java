/*
 * One gift-currency record row, held as plain fields with getters and setters; nothing is computed
 * or checked here.
 */
package com.garvetra.app_user.ui.wallet.bean.vo;

import java.io.Serializable;

/**
 * 礼物币交易记录的一行. tradeAmount 负数为支出.
 */
public class GiftCurrencyRecordListVO implements Serializable {

    private String tradeCode;
    private String orderNo;
    /**
     * The sign carries the direction; as a double, an amount such as 0.1 is held only
     * approximately.
     */
    private double tradeAmount;
    private int payType;
    /**
     * gmtCreate and dateTime are two independent strings, and neither is derived from the other
     * here.
     */
    private String gmtCreate;
    private String dateTime;

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
