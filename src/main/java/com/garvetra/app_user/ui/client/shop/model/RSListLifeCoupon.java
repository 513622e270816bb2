/*
 * Keeps every value as a string, including price, originalPrice and distance, so no number
 * formatting or arithmetic happens here; with only getters, nothing in this class changes a value
 * once it is filled.
 */
package com.garvetra.app_user.ui.client.shop.model;

import java.io.Serializable;

/**
 * A local-life coupon of a store's activity list.
 */
public class RSListLifeCoupon implements Serializable {

    private String name;
    private String imagePath;
    private String price;
    private String originalPrice;
    private String distance;
    private String saleCount;

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDistance() {
        return distance;
    }

    public String getSaleCount() {
        return saleCount;
    }
}
