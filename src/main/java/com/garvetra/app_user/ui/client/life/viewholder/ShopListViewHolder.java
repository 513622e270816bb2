/*
 * Binds a GoodsModel shop row, and only sets one thing on it: each updateUI call installs a click
 * listener that starts SpreeDetailActivity with the context given to that bind.
 */
package com.garvetra.app_user.ui.client.life.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.client.life.SpreeDetailActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.widget.shapeview.view.SuperShapeImageView;

public class ShopListViewHolder extends CommonViewHolder<GoodsModel> {
    SuperShapeImageView ivGoodsImage;
    TextView tvGoodsName;
    TextView tvGoodsClassFy;
    TextView tvGoodsPrice;
    TextView tvSales;

    public ShopListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    public void updateUI(Context context, GoodsModel entity) {
        // Because the listener is replaced rather than added on each bind, a recycled row never
        // fires a handler left over from an earlier item.
        itemView.setOnClickListener(view -> SpreeDetailActivity.start(context));
    }
}
