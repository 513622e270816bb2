/*
 * Holds one advertisement and exposes it through the XBannerModel type it extends. Every String
 * getter except getImage turns a null field into "", so callers of those never receive null.
 * getImage instead returns material as stored, which makes the ad's material the image the parent
 * type reports.
 */
package com.garvetra.app_user.bean;

/**
 * 广告实体
 */
public class AdInfoModel extends XBannerModel {

    /**
     * The only field without a note; like the others it reads back as "" when unset.
     */
    private String advertiseName;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 素材
     */
    private String material;
    /**
     * 素材链接地址
     */
    private String materialUrl;
    /**
     * 创建人类型
     */
    private String createByType;
    /**
     * 广告主 id
     */
    private String advertisersId;
    /**
     * 广告主名称
     */
    private String advertisersName;

    public String getAdvertiseName() {
        return advertiseName == null ? "" : advertiseName;
    }

    /**
     * Supplies material as the image but skips the null-to-"" conversion that getMaterial applies,
     * so it returns null when material was never set.
     */
    @Override
    public String getImage() {
        return material;
    }

    public void setAdvertiseName(String advertiseName) {
        this.advertiseName = advertiseName;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getMaterial() {
        return material == null ? "" : material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getMaterialUrl() {
        return materialUrl == null ? "" : materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getCreateByType() {
        return createByType == null ? "" : createByType;
    }

    public void setCreateByType(String createByType) {
        this.createByType = createByType;
    }

    public String getAdvertisersId() {
        return advertisersId == null ? "" : advertisersId;
    }

    public void setAdvertisersId(String advertisersId) {
        this.advertisersId = advertisersId;
    }

    public String getAdvertisersName() {
        return advertisersName == null ? "" : advertisersName;
    }

    public void setAdvertisersName(String advertisersName) {
        this.advertisersName = advertisersName;
    }
}
