/*
 * Draws horizontal goods rows without reading the string items: each row's price is struck through
 * and its order button alternates style by position.
 */
package com.garvetra.app_user.ui.live.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;

public class LiveHorizontalGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveHorizontalGoodsAdapter() {
        super(R.layout.item_live_horizontal_goods);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        TextView priceTV = baseViewHolder.getView(R.id.price_tv);
        // OR-ing keeps the paint's existing flags while adding strike-through.
        priceTV.getPaint().setFlags(priceTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Button btn = baseViewHolder.getView(R.id.order_btn);

        // Even positions (0, 2, …) get the order background and white text, odd ones the detail
        // background and pink text; every branch sets all three, so a recycled button keeps
        // nothing of its previous style.
        if (baseViewHolder.getLayoutPosition() % 2 == 0) {
            btn.setBackground(getContext().getDrawable(R.drawable.live_horizontal_goods_order_btn_bg));
            btn.setText("立即下单");
            btn.setTextColor(Color.parseColor("#ffffff"));
        } else {
            btn.setBackground(getContext().getDrawable(R.drawable.live_horizontal_goods_detail_btn_bg));
            btn.setText("商品详情");
            btn.setTextColor(Color.parseColor("#FF6582"));
        }

    }
}
