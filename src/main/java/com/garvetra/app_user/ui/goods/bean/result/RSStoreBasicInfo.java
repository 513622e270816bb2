/*
 * Serializable result bean for one store's basic profile: its name, logo and id, phone, address
 * and coordinates, and opening hours. It also holds the description, fan and praise counts, the
 * score, and the follow, live and fans-group flags with their ids. Every field is private and is
 * reached only through its matching getter or setter. Nothing is validated or derived, so the
 * object holds exactly the values that were set on it.
 */
package com.garvetra.app_user.ui.goods.bean.result;

import java.io.Serializable;

public class RSStoreBasicInfo implements Serializable {
    /**
     * Stored as an int code rather than a boolean, unlike haveFansGroup.
     */
    private int attentionFlag;// 关注标志
    /**
     * Both business times are plain Strings; nothing here parses their format or checks it.
     */
    private String businessEndTime;// 营业结束时间
    private String businessStartTime;// 营业开始时间
    private String descriptions;// 描述
    private int fansCount;// 粉丝数
    private int fansGroupId;// 粉丝群id
    private String fullAddress;// 详细地址
    /**
     * Kept apart from fansGroupId, which is a primitive int and so reads 0 when it was never set.
     */
    private boolean haveFansGroup;// 是否有粉丝群
    /**
     * Latitude and longitude are Strings, so any numeric use has to parse them first.
     */
    private String lat;// 纬度
    /**
     * An int code, like attentionFlag; the separate liveId is also a primitive int and defaults to
     * 0.
     */
    private int liveFlag;// 直播标志
    private int liveId;// 直播id
    private String logoPath;// logo
    private String lon;// 经度
    private String name;// 商店名称
    private String phone;// 联系手机
    private int praiseCount;// 点赞数量
    /**
     * Held as a float, so a fractional score such as 4.5 is kept as it was set.
     */
    private float score;// 评分
    /**
     * A primitive int, so an unset store id reads 0 rather than null.
     */
    private int storeId;// 店铺id

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFansGroupId() {
        return fansGroupId;
    }

    public void setFansGroupId(int fansGroupId) {
        this.fansGroupId = fansGroupId;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public boolean isHaveFansGroup() {
        return haveFansGroup;
    }

    public void setHaveFansGroup(boolean haveFansGroup) {
        this.haveFansGroup = haveFansGroup;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public void setLiveFlag(int liveFlag) {
        this.liveFlag = liveFlag;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
