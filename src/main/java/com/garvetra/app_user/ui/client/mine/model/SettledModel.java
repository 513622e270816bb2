/*
 * Serializable bean pairing a summary income and count with the detail list. The getter returns
 * the stored list itself, so callers share it, and it is null if never set.
 */
package com.garvetra.app_user.ui.client.mine.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 已结算/待结算收益: 合计, 笔数和明细.
 */
public class SettledModel implements Serializable {

    private String income;
    private String number;
    private ArrayList<UserMarketDetail> userMarketDetailVos;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public ArrayList<UserMarketDetail> getUserMarketDetailVos() {
        return userMarketDetailVos;
    }

    public void setUserMarketDetailVos(ArrayList<UserMarketDetail> userMarketDetailVos) {
        this.userMarketDetailVos = userMarketDetailVos;
    }
}
