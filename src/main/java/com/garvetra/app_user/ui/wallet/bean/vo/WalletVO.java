/*
 * Holds two independent balances as doubles, both 0.0 until set; neither is derived from the other
 * here.
 */
package com.garvetra.app_user.ui.wallet.bean.vo;

import java.io.Serializable;

/**
 * 我的钱包: 可用余额和待结算金额.
 */
public class WalletVO implements Serializable {

    private double money;
    private double pendingMoney;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPendingMoney() {
        return pendingMoney;
    }

    public void setPendingMoney(double pendingMoney) {
        this.pendingMoney = pendingMoney;
    }
}
