/*
 * Holds one image-text post as read-only data: its text, image urls, live-trailer flag and time,
 * and comment and praise counts. It is Serializable, so it can go into an Intent.
 */
package com.garvetra.app_user.ui.dynamic.image.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图文: an image-text post in a user's list, with its images, live-trailer time and counts.
 */
public class ImageTextModel implements Serializable {

    private String content;
    /**
     * Starts as an empty list, so a model built without images still yields an iterable list.
     */
    private ArrayList<String> images = new ArrayList<>();
    private boolean liveTrailer;
    private String liveTime;
    private int commentCount;
    private int praiseCount;

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public boolean isLiveTrailer() {
        return liveTrailer;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }
}
