/*
 * A plain holder for a live-room user's id, nickname and avatar. The fields are public and the
 * constructor fills them.
 */
package com.garvetra.app_user.ui.live.common.msg;

/**
 * 直播间里的一个用户：ID、昵称、头像
 */
public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String avatar;

    public TCSimpleUserInfo(String userId, String nickname, String avatar) {
        this.userid = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
