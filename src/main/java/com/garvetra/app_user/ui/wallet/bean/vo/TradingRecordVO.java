/*
 * One balance record row, held as plain fields; the class only stores values and does no
 * formatting, conversion or checks.
 */
package com.garvetra.app_user.ui.wallet.bean.vo;

import java.io.Serializable;

/**
 * 余额交易记录的一行. amount 负数为支出; payType, receiptType 和 withdrawType 取 PaymentType 的值.
 */
public class TradingRecordVO implements Serializable {

    private String tradeCode;
    private String orderNo;
    /**
     * Stored as text in whatever form it was set.
     */
    private String tradeTime;
    private double amount;
    private int payType;
    /**
     * The three type fields are independent ints; 0 is also their default when never set, so a 0
     * cannot be told apart from an unset value.
     */
    private int receiptType;
    private int withdrawType;
    /**
     * Kept apart from amount; nothing here derives one from the other or subtracts the charge.
     */
    private double withdrawCharge;
    private String remark;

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

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public double getWithdrawCharge() {
        return withdrawCharge;
    }

    public void setWithdrawCharge(double withdrawCharge) {
        this.withdrawCharge = withdrawCharge;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
