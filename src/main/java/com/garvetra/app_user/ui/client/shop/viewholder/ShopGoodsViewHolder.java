/*
 * Shows one GoodsModel as a product tile with an image, name, current and crossed-out prices, and
 * a sales count. Tapping the tile opens GoodsDetailsActivity for that goods id. initView finds the
 * views once per holder, and updateUI rewrites all of them and resets the click listener on each
 * bind.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class ShopGoodsViewHolder extends CommonViewHolder<GoodsModel> {
    private RoundedImageView ivGoodsImage;
    private TextView txtGoodsName;
    private TextView tvNewPrice;
    private TextView tvOldPrice;
    private TextView txtSales;

    public ShopGoodsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivGoodsImage = (RoundedImageView) findViewById(R.id.iv_goods_image);
        txtGoodsName = (TextView) findViewById(R.id.txt_goods_name);
        tvNewPrice = (TextView) findViewById(R.id.tv_newPrice);
        tvOldPrice = (TextView) findViewById(R.id.tv_oldPrice);
        txtSales = (TextView) findViewById(R.id.txt_sales);
    }

    @Override
    public void updateUI(Context context, GoodsModel goodsModel) {
        ImageLoader.loadImage(context,ivGoodsImage,goodsModel.getImagePath());
        txtGoodsName.setText(StringUtil.getString(goodsModel.getName()));
        // The min price is joined to an empty string before StringUtil.getString, e.g. a min price
        // of 12.5 shows "¥12.5".
        tvNewPrice.setText(String.format("¥%s",StringUtil.getString(""+goodsModel.getMinPrice())));
        // The scribing price takes the same "¥" prefix. The flag change that follows only ORs in a
        // bit, so repeating it on rebinds leaves the paint the same.
        tvOldPrice.setText(String.format("¥%s",StringUtil.getString(goodsModel.getScribingPrice())));
        // The strike-through flag is added to the paint's existing flags.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Sales are prefixed with a fixed label, so a sales number of 8 becomes that label
        // followed by "8".
        txtSales.setText(String.format("销量:%s",StringUtil.getString(goodsModel.getSalesNum())));
        //跳转到商品详情
        itemView.setOnClickListener(v -> GoodsDetailsActivity.start(context,goodsModel.getId()));
    }
}
