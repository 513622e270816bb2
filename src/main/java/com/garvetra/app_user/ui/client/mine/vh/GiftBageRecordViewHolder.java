/*
 * Fills one gift-pack usage record with its name, description, price, quantity and use time. The
 * values are copied from a GiftBageRecordModel into views cached by initView, so initView must run
 * before updateUI.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.model.GiftBageRecordModel;

import function.adapter.viewholder.CommonViewHolder;

/**
 * 礼包使用记录列表
 */
public class GiftBageRecordViewHolder extends CommonViewHolder<GiftBageRecordModel> {
    TextView item_name;
    TextView item_desc;
    TextView item_price;
    TextView item_num;
    TextView item_use_date;

    public GiftBageRecordViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        item_name=(TextView)findViewById(R.id.item_name);
        item_desc=(TextView)findViewById(R.id.item_desc);
        item_price=(TextView)findViewById(R.id.item_price);
        item_num=(TextView)findViewById(R.id.item_num);
        item_use_date=(TextView)findViewById(R.id.item_use_date);
    }

    @Override
    public void updateUI(Context context, GiftBageRecordModel giftBageModel) {
        item_name.setText(giftBageModel.getName());
        item_desc.setText(giftBageModel.getDescriptions());
        item_price.setText(giftBageModel.getSendprice());
        // The quantity gets a leading asterisk as a multiplier mark, so 2 displays as *2. The
        // string concatenation also keeps a number out of setText's resource-id overload.
        item_num.setText("*"+giftBageModel.getNum());
        // The use date follows a fixed use-time label. For example, a date string d shows as
        // 使用时间：d.
        item_use_date.setText("使用时间："+giftBageModel.getUseDate());
    }
}
