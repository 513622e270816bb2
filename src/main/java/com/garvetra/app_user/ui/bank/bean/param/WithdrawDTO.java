/*
 * Collects a withdrawal request in private fields with plain getters and setters, and is
 * Serializable so it can travel in an Intent or Bundle.
 */
package com.garvetra.app_user.ui.bank.bean.param;

import java.io.Serializable;

/**
 * 提现: 金额, 方式 (RechargeType), 银行卡ID (银行卡提现时) 和手续费.
 */
public class WithdrawDTO implements Serializable {

    /**
     * amount and withdrawCharge are primitive doubles, so an unset value reads 0.0 rather than
     * null.
     */
    private double amount;
    private String withdrawType;
    /**
     * Stays null unless setBankId is called.
     */
    private String bankId;
    private double withdrawCharge;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public double getWithdrawCharge() {
        return withdrawCharge;
    }

    public void setWithdrawCharge(double withdrawCharge) {
        this.withdrawCharge = withdrawCharge;
    }
}
