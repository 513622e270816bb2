/*
 * Holds message counts for one userId, read by Gson from the listed keys: a total plus system,
 * comment, praise and follow counts. Being primitive ints, any missing key reads as 0.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageNumBean implements Serializable {
    @SerializedName("userId")
    public String userId;
    @SerializedName("msgNum")
    public int msgNum; //消息总数
    @SerializedName("sysUnreadNum")
    public int sysUnreadNum;  //系统消息总数
    @SerializedName("commentNum")
    public int commentNum;  //评论总数
    @SerializedName("praiseNum")
    public int praiseNum; //点赞总数
    @SerializedName("followNum")
    public int followNum; //关注总数
}
