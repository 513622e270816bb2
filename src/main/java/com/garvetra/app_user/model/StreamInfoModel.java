/*
 * Holds the addresses for one live stream: four play addresses in different protocols and one push
 * address. Each getter turns a null field into an empty string, so callers can concatenate or call
 * isEmpty without a null check, while the setters store whatever they receive, null included.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;

/**
 * 直播流地址信息
 */
public class StreamInfoModel implements Serializable {

    //udp拉流地址
    private String playSteamUrlUdp;
    // rtmp拉流地址
    private String playSteamUrlRtmp;
    //m3u8拉流地址
    private String playSteamUrlM3u8;
    //flv拉流地址
    private String playSteamUrlFlv;
    //推流地址
    private String pushSteamUrl;

    /**
     * Because null and "" read the same, a caller cannot tell an address that was never set from
     * one set to an empty string.
     */
    public String getPlaySteamUrlUdp() {
        return playSteamUrlUdp==null?"":playSteamUrlUdp;
    }

    public void setPlaySteamUrlUdp(String playSteamUrlUdp) {
        this.playSteamUrlUdp = playSteamUrlUdp;
    }

    public String getPlaySteamUrlRtmp() {
        return playSteamUrlRtmp==null?"":playSteamUrlRtmp;
    }

    public void setPlaySteamUrlRtmp(String playSteamUrlRtmp) {
        this.playSteamUrlRtmp = playSteamUrlRtmp;
    }

    public String getPlaySteamUrlM3u8() {
        return playSteamUrlM3u8==null?"":playSteamUrlM3u8;
    }

    public void setPlaySteamUrlM3u8(String playSteamUrlM3u8) {
        this.playSteamUrlM3u8 = playSteamUrlM3u8;
    }

    public String getPlaySteamUrlFlv() {
        return playSteamUrlFlv==null?"":playSteamUrlFlv;
    }

    public void setPlaySteamUrlFlv(String playSteamUrlFlv) {
        this.playSteamUrlFlv = playSteamUrlFlv;
    }

    public String getPushSteamUrl() {
        return pushSteamUrl==null?"":pushSteamUrl;
    }

    public void setPushSteamUrl(String pushSteamUrl) {
        this.pushSteamUrl = pushSteamUrl;
    }
}
