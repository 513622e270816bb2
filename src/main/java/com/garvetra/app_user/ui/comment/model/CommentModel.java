/*
 * Holds a comment's fields read-only, except four that can be changed in place: userName,
 * praiseCount, praised and replyCount.
 */
package com.garvetra.app_user.ui.comment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评论: one comment of a dynamic with its first replies. Serializable, as it travels as the
 * "CommentModel" extra to LookAtAllActivity.
 */
public class CommentModel implements Serializable {

    private String commentId;
    private String dynamicBizId;
    private String dynamicType;
    private String avatar;
    private String userName;
    private String content;
    private String publishTime;
    /**
     * praiseCount and praised are separate fields with separate setters, and nothing here keeps
     * them in step; a like that sets praised to true must also raise the count itself, for example
     * from 3 to 4.
     */
    private int praiseCount;
    private boolean praised;
    /**
     * Stored on its own; it is not computed from replyVOS.
     */
    private int replyCount;
    //是否作者发布
    private boolean authorPublish;
    /**
     * Has no initializer, so getReplyVOS returns null unless a value was filled in.
     */
    private List<CommentReplayModel> replyVOS;

    public String getCommentId() {
        return commentId;
    }

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isAuthorPublish() {
        return authorPublish;
    }

    public List<CommentReplayModel> getReplyVOS() {
        return replyVOS;
    }
}
