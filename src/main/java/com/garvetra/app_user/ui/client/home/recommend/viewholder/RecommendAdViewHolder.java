/*
 * Shows an image carousel of ads inside a recommend list row. updateUI hands the bean's ad list to
 * the XBanner along with a page layout. It then registers a per-page image loader and a click
 * handler that opens each ad's material URL in a web view titled with the ad name.
 */
package com.garvetra.app_user.ui.client.home.recommend.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AdInfoModel;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.stx.xhb.xbanner.XBanner;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.EmptyUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :推荐广告
 */

public class RecommendAdViewHolder extends CommonViewHolder<ImageTextDetailBean> {
    public XBanner banner;
    private List<ImageTextDetailBean> mList = new ArrayList<>();

    public RecommendAdViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        banner = findViewById(R.id.banner);
    }

    @Override
    public void updateUI(final Context context, final ImageTextDetailBean nearbyMode) {
        // A null bean binds nothing, so the banner keeps whatever data and listeners an earlier
        // bind gave it.
        if (nearbyMode != null) {

            List<AdInfoModel> adInfoModelList = nearbyMode.getAdInfoModel();
            banner.setBannerData(R.layout.item_goods_banner, adInfoModelList);
            // The banner calls this for each page view it builds. A page whose model EmptyUtil
            // reports as empty gets no image load, and the click handler below skips such pages
            // the same way.
            banner.loadImage((banner, model, view, position) -> {
                ImageView imgBanner = view.findViewById(R.id.img_banner);
                AdInfoModel adInfoModel = (AdInfoModel) model;
                if (EmptyUtil.isNotEmpty(adInfoModel)){
                    ImageLoader.loadImage(context, imgBanner, adInfoModel.getImage(), R.mipmap.icon_default_image);
                }
            });
            banner.setOnItemClickListener((banner, model, view, position) -> {
                AdInfoModel adInfoModel = (AdInfoModel) model;
                if (EmptyUtil.isNotEmpty(adInfoModel)){
                    WebViewActivity.start(context,adInfoModel.getAdvertiseName(), adInfoModel.getMaterialUrl());
                }
            });

        }
    }

    /**
     * Clears the holder's list and copies in every item of the given one; addAll throws on a null
     * argument.
     */
    public void setList(List<ImageTextDetailBean> list) {
        mList.clear();
        mList.addAll(list);
    }
}
