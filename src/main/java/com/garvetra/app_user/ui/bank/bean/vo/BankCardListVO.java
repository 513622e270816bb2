/*
 * Holds one of the user's bank cards: its ID, bank name, card number, icon and card type, each
 * behind a getter and setter.
 */
package com.garvetra.app_user.ui.bank.bean.vo;

import java.io.Serializable;

/**
 * 我的一张银行卡. type 2 为信用卡, 其他为储蓄卡.
 */
public class BankCardListVO implements Serializable {

    private String bankId;
    private String name;
    private String bankNo;
    private String icon;
    /**
     * A boxed Integer, so it stays null rather than 0 when never set.
     */
    private Integer type;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
