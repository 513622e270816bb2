/*
 * Describes one district gift pack in detail: district info, its images and the shops taking part.
 * The shops are held in a map rather than a list, so the iteration order is whatever the Map
 * implementation gives. A screen that needs rows in a set order must build and sort a list from
 * the values itself.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商圈大礼包详情: 商圈信息与按门店id排列的参加门店
 */
public class BusinessDistrictGigtVO implements Serializable {

    private String districtName;//商圈名称
    /**
     * startTime is kept apart from the validity window below, and the class ties the two together
     * in no way.
     */
    private String startTime;//开始时间
    private String validityStartTime;//有效开始时间
    private String validityEndTime;//有效结束时间
    private String address;//地址
    /**
     * A list of image addresses, unlike the single-address image fields elsewhere; each entry can
     * become one BusinessBannerModel page.
     */
    private List<String> imagePath;//图片
    /**
     * The getter returns this map by reference. The map stays null until set, so callers check for
     * null before iterating.
     */
    private Map<String, BusinessDistrictShopVO> businessDistrictShop;//参加的门店

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }

    public Map<String, BusinessDistrictShopVO> getBusinessDistrictShop() {
        return businessDistrictShop;
    }

    public void setBusinessDistrictShop(Map<String, BusinessDistrictShopVO> businessDistrictShop) {
        this.businessDistrictShop = businessDistrictShop;
    }

}
