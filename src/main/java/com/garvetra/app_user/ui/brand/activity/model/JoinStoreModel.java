package com.garvetra.app_user.ui.brand.activity.model;

import java.io.Serializable;

/**
 * A store that joined a brand activity: its name, address and phone.
 */
public class JoinStoreModel implements Serializable {

    private String businessName;
    private String address;
    private String phone;

    public String getBusinessName() {
        return businessName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
