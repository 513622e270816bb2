/*
 * Holds one brand or business record as a flat bean of private fields. Each field is read and
 * written through its own getter and setter, with no validation, copying or derived values.
 * Implementing Serializable lets a whole instance pass through Java serialization, which writes
 * every non-transient field, so every field value, including the list elements, must itself be
 * serializable. Fields that are never set read back with Java defaults: numbers as 0, booleans as
 * false, and text and lists as null.
 */
package com.garvetra.app_user.ui.client.shop.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and bytes written under the earlier shape then
 * fail to deserialize.
 */
public class BrandModel implements Serializable {
    private String address;
    private int applyCount;
    private int applyJoinNum;
    private String areaName;
    private int attentionType;
    private String authTags;
    private String businessArticle;
    private int businessId;
    private String businessItem;
    private String businessName;
    private String businessRegTime;
    private String cityName;
    /**
     * This is the only fractional field. No range is enforced, so a value such as 0.85 or 85 is
     * stored exactly as the setter receives it.
     */
    private double coverRate;
    private String descriptions;
    private int directStoreNum;
    /**
     * distance, fabulousCount and praise are kept as text, while counts such as fans or heatNum
     * are ints. Comparing or summing the text fields therefore needs parsing first, and a null
     * from the source reaches callers unchanged.
     */
    private String distance;
    private String fabulousCount;
    /**
     * fans and fansCount are independent fields with separate accessors. Setting one never updates
     * the other, so a caller reading the other one still sees 0.
     */
    private int fans;
    private int fansCount;
    private int groupInto;
    private String groupNo;
    private int heatNum;
    private String homeDesc;
    private int id;
    private String imagePath;
    private String imgUrl;
    /**
     * These back isGroup() and isLive(), which setGroup and setLive write. Under the JavaBeans
     * boolean convention, the accessor pairs name the properties group and live, while the fields
     * carry the is prefix.
     */
    private boolean isGroup;
    private boolean isLive;
    /**
     * joinMaxFee and joinMinFee are set independently and accept any pair of ints. Nothing here
     * keeps the minimum at or below the maximum.
     */
    private int joinMaxFee;
    private int joinMinFee;
    private String joinProvide;
    /**
     * The wildcard element type means a caller gets List<?> back and must cast elements itself.
     * The list is also serialized with the object, so its elements must be serializable.
     */
    private List<?> joinProvideNameList;
    private int joinStoreNum;
    private String joinTags;
    private boolean live;
    private int liveId;
    private String logo;
    private String name;
    private int ownStoreNum;
    private String praise;
    private String provinceName;
    private String registerTime;
    private int score;
    private int shopTotal;
    private String tags;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete class. Any
     * other List implementation must be copied into an ArrayList first.
     */
    private ArrayList<String> tagsNameList;
    private String uid;
    private int watchNum;

    /**
     * Returns 0 until a value is set, so an unset businessId cannot be told apart from an explicit
     * 0. The same holds for id and the other int fields.
     */
    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessItem() {
        return businessItem;
    }

    public void setBusinessItem(String businessItem) {
        this.businessItem = businessItem;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getDirectStoreNum() {
        return directStoreNum;
    }

    public void setDirectStoreNum(int directStoreNum) {
        this.directStoreNum = directStoreNum;
    }

    public int getShopTotal() {
        return shopTotal;
    }

    public void setShopTotal(int shopTotal) {
        this.shopTotal = shopTotal;
    }

    public int getOwnStoreNum() {
        return ownStoreNum;
    }

    public void setOwnStoreNum(int ownStoreNum) {
        this.ownStoreNum = ownStoreNum;
    }

    public int getJoinStoreNum() {
        return joinStoreNum;
    }

    public void setJoinStoreNum(int joinStoreNum) {
        this.joinStoreNum = joinStoreNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthTags() {
        return authTags;
    }

    public void setAuthTags(String authTags) {
        this.authTags = authTags;
    }

    public String getJoinTags() {
        return joinTags;
    }

    public void setJoinTags(String joinTags) {
        this.joinTags = joinTags;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    /**
     * Named isGroup rather than getIsGroup because the value is a boolean. It reads the isGroup
     * field directly.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * The parameter is named live, unlike the isLive field, so it is assigned without this.
     */
    public void setLive(boolean live) {
        isLive = live;
    }

    public int getApplyJoinNum() {
        return applyJoinNum;
    }

    public void setApplyJoinNum(int applyJoinNum) {
        this.applyJoinNum = applyJoinNum;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBusinessArticle() {
        return businessArticle;
    }

    public void setBusinessArticle(String businessArticle) {
        this.businessArticle = businessArticle;
    }

    public String getBusinessRegTime() {
        return businessRegTime;
    }

    public void setBusinessRegTime(String businessRegTime) {
        this.businessRegTime = businessRegTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFabulousCount() {
        return fabulousCount;
    }

    public void setFabulousCount(String fabulousCount) {
        this.fabulousCount = fabulousCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getGroupInto() {
        return groupInto;
    }

    public void setGroupInto(int groupInto) {
        this.groupInto = groupInto;
    }

    public String getHomeDesc() {
        return homeDesc;
    }

    public void setHomeDesc(String homeDesc) {
        this.homeDesc = homeDesc;
    }

    public String getJoinProvide() {
        return joinProvide;
    }

    public void setJoinProvide(String joinProvide) {
        this.joinProvide = joinProvide;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's list.
     */
    public List<?> getJoinProvideNameList() {
        return joinProvideNameList;
    }

    public void setJoinProvideNameList(List<?> joinProvideNameList) {
        this.joinProvideNameList = joinProvideNameList;
    }

    public ArrayList<String> getTagsNameList() {
        return tagsNameList;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show through getTagsNameList.
     */
    public void setTagsNameList(ArrayList<String> tagsNameList) {
        this.tagsNameList = tagsNameList;
    }

    public int getHeatNum() {
        return heatNum;
    }

    public void setHeatNum(int heatNum) {
        this.heatNum = heatNum;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public double getCoverRate() {
        return coverRate;
    }

    public void setCoverRate(double coverRate) {
        this.coverRate = coverRate;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public int getJoinMaxFee() {
        return joinMaxFee;
    }

    public void setJoinMaxFee(int joinMaxFee) {
        this.joinMaxFee = joinMaxFee;
    }

    public int getJoinMinFee() {
        return joinMinFee;
    }

    public void setJoinMinFee(int joinMinFee) {
        this.joinMinFee = joinMinFee;
    }
}
