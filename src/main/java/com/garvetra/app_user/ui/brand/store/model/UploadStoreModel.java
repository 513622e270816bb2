/*
 * Plain serializable holder for one store submission: identity and license image paths, company
 * and legal-person details, region ids with their names, three-level industry and service category
 * ids, fee bounds and a contact phone. Every field has a getter/setter pair with no validation or
 * conversion, so each value comes back exactly as the caller stored it. Unset numeric fields read
 * as 0, unset strings and the image list read as null, and toString renders every field in
 * declaration order.
 */
package com.garvetra.app_user.ui.brand.store.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance works only if every field's value can itself be serialized,
 * which here depends on the List implementation placed in imagePathList.
 */
public class UploadStoreModel implements Serializable {
    private String address; //详细地址
    /**
     * Region ids are longs while the category ids below are ints, so the setters for the two
     * groups take different types; an unset region id reads as 0.
     */
    private long areaId; //区ID
    private String areaName;
    private String backCardImagePath; //身份证反面照链接
    private String businessArticle;
    private String businessName; //公司名称
    /**
     * Kept as a String, so no date format is parsed or checked here.
     */
    private String businessRegTime; //营业执照注册日期
    private long cityId; //城市id
    private String cityName;
    private String descriptions; //简介
    private String frontCardImagePath; // 法人身份证正面链接
    /**
     * Holds whatever list reference the setter received, neither copied nor checked, so later
     * changes the caller makes to that list show up here and in toString.
     */
    private List<String> imagePathList;
    /**
     * Category ids are primitives, so an unassigned level reads as 0 and cannot be told apart from
     * a real id of 0.
     */
    private int industryOneId; //一级分类ID
    private int industryThreeId; //三级分类ID
    private int industryTwoId; //二级分类ID
    /**
     * The maximum and minimum fee are stored independently; this class does not keep joinMinFee at
     * or below joinMaxFee.
     */
    private int joinMaxFee;
    private int joinMinFee;
    private String joinProvide;
    private String legalIdcard; //法人身份证号
    private String legalName; //法人姓名
    private String licenseImagePath; //营业执照链接
    private int lifeOneId; //服务一级分类ID
    private int lifeThreeId;//服务三级分类ID
    private int lifeTwoId; //服务二级分类ID
    /**
     * Kept as a String, so any formatting or leading zeros the caller supplies are preserved.
     */
    private String phone;
    private long provinceId; //省份id
    private String provinceName;
    /**
     * Stored as a raw int; this class enforces no fixed set of values.
     */
    private int userType; //用户类型

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBackCardImagePath() {
        return backCardImagePath;
    }

    public void setBackCardImagePath(String backCardImagePath) {
        this.backCardImagePath = backCardImagePath;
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

    public String getBusinessRegTime() {
        return businessRegTime;
    }

    public void setBusinessRegTime(String businessRegTime) {
        this.businessRegTime = businessRegTime;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getFrontCardImagePath() {
        return frontCardImagePath;
    }

    public void setFrontCardImagePath(String frontCardImagePath) {
        this.frontCardImagePath = frontCardImagePath;
    }

    /**
     * Returns the stored list itself, so modifying the result modifies this model.
     */
    public List<String> getImagePathList() {
        return imagePathList;
    }

    /**
     * Stores the given reference as is; passing null leaves imagePathList null and toString prints
     * null for it.
     */
    public void setImagePathList(List<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    public int getIndustryOneId() {
        return industryOneId;
    }

    public void setIndustryOneId(int industryOneId) {
        this.industryOneId = industryOneId;
    }

    public int getIndustryThreeId() {
        return industryThreeId;
    }

    public void setIndustryThreeId(int industryThreeId) {
        this.industryThreeId = industryThreeId;
    }

    public int getIndustryTwoId() {
        return industryTwoId;
    }

    public void setIndustryTwoId(int industryTwoId) {
        this.industryTwoId = industryTwoId;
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

    public int getLifeOneId() {
        return lifeOneId;
    }

    public void setLifeOneId(int lifeOneId) {
        this.lifeOneId = lifeOneId;
    }

    public int getLifeThreeId() {
        return lifeThreeId;
    }

    public void setLifeThreeId(int lifeThreeId) {
        this.lifeThreeId = lifeThreeId;
    }

    public int getLifeTwoId() {
        return lifeTwoId;
    }

    public void setLifeTwoId(int lifeTwoId) {
        this.lifeTwoId = lifeTwoId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * String fields are wrapped in single quotes and print null when unset, numeric fields print
     * bare, and the image list is printed by its own toString inside quotes, for example
     * imagePathList='[a.jpg, b.jpg]'. The output includes the legal ID number, legal name and
     * phone exactly as stored.
     */
    @Override
    public String toString() {
        return "UploadStoreModel{" +
                "address='" + address + '\'' +
                ", areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", backCardImagePath='" + backCardImagePath + '\'' +
                ", businessArticle='" + businessArticle + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessRegTime='" + businessRegTime + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", descriptions='" + descriptions + '\'' +
                ", frontCardImagePath='" + frontCardImagePath + '\'' +
                ", imagePathList='" + imagePathList + '\'' +
                ", industryOneId=" + industryOneId +
                ", industryThreeId=" + industryThreeId +
                ", industryTwoId=" + industryTwoId +
                ", joinMaxFee=" + joinMaxFee +
                ", joinMinFee=" + joinMinFee +
                ", joinProvide='" + joinProvide + '\'' +
                ", legalIdcard='" + legalIdcard + '\'' +
                ", legalName='" + legalName + '\'' +
                ", licenseImagePath='" + licenseImagePath + '\'' +
                ", lifeOneId=" + lifeOneId +
                ", lifeThreeId=" + lifeThreeId +
                ", lifeTwoId=" + lifeTwoId +
                ", phone='" + phone + '\'' +
                ", provinceId=" + provinceId +
                ", provinceName='" + provinceName + '\'' +
                ", userType=" + userType +
                '}';
    }
}
