/*
 * One row of the district gift-pack list: ids and names, the district range, its centre
 * coordinates and a status.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

/**
 * 商圈大礼包 (列表的一行). status 取 BusinessCircleingState 的 state
 */
public class BusinessDistrictVO implements Serializable {

    private String giftId;//礼包id
    private String districtName;//商圈名称
    private String giftName;//礼包名称
    /**
     * The range is text, not a number, so any distance comparison needs parsing first.
     */
    private String range;//商圈范围
    /**
     * Same lon-then-lat order as the shop class, so a point that takes latitude first must be
     * given getLat() first.
     */
    private double lon;//经度
    private double lat;//纬度
    /**
     * The value reads 0 when never set, so an unset row looks like whichever state has the value
     * 0.
     */
    private int status;//状态

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
