package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param;

import com.garvetra.app_user.ui.client.shop.model.BannerModel;

/**
 * A banner page made from one image address (商圈礼包、生活券详情的轮播图). It has no link, so a tap
 * opens nothing.
 */
public class BusinessBannerModel extends BannerModel {

    private String imagePath;

    public BusinessBannerModel(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public Object getXBannerUrl() {
        return imagePath;
    }
}
