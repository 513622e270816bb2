/*
 * Serializable holder for one live room: room and user ids, several pull-stream URLs, a push URL,
 * a live id, cover, title and sticker image. Only getRoomId and getUserId map null to "". Every
 * other getter returns its field as stored, so those values may be null when unset. Every field is
 * an instance field that is not transient, so all of them, including title and imageSticker
 * declared among the methods, are part of the serialized state.
 */
package com.garvetra.app_user.roomutil.commondef;

import java.io.Serializable;

/**
 * 房间信息
 */
public class LiveInfo implements Serializable {
    /**
     * 房间id
     */
    private String roomId;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 推拉流url
     */
    private String playSteamUrl_rtmp;
    /**
     * Pull URLs in rtmp, m3u8, udp and flv form sit side by side with the push URL. Nothing here
     * picks one or checks that they match.
     */
    private String playSteamUrl_m3u8;
    private String playSteamUrl_udp;
    private String playSteamUrl_flv;
    private String pushSteamUrl;
    /**
     * live_id is stored apart from roomId, and the class never relates the two.
     */
    private String live_id;
    private String cover;//封面

    public String getRoomId() {
        return roomId == null ? "" : roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Unlike getRoomId, this and the later getters can return null.
     */
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;


    public String getPlaySteamUrl_rtmp() {
        return playSteamUrl_rtmp;
    }

    public void setPlaySteamUrl_rtmp(String playSteamUrl_rtmp) {
        this.playSteamUrl_rtmp = playSteamUrl_rtmp;
    }

    public String getPlaySteamUrl_m3u8() {
        return playSteamUrl_m3u8;
    }

    public void setPlaySteamUrl_m3u8(String playSteamUrl_m3u8) {
        this.playSteamUrl_m3u8 = playSteamUrl_m3u8;
    }

    public String getPlaySteamUrl_udp() {
        return playSteamUrl_udp;
    }

    public void setPlaySteamUrl_udp(String playSteamUrl_udp) {
        this.playSteamUrl_udp = playSteamUrl_udp;
    }

    public String getPlaySteamUrl_flv() {
        return this.playSteamUrl_flv;
    }

    public void setPlaySteamUrl_flv(String playSteamUrl_flv) {
        this.playSteamUrl_flv = playSteamUrl_flv;
    }

    public String getPushSteamUrl() {
        return pushSteamUrl;
    }

    public void setPushSteamUrl(String pushSteamUrl) {
        this.pushSteamUrl = pushSteamUrl;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    /**
     * Read and written only through its accessors; nothing here checks its format.
     */
    private String imageSticker;

    public String getImageSticker() {
        return imageSticker;
    }

    public void setImageSticker(String imageSticker) {
        this.imageSticker = imageSticker;
    }


}
