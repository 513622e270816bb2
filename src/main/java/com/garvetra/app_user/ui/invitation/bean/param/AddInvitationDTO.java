/*
 * A request body carrying one invitation code, which the caller sets and the getter reads back
 * unchanged, with no checks.
 */
package com.garvetra.app_user.ui.invitation.bean.param;

import java.io.Serializable;

/**
 * 填写邀请我的人的邀请码.
 */
public class AddInvitationDTO implements Serializable {

    private String invitationCode;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
