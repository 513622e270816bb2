/*
 * Holds one employee's profile and invitation results. Every figure, including the invite count
 * and both money amounts, is kept as a String, so a caller must parse it before doing any
 * arithmetic. The invitee list stays null until setUserAsyncInfo is called. Because the class is
 * Serializable, a whole instance can be put into an Intent or Bundle and passed between screens.
 */
package com.garvetra.app_user.ui.shop.employee.model;

import java.io.Serializable;
import java.util.List;

/**
 * 员工：资料、邀请人数、被邀人下单总额与佣金收益；邀请人数接口另带被邀用户列表
 */
public class EmployeeModel implements Serializable {

    private String staffId;//员工id
    private String imagePath;//头像
    private String nickName;//昵称
    private String phone;//手机号
    private String inviteCode;//邀请码
    /**
     * The count is text, so a value such as "12" must go through Integer.parseInt, which throws on
     * null or non-numeric text.
     */
    private String number;//邀请人数
    /**
     * The amount is kept as text as received, so the model does no rounding of its own.
     */
    private String totalAmount;//被邀人下单总额
    private String income;//佣金收益
    /**
     * Stored by reference, and the getter returns this same list, so adding to or removing from it
     * changes the model.
     */
    private List<UserAsyncInfo> userAsyncInfo;//被邀用户

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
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

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public List<UserAsyncInfo> getUserAsyncInfo() {
        return userAsyncInfo;
    }

    public void setUserAsyncInfo(List<UserAsyncInfo> userAsyncInfo) {
        this.userAsyncInfo = userAsyncInfo;
    }

}
