/*
 * Serializable holder for praise parameters: comment type, comment id, and the dynamic's id and
 * type. The comment id lives in a field named bizId, so getCommentId and setCommentId read and
 * write bizId.
 */
package com.garvetra.app_user.ui.comment.bean.param;

import java.io.Serializable;

public class CommentPraiseDTO implements Serializable {
    /**
     * 评论类型
     */
    private int commentType;
    /**
     * No accessor uses the name bizId; it is only reached through the commentId getter and setter.
     */
    private String bizId;
    private String dynamicBizId;
    private String dynamicType;

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCommentId() {
        return bizId;
    }

    public void setCommentId(String commentId) {
        this.bizId = commentId;
    }

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public void setDynamicBizId(String dynamicBizId) {
        this.dynamicBizId = dynamicBizId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    @Override
    public String toString() {
        // bizId is printed under the label commentId to match its accessors.
        return "CommentPraiseDTO{" +
                "commentType=" + commentType +
                ", commentId='" + bizId + '\'' +
                ", dynamicBizId='" + dynamicBizId + '\'' +
                ", dynamicType='" + dynamicType + '\'' +
                '}';
    }
}
