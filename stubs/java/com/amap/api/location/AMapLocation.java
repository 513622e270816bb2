/*
 * Stands in for the AMap location SDK's fix (com.amap.api.location.AMapLocation): an
 * android.location.Location with the error code and the address fields the app reads.
 * Error code 0 is a fix.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String cityCode = "";
    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * In this stub this setter and setAddress are package-private, so only AMapLocationClient can
     * fill them, while the SDK's AMapLocation has public setters for the error and address fields.
     */
    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }

    void setAddress(String country, String province, String city, String district, String cityCode, String adCode) {
        this.country = nonNull(country);
        this.province = nonNull(province);
        this.city = nonNull(city);
        this.district = nonNull(district);
        this.cityCode = nonNull(cityCode);
        this.adCode = nonNull(adCode);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
