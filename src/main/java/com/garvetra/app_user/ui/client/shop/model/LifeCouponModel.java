package com.garvetra.app_user.ui.client.shop.model;

import java.io.Serializable;

/**
 * A local-life coupon found near a location, by its id.
 */
public class LifeCouponModel implements Serializable {

    private String id;

    public String getId() {
        return id;
    }
}
