/*
 * Gson target for a user's home page header: identity, images, counts, live state and flags, with
 * one field per JSON key. The fans, attention and praise counts are ints, while the video and
 * article counts are strings. Callers must parse the strings but can use the ints directly.
 */
package com.garvetra.app_user.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserHomeBean implements Serializable {

    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("tagName")
    public String tagName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("backgroundImg")
    public String backgroundImg;
    @SerializedName("description")
    public String description;
    @SerializedName("address")
    public String address;
    /**
     * The int counts read 0 when absent. A non-numeric value makes Gson throw while parsing.
     */
    @SerializedName("fansCount")
    public int fansCount;
    @SerializedName("attentionCount")
    public int attentionCount;
    @SerializedName("praiseCount")
    public int praiseCount;
    /**
     * live and marketFlag are primitive booleans and read false when their keys are absent.
     */
    @SerializedName("live")
    public boolean live;
    @SerializedName("liveId")
    public String liveId;
    @SerializedName("active")
    public String active;
    @SerializedName("idNo")
    public String idNo;
    @SerializedName("gender")
    public String gender;
    @SerializedName("age")
    public String age;
    @SerializedName("commercialCode")
    public String commercialCode;
    @SerializedName("marketFlag")
    public boolean marketFlag;
    /**
     * These counts are strings, so an absent key leaves them null rather than 0.
     */
    @SerializedName("videoCount")
    public String videoCount;
    @SerializedName("articleCount")
    public String articleCount;
    @SerializedName("attentionType")
    public String attentionType;
}
