/*
 * Holds one streaming participant, a host or a co-hosting viewer, in public fields: user ID,
 * nickname, avatar and the URL that plays that user's stream. The no-argument constructor leaves
 * every field null.
 */
package com.garvetra.app_user.roomutil.commondef;

/**
 * 连麦主播信息：一个正在推流的主播或连麦观众
 */
public class AnchorInfo {
    /**
     * 用户ID
     */
    public String userID;
    /**
     * 用户昵称
     */
    public String userName;
    /**
     * 用户头像
     */
    public String userAvatar;
    /**
     * 播放该用户画面的地址
     */
    public String accelerateURL;

    public AnchorInfo() {
    }

    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }
}
