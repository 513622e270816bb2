/*
 * Wraps one invitation-count reply: code, msg and success describe the outcome, and data holds the
 * employee together with the invitees. Nothing here ties these fields together, so a caller checks
 * success or code before reading data, which stays null unless it is set.
 */
package com.garvetra.app_user.ui.shop.employee.model;

import java.io.Serializable;

/**
 * 员工邀请人数和信息接口的回复：data 是员工及其被邀用户
 */
public class InvitationPeopleBean implements Serializable {

    private int code;
    private String msg;
    private EmployeeModel data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public EmployeeModel getData() {
        return data;
    }

    public void setData(EmployeeModel data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
