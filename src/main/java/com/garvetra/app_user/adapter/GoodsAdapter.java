/*
 * Binds order goods rows with image, name, attribute, quantity and line total.
 */
package com.garvetra.app_user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.activity.model.OrderGoodsInfoModel;

import function.utils.imageloader.ImageLoader;

public class GoodsAdapter extends BaseQuickAdapter<OrderGoodsInfoModel, BaseViewHolder> {
    public GoodsAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsInfoModel item) {
        ImageView ivBussTop = helper.findView(R.id.iv_busstop);
        ImageLoader.loadImage(getContext(), ivBussTop, item.getGoodsImagePath(), R.mipmap.icon_default_normal);
        helper.setText(R.id.tv_busName, item.getGoodsName());
        helper.setText(R.id.tv_attrName, item.getGoodsAttrName());
        // The quantity id comes from the com.wb.base R class, not this module's R.
        helper.setText(com.wb.base.R.id.tv_num, "X " + item.getNum());
        // The line total is quantity times unit price turned to text; a quantity of 2 at price 3
        // shows the product 6 in Java's string form for that number type.
        helper.setText(R.id.tv_allrice, (item.getNum() * item.getPrice()) + "");
    }

}
