/*
 * Holds one bank that a card can be bound to: a display name and a subCode, each behind a getter
 * and setter.
 */
package com.garvetra.app_user.ui.bank.bean.vo;

import java.io.Serializable;

/**
 * 可绑定的银行: 名称和编码.
 */
public class BankCardTypeListVO implements Serializable {

    private String name;
    private String subCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
