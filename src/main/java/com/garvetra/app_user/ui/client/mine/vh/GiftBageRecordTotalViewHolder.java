/*
 * Shows the usage summary for gift packs: how many times they were used and the total amount
 * saved.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.model.GiftBageRecordModel;

import function.adapter.viewholder.CommonViewHolder;

/**
 * 礼包使用统计
 */
public class GiftBageRecordTotalViewHolder extends CommonViewHolder<GiftBageRecordModel> {

    TextView item_num_total;
    TextView item_price_total;

    public GiftBageRecordTotalViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        item_num_total=(TextView)findViewById(R.id.item_num_total);
        item_price_total=(TextView)findViewById(R.id.item_price_total);
    }

    @Override
    public void updateUI(Context context, GiftBageRecordModel giftBageModel) {
        // The sentence ends with the currency sign so that the saved total, set in the next view,
        // reads right after it. For example, a count of 3 gives 已使用3次，已节约￥ followed by the total.
        item_num_total.setText("已使用"+giftBageModel.getNumTotal()+"次，已节约￥");
        item_price_total.setText(giftBageModel.getSendpriceTotal());
    }
}
