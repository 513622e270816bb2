/*
 * Carries the display data of one video entry as a mutable bean. Each private field has a getter
 * and setter pair that reads or assigns it directly, with no checks and no effect on other fields.
 * Until a setter runs, the boolean fields are false, the int fields 0 and the String fields null.
 * auditState is free text, so any value is accepted.
 */
package com.garvetra.app_user.resp;

//视频  显示
public class SpMain {

    private  boolean atTop;
    private  String auditState;
    private  String cover;
    private int dynamicBizId;
    /**
     * live, liveId, liveTime and liveTrailer are set independently, and nothing keeps the flags
     * consistent with the id or the time.
     */
    private boolean live;
    private int liveId;
    private  String liveTime;
    private boolean liveTrailer;
    /**
     * praiseCount and praised are separate, so setPraised leaves the count unchanged and callers
     * must update both.
     */
    private int praiseCount;
    private boolean praised;
    private int viewCount;

    public boolean isAtTop() {
        return atTop;
    }

    public void setAtTop(boolean atTop) {
        this.atTop = atTop;
    }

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

    public int getDynamicBizId() {
        return dynamicBizId;
    }

    public void setDynamicBizId(int dynamicBizId) {
        this.dynamicBizId = dynamicBizId;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public boolean isLiveTrailer() {
        return liveTrailer;
    }

    public void setLiveTrailer(boolean liveTrailer) {
        this.liveTrailer = liveTrailer;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
