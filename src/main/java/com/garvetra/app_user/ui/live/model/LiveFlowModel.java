/*
 * Holds only the price, kept as a string and read through a getter.
 */
package com.garvetra.app_user.ui.live.model;

/**
 * 直播流量套餐
 */
public class LiveFlowModel {
    private String price;

    public String getPrice() {
        return price;
    }
}
