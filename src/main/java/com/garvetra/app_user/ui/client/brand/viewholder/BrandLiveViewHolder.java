/*
 * Fills a brand-live row from a BrandModel. initView finds the views once, and updateUI writes the
 * brand's description, watch count, heat number, image, fee range and live badge into them.
 */
package com.garvetra.app_user.ui.client.brand.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

public class BrandLiveViewHolder extends CommonViewHolder<BrandModel> {

    private SuperShapeImageView ivBrandImage;
    private TextView tvLookNum;
    private TextView tvHot;
    private TextView tvTitle;
    private TextView tvPrice;
    private SuperShapeTextView tvLiveStatus;

    public BrandLiveViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivBrandImage = (SuperShapeImageView) findViewById(R.id.iv_brand_image);
        tvLiveStatus = (SuperShapeTextView) findViewById(R.id.tv_live_status);
        tvLookNum = (TextView) findViewById(R.id.tv_look_num);
        tvHot = (TextView) findViewById(R.id.tv_hot);
        tvTitle = (TextView) findViewById(R.id.txt_goods_name);
        // The price view's id comes from the com.wb.base resources rather than this app's R.
        tvPrice = (TextView) findViewById(com.wb.base.R.id.tv_price);
    }

    @Override
    public void updateUI(Context context, BrandModel mode) {
        // A null model leaves every view with whatever the previous bind set.
        if (mode != null) {
            if (!TextUtils.isEmpty(mode.getDescriptions())) {
                tvTitle.setText(mode.getDescriptions());
            } else {
                tvTitle.setText("");
            }
            // For a watch count of 120 this shows "120观看".
            tvLookNum.setText(String.format("%s观看", mode.getWatchNum()));
            tvHot.setText(String.valueOf(mode.getHeatNum()));
            // The 2dp corner radius is converted to pixels for the current screen before loading.
            ImageLoader.loadRoundImage(context, ivBrandImage, mode.getImgUrl(), DimensUtils.dip2px(context, 2.0f));
            // With fees 5 and 10 this reads "5-10".
            tvPrice.setText(String.format("%s-%s", mode.getJoinMinFee(), mode.getJoinMaxFee()));
            boolean isLive = mode.isLive();
            // GONE rather than INVISIBLE, so a brand that is not live leaves no gap where the
            // badge would be.
            tvLiveStatus.setVisibility(isLive ? View.VISIBLE : View.GONE);
        }
    }
}
