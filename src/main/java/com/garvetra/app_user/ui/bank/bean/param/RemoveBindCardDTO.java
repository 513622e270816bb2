/*
 * Wraps the one card ID needed to unbind a bank card, with a getter and setter, and is
 * Serializable.
 */
package com.garvetra.app_user.ui.bank.bean.param;

import java.io.Serializable;

/**
 * 解绑银行卡.
 */
public class RemoveBindCardDTO implements Serializable {

    private String bankId;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
