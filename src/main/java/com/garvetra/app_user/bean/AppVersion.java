/*
 * Holds one app version record that Gson maps from the key named in each SerializedName, and it
 * can be written with Java serialization.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersion implements Serializable {

    /**
     * id : string
     * type : string
     * versionName : string
     * versionCode : 0
     * versionNumber : string
     * versionDescription : string
     * url : string
     * isForce : string
     * createTime : string
     */

    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("versionName")
    public String versionName;
    /**
     * versionCode is the only numeric field, and it stays 0 when the key is absent.
     */
    @SerializedName("versionCode")
    public int versionCode;
    @SerializedName("versionNumber")
    public String versionNumber;
    @SerializedName("versionDescription")
    public String versionDescription;
    @SerializedName("url")
    public String url;
    /**
     * isForce is a String, so any check on it compares text rather than a boolean.
     */
    @SerializedName("isForce")
    public String isForce;
    @SerializedName("createTime")
    public String createTime;
    /**
     * appleId is mapped although the sample listing above does not include it.
     */
    @SerializedName("appleId")
    public String appleId;

}
