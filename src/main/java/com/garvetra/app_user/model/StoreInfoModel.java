/*
 * Holds one store's profile as a serializable bean: location ids and names, three-level industry
 * and life categories, card and licence image paths, business times, phone and several counters.
 * Every field is private and reached through accessors that store and return values unchanged,
 * with one exception, so unset strings read as null and unset numbers as zero. The exception is
 * the fans counter, which is set as an int but read back as shortened display text. All field
 * types are primitives, String or an ArrayList of String, so Java serialization can write and
 * restore an instance as a whole.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreInfoModel implements Serializable {

    /**
     * address and fullAddress are separate strings; nothing here builds either one from the area,
     * city or province fields, so each must be set on its own.
     */
    private String address;//商家地址
    private String logoPath; //Logo
    private String name;
    /**
     * Location is held twice: long ids in areaId, cityId and provinceId, and the names below; no
     * code keeps an id and its name in step, so changing one level means setting both.
     */
    private long areaId;

    private String areaName;
    private String provinceName;
    private String cityName;

    /**
     * attentionFlag is an int passed through unchanged; this class gives its values no meaning and
     * it defaults to 0.
     */
    private int attentionFlag;

    private String backCardImagePath;
    private String brandCode;
    private String businessArticle;
    private String businessEndTime;
    private String businessName;
    private String businessRegTime;
    private String businessStartTime;
    private int businessType;
    private long cityId;
    private String commerciaCode;
    private String descriptions;
    /**
     * fansCount is the only field read back in a different type: it is stored as an int but
     * getFansCount returns text.
     */
    private int fansCount;
    private String fansGroupId;
    private String frontCardImagePath;
    private String fullAddress;
    /**
     * goodsCount, praiseCount, money and the join fees are Strings, so no numeric check or
     * formatting happens here; a caller that needs a number must parse them itself.
     */
    private String goodsCount;
    /**
     * haveFansGroup has two readers, isHaveFansGroup and getHaveFansGroup, which return this same
     * field.
     */
    private boolean haveFansGroup;
    /**
     * Declared as ArrayList rather than List, the field's type is itself Serializable, which Java
     * serialization of the whole model relies on.
     */
    private ArrayList<String> imagePathList;
    /**
     * Industry levels one to three each keep an int id and a String name in separate fields; an
     * unset id reads as 0 and an unset name as null.
     */
    private int industryOneId;
    private String industryOneName;
    private int industryThreeId;
    private String industryThreeName;
    private int industryTwoId;
    private String industryTwoName;
    private String joinMaxFee;
    private String joinMinFee;
    private String joinProvide;
    /**
     * lat and lon are kept as text and never parsed, so any string, including an empty one, is
     * accepted.
     */
    private String lat;
    private String legalIdcard;
    private String legalName;
    private String licenseImagePath;
    /**
     * The life levels repeat the industry layout: an int id and a String name per level, with no
     * link enforced between them.
     */
    private int lifeOneId;
    private String lifeOneName;
    private int lifeThreeId;
    private String lifeThreeName;
    private int lifeTwoId;
    private String lifeTwoName;
    private int liveFlag;
    private String liveId;
    private String lon;
    private String money;
    private String phone;
    private long provinceId;
    private String storeId;
    private int score;
    /**
     * userType, type and status are three independent ints; setting one never changes another.
     */
    private int userType;

    private String praiseCount;

    private int status;

    private int type;
    private String reason;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCommerciaCode() {
        return commerciaCode;
    }

    public void setCommerciaCode(String commerciaCode) {
        this.commerciaCode = commerciaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getBackCardImagePath() {
        return backCardImagePath;
    }

    public void setBackCardImagePath(String backCardImagePath) {
        this.backCardImagePath = backCardImagePath;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getBusinessArticle() {
        return businessArticle;
    }

    public void setBusinessArticle(String businessArticle) {
        this.businessArticle = businessArticle;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessRegTime() {
        return businessRegTime;
    }

    public void setBusinessRegTime(String businessRegTime) {
        this.businessRegTime = businessRegTime;
    }

    public String getFrontCardImagePath() {
        return frontCardImagePath;
    }

    public void setFrontCardImagePath(String frontCardImagePath) {
        this.frontCardImagePath = frontCardImagePath;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this model; it is null
     * until setImagePathList is called.
     */
    public ArrayList<String> getImagePathList() {
        return imagePathList;
    }




    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this model.
     */
    public void setImagePathList(ArrayList<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }


    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public int getIndustryOneId() {
        return industryOneId;
    }

    public void setIndustryOneId(int industryOneId) {
        this.industryOneId = industryOneId;
    }

    public String getIndustryOneName() {
        return industryOneName;
    }

    public void setIndustryOneName(String industryOneName) {
        this.industryOneName = industryOneName;
    }

    public int getIndustryThreeId() {
        return industryThreeId;
    }

    public void setIndustryThreeId(int industryThreeId) {
        this.industryThreeId = industryThreeId;
    }

    public String getIndustryThreeName() {
        return industryThreeName;
    }

    public void setIndustryThreeName(String industryThreeName) {
        this.industryThreeName = industryThreeName;
    }

    public int getIndustryTwoId() {
        return industryTwoId;
    }

    public void setIndustryTwoId(int industryTwoId) {
        this.industryTwoId = industryTwoId;
    }

    public String getIndustryTwoName() {
        return industryTwoName;
    }

    public void setIndustryTwoName(String industryTwoName) {
        this.industryTwoName = industryTwoName;
    }

    public int getLifeOneId() {
        return lifeOneId;
    }

    public void setLifeOneId(int lifeOneId) {
        this.lifeOneId = lifeOneId;
    }

    public String getLifeOneName() {
        return lifeOneName;
    }

    public void setLifeOneName(String lifeOneName) {
        this.lifeOneName = lifeOneName;
    }

    public int getLifeThreeId() {
        return lifeThreeId;
    }

    public void setLifeThreeId(int lifeThreeId) {
        this.lifeThreeId = lifeThreeId;
    }

    public String getLifeThreeName() {
        return lifeThreeName;
    }

    public void setLifeThreeName(String lifeThreeName) {
        this.lifeThreeName = lifeThreeName;
    }

    public int getLifeTwoId() {
        return lifeTwoId;
    }

    public void setLifeTwoId(int lifeTwoId) {
        this.lifeTwoId = lifeTwoId;
    }

    public String getLifeTwoName() {
        return lifeTwoName;
    }

    public void setLifeTwoName(String lifeTwoName) {
        this.lifeTwoName = lifeTwoName;
    }

    public String getJoinMaxFee() {
        return joinMaxFee;
    }

    public void setJoinMaxFee(String joinMaxFee) {
        this.joinMaxFee = joinMaxFee;
    }

    public String getJoinMinFee() {
        return joinMinFee;
    }

    public void setJoinMinFee(String joinMinFee) {
        this.joinMinFee = joinMinFee;
    }

    public String getJoinProvide() {
        return joinProvide;
    }

    public void setJoinProvide(String joinProvide) {
        this.joinProvide = joinProvide;
    }

    public String getLegalIdcard() {
        return legalIdcard;
    }

    public void setLegalIdcard(String legalIdcard) {
        this.legalIdcard = legalIdcard;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLicenseImagePath() {
        return licenseImagePath;
    }

    public void setLicenseImagePath(String licenseImagePath) {
        this.licenseImagePath = licenseImagePath;
    }

    /**
     * type is an int with no fixed set of values in this class; reason is plain text, and neither
     * is checked against status.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    /**
     * Reads the same field as getHaveFansGroup, so the two always agree.
     */
    public boolean isHaveFansGroup() {
        return haveFansGroup;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    /**
     * Formats the stored count for display. Above 10000 it uses integer division and appends 万, so
     * 25000 gives "2万" and 19999 gives "1万": the remainder is dropped, not rounded. The test is
     * strictly greater, so exactly 10000 prints "10000". Zero and negatives print as plain
     * numbers, e.g. -5 gives "-5". Since the result is text and setFansCount takes an int, a value
     * read here cannot be passed straight back to the setter.
     */
    public String getFansCount() {
        // 超过一万时以"万"为单位显示
        if (fansCount > 10000) {
            // fansCount / 10000 is int division, autoboxed for %s; e.g. 123456 becomes 12 and the
            // text "12万".
            return String.format("%s万", (fansCount / 10000));
        } else {
            // Counts up to and including 10000 are printed in full, without grouping separators.
            return String.format("%s", fansCount);
        }

    }

    /**
     * Stores the exact count; the 万 shortening happens only when reading, so the raw value is
     * never lost here.
     */
    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getFansGroupId() {
        return fansGroupId;
    }

    public void setFansGroupId(String fansGroupId) {
        this.fansGroupId = fansGroupId;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    /**
     * Returns false until setHaveFansGroup(true) is called, since a boolean field defaults to
     * false.
     */
    public boolean getHaveFansGroup() {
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

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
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

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * score is a plain int with no range check; any value set is returned as is.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * storeId is a String, unlike the long location ids, and returns null until set.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
