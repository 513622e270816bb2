package com.garvetra.app_user.ui.client.shop.model;

import java.io.Serializable;

/**
 * A flash-sale time slot: the text shown on its tab and the id its goods are listed by.
 */
public class QuickTimeModel implements Serializable {

    private String skTimeId;
    private String time;

    public String getSkTimeId() {
        return skTimeId;
    }

    public String getTime() {
        return time;
    }
}
