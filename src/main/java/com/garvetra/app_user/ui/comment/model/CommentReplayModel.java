/*
 * Holds a reply's sender and addressee names, its text and its time as read-only values; only
 * praiseCount and praised have setters.
 */
package com.garvetra.app_user.ui.comment.model;

import java.io.Serializable;

/**
 * 评论回复: one reply under a comment, from fromUserName to toUserName.
 */
public class CommentReplayModel implements Serializable {

    private String commentRid;
    private String avatar;
    private String fromUserName;
    private String toUserName;
    private String content;
    private String publishTime;
    /**
     * praiseCount and praised change through separate setters and are not kept in step here, so a
     * caller that clears praised lowers the count itself, for example from 5 to 4.
     */
    private int praiseCount;
    private boolean praised;

    public String getCommentRid() {
        return commentRid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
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
}
