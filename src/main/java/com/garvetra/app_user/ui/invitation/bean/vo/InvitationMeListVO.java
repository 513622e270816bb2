/*
 * A serializable list row with three plain string fields and matching getters and setters, and no
 * validation. It has the same shape as InvitationMeVO but is kept as a separate type for rows of
 * the invitee list.
 */
package com.garvetra.app_user.ui.invitation.bean.vo;

import java.io.Serializable;

/**
 * 我邀请的人 (直接或间接) 的一行.
 */
public class InvitationMeListVO implements Serializable {

    private String avatar;
    private String nickName;
    private String invitationCode;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
