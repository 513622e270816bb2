package com.garvetra.app_user.ui.life.model;

/**
 * The business-district gift shown on the local-life home, with the time left to claim it in
 * milliseconds.
 */
public class BusinessGift {
    public String id;
    public String giftName;
    public String giftImage;
    public long giftRemainingTime;
}
