/*
 * Carries the display data of one text-and-image entry as a mutable bean. Each getter returns its
 * field as stored and each setter assigns it with no checks. Unlike SpMain, it holds a comment
 * count, text content and image list, but no view count or praised flag. Fields keep Java defaults
 * until set.
 */
package com.garvetra.app_user.resp;

import java.util.List;

//图文
public class TwMain {

    private  boolean atTop;
    private String auditState;
    /**
     * commentCount and praiseCount are plain ints set by callers; nothing here counts or derives
     * them.
     */
    private int commentCount;
    private String content;
    private int dynamicBizId;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes through either are shared. It is null until set.
     */
    private List<String> images;
    private String liveTime;
    private boolean liveTrailer;
    private int praiseCount;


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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDynamicBizId() {
        return dynamicBizId;
    }

    public void setDynamicBizId(int dynamicBizId) {
        this.dynamicBizId = dynamicBizId;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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


}
