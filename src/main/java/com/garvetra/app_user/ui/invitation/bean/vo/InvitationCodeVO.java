/*
 * A serializable holder of two plain strings with getters and setters. Neither value is checked,
 * so either may be null if the source left it out.
 */
package com.garvetra.app_user.ui.invitation.bean.vo;

import java.io.Serializable;

/**
 * 我的邀请码和昵称.
 */
public class InvitationCodeVO implements Serializable {

    private String invitationCode;
    private String nickName;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
