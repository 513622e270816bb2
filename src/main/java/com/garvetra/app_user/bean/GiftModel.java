/*
 * One recharge option, built with its amount and explanation. Afterwards only the choosed flag
 * changes, which lets a list mark the option that was picked.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * 礼物币充值选项
 */
public class GiftModel implements Serializable {

    private String amount;
    private String explain;
    private boolean choosed;

    /**
     * Both values are fixed here, since the class has no setters for them.
     */
    public GiftModel(String amount, String explain) {
        this.amount = amount;
        this.explain = explain;
    }

    public String getAmount() {
        return amount;
    }

    public String getExplain() {
        return explain;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
