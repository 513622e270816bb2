/*
 * Supplies one banner page: getXBannerUrl returns the image string, so whatever is stored in image
 * is the value the banner receives.
 */
package com.garvetra.app_user.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;

/**
 * 轮播图的一页：图片地址
 */
public class XBannerModel extends SimpleBannerInfo implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public Object getXBannerUrl() {
        return getImage();
    }
}
