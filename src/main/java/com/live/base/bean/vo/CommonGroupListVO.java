/*
 * A serializable bean with plain getters and setters. commentNo stays 0 and commentName stays null
 * until they are set.
 */
package com.live.base.bean.vo;

import java.io.Serializable;

/**
 * 商品评论分组标签：标签名及该标签下的评论数
 */
public class CommonGroupListVO implements Serializable {

    private String commentName;
    private int commentNo;

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }
}
