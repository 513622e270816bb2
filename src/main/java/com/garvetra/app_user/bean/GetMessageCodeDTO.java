/*
 * A write-only request body for sending an SMS code. It holds the phone number plus two ints for
 * the user type and the SMS type, and has no getters.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * 发送短信验证码的参数
 */
public class GetMessageCodeDTO implements Serializable {

    private String phone;
    private int userType;
    private int smsType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }
}
