package com.garvetra.app_user.ui.dynamic.dialog.model;

/**
 * 加盟店: a franchise store of the brand behind a video, with its distance in km.
 */
public class FranchiseeVideoModel {

    private String shopId;
    private String shopName;
    private String imagePath;
    private String address;
    private double distance;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }
}
