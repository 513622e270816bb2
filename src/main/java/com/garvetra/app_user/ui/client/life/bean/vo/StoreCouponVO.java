package com.garvetra.app_user.ui.client.life.bean.vo;

import java.io.Serializable;

/**
 * A review of a life coupon: the reviewer's avatar and name, the text, when, and the stars.
 */
public class StoreCouponVO implements Serializable {

    private String img;
    private String name;
    private String content;
    private String time;
    private float score;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public float getScore() {
        return score;
    }
}
