/*
 * Holds one row of a wallet deal-history list. initView finds four TextViews by id for the deal
 * type, order number, time and amount. The list hands updateUI a DealModel for each row.
 */
package com.garvetra.app_user.ui.brand.mine.wallet.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.mine.wallet.model.DealModel;

import function.adapter.viewholder.CommonViewHolder;

public class DealHistoryViewHolder extends CommonViewHolder<DealModel> {
    private TextView txtDealType;
    private TextView txtOrderNum;
    private TextView txtTime;
    private TextView txtMoney;

    public DealHistoryViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each cast assumes the id belongs to a TextView in the row layout; another view type there
     * throws ClassCastException.
     */
    @Override
    protected void initView(View itemView) {
        txtDealType = (TextView) findViewById(R.id.txt_deal_type);
        txtOrderNum = (TextView) findViewById(R.id.txt_order_num);
        txtTime = (TextView) findViewById(R.id.txt_time);
        txtMoney = (TextView) findViewById(R.id.txt_money);
    }

    @Override
    public void updateUI(Context context, DealModel data) {

    }
}
