/*
 * Serves as a paged store-list request, through the setters for type, code, id and location, and
 * as a store entry read through the logo and score getters.
 */
package com.garvetra.app_user.ui.brand.store.model;

import com.wb.base.bean.param.BaseListDTO;

/**
 * 品牌商的直营店或加盟店。作请求时带店铺类型（1 直营店 2 加盟店）、企业码、品牌商用户 id 与所在位置；
 * 作结果时是一家店的 logo 与评分。
 */
public class BrandJoinModel extends BaseListDTO {

    private int businessType;
    private String code;
    private int id;
    /**
     * Latitude and longitude stay 0.0 unless set, so a request without a location sends those
     * zeros.
     */
    private double latitude;
    private double longitude;
    private String logo;
    private float score;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLogo() {
        return logo;
    }

    public float getScore() {
        return score;
    }
}
