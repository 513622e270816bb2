package com.garvetra.app_user.ui.client.life.bean.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A life coupon: price and original price, stock and sales, category, validity, pictures and the
 * nearest store where it can be used (distance in metres). Serializable, so the order screen gets
 * it in its Intent.
 */
public class HomeLifeCouponVO implements Serializable {

    private String id;
    private String name;
    private String imagePath;
    private List<String> images;
    private double price;
    private double originalPrice;
    private String discountStrength;
    private int stock;
    private int saleCount;
    private String cateName;
    private String validityStartTime;
    private String validityEndTime;
    private int distance;
    private NearestStoreVO nearestStore;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<String> getImages() {
        return images;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getDiscountStrength() {
        return discountStrength;
    }

    public int getStock() {
        return stock;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public String getCateName() {
        return cateName;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public int getDistance() {
        return distance;
    }

    public NearestStoreVO getNearestStore() {
        return nearestStore;
    }
}
