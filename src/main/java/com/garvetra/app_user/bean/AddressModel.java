/*
 * Holds one delivery address as a serializable, read-only bean: the receiver's name and phone, the
 * province, city and area names, and the detailed address.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressModel implements Serializable {

    private String id;
    private String receiveName;
    private String receivePhone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * Kept as an int rather than a boolean, and only a getter exposes it.
     */
    private int defaultFlag;
    /**
     * Selection flag for list screens, readable only through isChoosed because no setter exists.
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public boolean isChoosed() {
        return choosed;
    }
}
