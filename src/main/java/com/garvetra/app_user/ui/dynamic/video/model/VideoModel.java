/*
 * Holds the fields of one video entry as a plain mutable bean: seven String fields, two int
 * counters and four boolean flags. Each field is read and written only through its own getter and
 * setter, with no checks or derived values. It implements Serializable and every field is a String
 * or a primitive, so a whole instance can go through Java serialization as is. No constructor
 * fills anything in, so before the setters run the Strings are null, the counters 0 and the flags
 * false.
 */
package com.garvetra.app_user.ui.dynamic.video.model;

import java.io.Serializable;

/**
 * 视频信息
 */
public class VideoModel implements Serializable {
    private String auditState;
    private String cover;
    private String distance;
    private String dynamicBizId;
    private String image;
    private String liveId;
    private String liveTime;
    /**
     * Both counters are stored exactly as given: any int is accepted, negatives included. Nothing
     * here ties praiseCount to the praised flag.
     */
    private int praiseCount;
    private int viewCount;
    private boolean atTop;//'是否置顶',
    private boolean live;//'是否直播',
    private boolean praised;//'是否点赞',
    private boolean liveTrailer;

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public void setDynamicBizId(String dynamicBizId) {
        this.dynamicBizId = dynamicBizId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isAtTop() {
        return atTop;
    }

    public void setAtTop(boolean atTop) {
        this.atTop = atTop;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isLiveTrailer() {
        return liveTrailer;
    }

    public void setLiveTrailer(boolean liveTrailer) {
        this.liveTrailer = liveTrailer;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
