/*
 * Serializable parameter holder that adds comment content and the dynamic's id and type to what
 * BaseListDTO carries; its accessors only get and set.
 */
package com.garvetra.app_user.ui.comment.bean.param;

import com.wb.base.bean.param.BaseListDTO;

import java.io.Serializable;

public class ListCommentDTO extends BaseListDTO implements Serializable {
    //    评论内容
    private String content;
    /**
     * These two names match the keys CommentApi puts in request data when listing and publishing
     * comments.
     */
    private String dynamicBizId;
    private String dynamicType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
