/*
 * Describes one invited user from the employee's invitee list. All four values are plain Strings
 * with no parsing or checks, so an unset field stays null.
 */
package com.garvetra.app_user.ui.shop.employee.model;

import java.io.Serializable;

/**
 * 员工邀请的用户
 */
public class UserAsyncInfo implements Serializable {

    /**
     * The invite time is kept as text exactly as received, so any formatting or sorting by time is
     * left to the caller.
     */
    private String gmtCreate;//邀请时间
    private String imagePath;//头像
    private String nickName;//昵称
    private String phone;//手机号

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
