/*
 * Collects the bank-card binding form in private fields, each with one plain getter and setter, so
 * callers fill it field by field. It implements Serializable, so it can be put into an Intent or
 * Bundle. Because type is a primitive int, an instance whose setType was never called reports 0,
 * which matches neither documented card type.
 */
package com.garvetra.app_user.ui.bank.bean.param;

import java.io.Serializable;

/**
 * 绑定银行卡: 持卡人, 卡号, 银行编码, 卡类型 (1 储蓄卡, 2 信用卡), 手机号, 验证码和支付密码.
 */
public class BindingBankDTO implements Serializable {

    private String name;
    private String bankNo;
    private String bankCode;
    private int type;
    private String phone;
    private String code;
    private String payPassword;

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

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
