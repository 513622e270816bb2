package com.garvetra.app_user.ui.client.shop.model;

import java.io.Serializable;

/**
 * A local-life coupon found near a location: its id, name, picture, price, sales and nearest store.
 */
public class LifeCouponModel implements Serializable {

    private String id;
    private String name;
    private String imagePath;
    private String price;
    private String saleCount;
    private String storeName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPrice() {
        return price;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getStoreName() {
        return storeName;
    }
}
