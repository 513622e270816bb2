/*
 * Extends the base list request with a coupon id and the caller's coordinates for the
 * suitable-shop query.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * 适合门店的请求参数: 优惠券与当前位置
 */
public class SuitShopListDTO extends BaseListDTO {

    private String couponId;//优惠券id
    /**
     * Latitude and longitude are doubles that default to 0.0, so a request built before a location
     * is known carries the point 0,0 rather than no location.
     */
    private double latitude;//纬度
    private double longitude;//经度

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
