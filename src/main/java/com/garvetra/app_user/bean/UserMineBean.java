/*
 * Gson target for the current user's profile, with one field per JSON key. The counters are ints
 * and everything else is a string. It is Serializable and has no logic of its own.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserMineBean implements Serializable {

    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("description")
    public String description;
    @SerializedName("profile")
    public String profile;
    /**
     * The initializer runs in the implicit no-arg constructor that Gson uses. A missing sex key
     * therefore keeps "0", and a present key replaces it.
     */
    @SerializedName("sex")
    public String sex = "0";
    @SerializedName("account")
    public String account;
    /**
     * The counts are ints, so a missing key gives 0. A non-numeric value makes Gson fail the whole
     * parse.
     */
    @SerializedName("attentionCount")
    public int attentionCount;
    @SerializedName("followsCount")
    public int followsCount;
    @SerializedName("praiseCount")
    public int praiseCount;
    @SerializedName("userType")
    public String userType;
    @SerializedName("status")
    public String status;
    @SerializedName("marketFlag")
    public String marketFlag;
    @SerializedName("liveId")
    public String liveId;
    @SerializedName("live")
    public String live;
}
