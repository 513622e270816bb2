/*
 * One ranked user with an id, nickname, avatar path and coins sent. Only getters exist, so code
 * here reads an entry but cannot change it.
 */
package com.garvetra.app_user.ui.live.common.msg;

/**
 * 直播间礼物榜/粉丝榜里的一个用户
 */
public class LiveRoomFanListEntity {
    private String userId;
    private String nickName;
    private String imagePath;
    /**
     * 送出的礼物币
     */
    private int coinAmount;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getCoinAmount() {
        return coinAmount;
    }
}
