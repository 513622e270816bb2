/*
 * A read-only comment record holding only three strings: the commenter's avatar and name and the
 * comment text.
 */
package com.garvetra.app_user.resp;

import java.io.Serializable;

/**
 * 评论
 */
public class PinglunResp implements Serializable {

    private String avatar;
    private String fromUserName;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getContent() {
        return content;
    }
}
