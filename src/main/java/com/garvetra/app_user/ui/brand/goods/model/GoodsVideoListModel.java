package com.garvetra.app_user.ui.brand.goods.model;

import java.io.Serializable;

/**
 * A short video about a goods item: title, cover or play url, and the author's photo.
 */
public class GoodsVideoListModel implements Serializable {

    private String title;
    private String playUrl;
    private String photo;

    public String getTitle() {
        return title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPhoto() {
        return photo;
    }
}
