/*
 * Shows gift coin options with amount and explanation text, styled as selected or not according to
 * each item's chosen flag.
 */
package com.garvetra.app_user.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.GiftModel;

public class GiftCoinAdapter extends BaseQuickAdapter<GiftModel, BaseViewHolder> {
    public GiftCoinAdapter() {
        super(R.layout.item_giftcoin,null);
    }

    @Override
    protected void convert(BaseViewHolder helper,  GiftModel item) {
        TextView amount = (TextView)helper.getView(R.id.giftcoin_amount);
        TextView explain = (TextView)helper.getView(R.id.giftcoin_explain);

        amount.setText(item.getAmount());
        explain.setText(item.getExplain());

        LinearLayout giftcoin = (LinearLayout) helper.getView(R.id.giftcoin);
        // Selected items get the chosen background with white text; others get the unchosen
        // background with pink text. The flag is read at bind time, so changing a selection needs
        // a notify call before the row restyles.
        if (item.isChoosed()){
            giftcoin.setBackgroundResource(R.drawable.shape_gift_choosed);
            amount.setTextColor(Color.WHITE);
            explain.setTextColor(Color.WHITE);
        }else{
            giftcoin.setBackgroundResource(R.drawable.shape_gift_unchoosed);
            amount.setTextColor(Color.parseColor("#FF6582"));
            explain.setTextColor(Color.parseColor("#FF6582"));
        }
    }
}
