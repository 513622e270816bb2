package com.garvetra.app_user.ui.client.life.bean.vo;

import java.io.Serializable;

/**
 * A store where a life coupon can be used; distance in metres.
 */
public class NearestStoreVO implements Serializable {

    private String storeName;
    private String fullAddress;
    private String phone;
    private int distance;

    public String getStoreName() {
        return storeName;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getPhone() {
        return phone;
    }

    public int getDistance() {
        return distance;
    }
}
