/*
 * One product comment as delivered in a list: text, creation time, the author's nickname and
 * photo, and a score.
 */
package com.wb.base.bean.result;

import java.io.Serializable;

/**
 * 商品评论列表项
 */
public class RSCommentListModel implements Serializable {

    private String content;
    /**
     * The creation time is held as a String. No date parsing happens in this class.
     */
    private String gmtCreate;
    private String nickName;
    private String photo;
    /**
     * A float, so fractional scores such as 4.5 are kept.
     */
    private float score;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
