/*
 * Advertising entry holding name, material, id, sort, URL and creator strings, usable as an
 * XBanner item through SimpleBannerInfo.
 */
package com.garvetra.app_user.ui.brand.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import function.data.BaseModel;

public class Banner extends SimpleBannerInfo implements BaseModel {
    public String advertiseName;
    public String material;
    public String id;
    public String sort;
    public String materialUrl;
    public String createBy;

    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
