/*
 * Carries a music selection as a type tag plus one of two payloads: name, duration and URL fields,
 * or a TCBGMInfo object. Which payload is filled depends on the constructor used. The other group
 * stays null or zero unless its setters are called.
 */
package com.tencent.liteav.demo;

import com.tencent.liteav.demo.ugccommon.TCBGMInfo;

public class MusicEvent {
    private String typeTag;
    private String musicName;
    private int musicTime;
    private String musicUrl;
    private TCBGMInfo info;


    /**
     * Leaves info null, so getInfo returns null for events built this way.
     */
    public MusicEvent(String typeTag, String musicName, int musicTime, String musicUrl) {
        this.typeTag = typeTag;
        this.musicName = musicName;
        this.musicTime = musicTime;
        this.musicUrl = musicUrl;
    }

    /**
     * Leaves musicName and musicUrl null and musicTime at 0.
     */
    public MusicEvent(String typeTag, TCBGMInfo info) {
        this.typeTag = typeTag;
        this.info = info;
    }

    public TCBGMInfo getInfo() {
        return info;
    }

    public void setInfo(TCBGMInfo info) {
        this.info = info;
    }


    public String getTypeTag() {
        return typeTag;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public int getMusicTime() {
        return musicTime;
    }

    public void setMusicTime(int musicTime) {
        this.musicTime = musicTime;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }
}
