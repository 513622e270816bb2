/*
 * Binds one ordered-goods row inside a list cell. The constructor looks up the row's image, name,
 * specification, price and quantity views once from the cell's holder. setShow then fills those
 * views from an OrderGoodsModel. Tapping the goods name opens the goods detail screen for that
 * goods id.
 */
package com.garvetra.app_user.ui.shop.order.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.OrderGoodsModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class GoodsItem {

    private RoundedImageView ivGoodsImage;
    private TextView txtGoodsName;
    private TextView txtGoodsSpecification;
    private TextView tvGoodsPrice;
    private TextView tvGoodsNum;
    private RelativeLayout layout_goods_info;

    public GoodsItem(BaseViewHolder helper) {
        ivGoodsImage = helper.getView(R.id.iv_goods_image);
        txtGoodsName = helper.getView(R.id.txt_goods_name);
        txtGoodsSpecification = helper.getView(R.id.txt_goods_specification);
        tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        tvGoodsNum = helper.getView(R.id.tv_goods_num);
        layout_goods_info = helper.getView(R.id.layout_goods_info);
    }

    /**
     * Each call replaces the name view's click listener, so a recycled cell opens the goods from
     * its latest model, not an earlier one.
     */
    public void setShow(OrderGoodsModel orderGoodsModel) {
        ImageLoader.loadImage(ivGoodsImage.getContext(), ivGoodsImage, orderGoodsModel.getGoodsImagePath());
        txtGoodsName.setText(orderGoodsModel.getGoodsName());
        // The spec, price and quantity values go through %s, so each appears in its string form,
        // e.g. price 12.5 becomes "¥12.5" and num 3 becomes "×3". A null value prints as "null".
        txtGoodsSpecification.setText(String.format("规格:%s", orderGoodsModel.getGoodsAttrName()));
        tvGoodsPrice.setText(String.format("¥%s", orderGoodsModel.getPrice()));
        tvGoodsNum.setText(String.format("×%s", orderGoodsModel.getNum()));
        txtGoodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a String by appending "".
                GoodsDetailsActivity.start(v.getContext(), orderGoodsModel.getGoodsId() + "");
            }
        });
    }
}
