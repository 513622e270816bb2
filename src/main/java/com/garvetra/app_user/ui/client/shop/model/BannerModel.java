/*
 * XBanner reads getXBannerUrl for the picture, which prefers the server's imagePath over the
 * locally set image.
 */
package com.garvetra.app_user.ui.client.shop.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;

/**
 * 广告位：图片（imagePath 或本地拼出的 image）与点击打开的链接 content
 */
public class BannerModel extends SimpleBannerInfo implements Serializable {

    private String image;
    private String imagePath;
    private String content;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getContent() {
        return content;
    }

    @Override
    public Object getXBannerUrl() {
        // Any non-null imagePath wins; when imagePath is null and setImage was called, image is
        // used, and when both are null XBanner gets null.
        return imagePath != null ? imagePath : image;
    }
}
