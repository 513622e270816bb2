/*
 * Renders one product card from a GoodsModel: initView caches the image, description, price and
 * buy views, and updateUI fills them on each bind.
 */
package com.garvetra.app_user.ui.dynamic.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.DimensUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * 动态商品ViewHolder
 */

public class DynamicGoodsViewHolder extends CommonViewHolder<GoodsModel> {

    private ImageView ivGoodsImage;
    private TextView txtGoodsDesc;
    private TextView txtGoodsPrice;
    private TextView txtBuy;


    public DynamicGoodsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View rootView) {
        ivGoodsImage = (ImageView) findViewById(R.id.iv_goods_image);
        txtGoodsDesc = (TextView) findViewById(R.id.txt_goods_desc);
        txtGoodsPrice = (TextView) findViewById(R.id.txt_goods_price);
        txtBuy = (TextView) findViewById(R.id.txt_buy);
    }

    @Override
    public void updateUI(Context context, GoodsModel goodsModel) {
        txtGoodsDesc.setText(StringUtil.getString(goodsModel.getGoodsName()));
        ArrayList<String> images = goodsModel.getImages();
        // Only the first image is loaded, with 5dp rounded corners converted to pixels for this
        // screen. A null or empty image list clears the image so a recycled row does not keep the
        // previous product's picture.
        if (images != null && images.size() > 0) {
            ImageLoader.loadRoundImage(context, ivGoodsImage, images.get(0), DimensUtils.dip2px(context, 5.0F));
        } else {
            ivGoodsImage.setImageDrawable(null);
        }
        // The price goes after a ¥ sign as String.format prints it, e.g. a price of 12.5 shows as
        // "¥12.5".
        txtGoodsPrice.setText(String.format("¥%s", goodsModel.getPrice()));
        txtBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
