/*
 * Three string fields with getters and setters and no validation. It has the same shape as
 * InvitationMeListVO but describes a single person, not a list row.
 */
package com.garvetra.app_user.ui.invitation.bean.vo;

import java.io.Serializable;

/**
 * 邀请我的人: 头像, 昵称和邀请码; 没有邀请人时邀请码为空.
 */
public class InvitationMeVO implements Serializable {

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
