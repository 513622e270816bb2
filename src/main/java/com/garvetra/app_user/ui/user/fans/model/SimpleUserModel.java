/*
 * Holds one entry of a user list as fields read and written through getters and setters. It is
 * Serializable, so it can be put in an Intent or Bundle. The counts fansNum and fansAttentionCount
 * are kept as strings, not numbers.
 */
package com.garvetra.app_user.ui.user.fans.model;

import java.io.Serializable;

/**
 * A user (or brand/shop) in a fan, follow or recommendation list. attentionType: 1 followed, 0 not
 * followed. userType is read directly as a field by the list rows.
 */
public class SimpleUserModel implements Serializable {

    /**
     * Public and without accessors, unlike the other fields, so callers read and set it directly.
     */
    public String userType;
    private String userId;
    private String userName;
    private String avatar;
    private String tagName;
    private String fansNum;
    private String fansAttentionCount;
    /**
     * A primitive int, so it reads 0, the not-followed value, until it is set.
     */
    private int attentionType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getFansAttentionCount() {
        return fansAttentionCount;
    }

    public void setFansAttentionCount(String fansAttentionCount) {
        this.fansAttentionCount = fansAttentionCount;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }
}
