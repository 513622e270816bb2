/*
 * Binds one settled earnings record into a row: a title found by looking up the record's type
 * string in EarningsType, the time, and the amount with a plus sign in front.
 */
package com.garvetra.app_user.ui.client.mine.star.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.model.UserMarketDetail;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;

public class SettledViewHolder extends CommonViewHolder<UserMarketDetail> {


    private TextView txtTitle;
    private TextView txtTime;
    private TextView txtTypeInfo;

    public SettledViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {

        txtTitle = findViewById(R.id.txt_title);
        txtTime = findViewById(R.id.txt_time);
        txtTypeInfo = findViewById(R.id.txt_type_info);

    }

    @Override
    public void updateUI(Context context, UserMarketDetail marketDetail) {
        String type = marketDetail.getType();
        // The name found for the type is passed through StringUtil.getString before it is shown.
        txtTitle.setText(StringUtil.getString(BaseEnumManager.EarningsType.getNameByType(type)));
        txtTime.setText(StringUtil.getString(marketDetail.getTime()));
        // The amount is joined directly to "+", so an amount of 12.5 shows as "+12.5".
        txtTypeInfo.setText( "+"+marketDetail.getAmount());
    }
}
