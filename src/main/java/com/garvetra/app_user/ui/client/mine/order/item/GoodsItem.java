/*
 * Binds one ordered goods entry to the views of a list row: the constructor looks up the row's
 * image, name, specification, price and quantity views once, and setShow fills them from an
 * OrderGoodsModel. Both order list items create one of these on the same view holder and call
 * setShow for their goods entry.
 */
package com.garvetra.app_user.ui.client.mine.order.item;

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

    private RoundedImageView ivGoodsImage;                     //商品图片
    private TextView txtGoodsName;                           //商品名称
    private TextView txtGoodsSpecification;                  //商品规格
    private TextView tvGoodsPrice;                             //商品价格
    private TextView tvGoodsNum;                          //商品数量
    private RelativeLayout layout_goods_info;//商品信息模块


    /**
     * Each cast assumes the row layout holds a view of that type under that id; a layout that
     * differs fails here with a ClassCastException.
     */
    public GoodsItem(BaseViewHolder helper) {
        ivGoodsImage = (RoundedImageView)helper.getView(R.id.iv_goods_image);
        txtGoodsName = (TextView)helper.getView(R.id.txt_goods_name);
        txtGoodsSpecification = (TextView)helper.getView(R.id.txt_goods_specification);
        tvGoodsPrice = (TextView)helper.getView(R.id.tv_goods_price);
        tvGoodsNum = (TextView)helper.getView(R.id.tv_goods_num);
        layout_goods_info = (RelativeLayout)helper.getView(R.id.layout_goods_info);

    }

    /**
     * The model must be non-null because its getters are called at once. Values are formatted with
     * %s, so each is shown in its own string form; e.g. price 12.5 and num 2 display as ¥12.5 and
     * ×2.
     */
    public void setShow(OrderGoodsModel orderGoodsModel) {
        //图片  名称  规格 价格 数量
        //        显示图片
        ImageLoader.loadImage(ivGoodsImage.getContext(),ivGoodsImage,orderGoodsModel.getGoodsImagePath());
        //        商品名称
        txtGoodsName.setText(orderGoodsModel.getGoodsName());
        //        商品规格
        txtGoodsSpecification.setText(String.format("规格:%s", orderGoodsModel.getGoodsAttrName()));
//        商品价格
        tvGoodsPrice.setText(String.format("¥%s", orderGoodsModel.getPrice()));
//        商品数量
        tvGoodsNum.setText(String.format("×%s", orderGoodsModel.getNum()));
//点击事件
        txtGoodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is turned into a string by concatenating it with "". Setting the
                // listener again on each call replaces the previous one, so a reused row opens the
                // goods it currently shows.
                GoodsDetailsActivity.start(v.getContext(), orderGoodsModel.getGoodsId() + "");

            }
        });
    }
}
