/*
 * Renders each AddressModel as a single title row in a province picker, coloring the chosen row
 * pink and the others dark.
 */
package com.garvetra.app_user.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AddressModel;

public class ChooseCityAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public ChooseCityAdapter() {
        super(R.layout.item_choosecity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {

        TextView title = (TextView) helper.getView(R.id.title);

        // Both branches set a color so a recycled row never keeps an earlier highlight.
        if (item.isChoosed()) {
            title.setTextColor(Color.parseColor("#FF6582"));
        }else {
            title.setTextColor(Color.parseColor("#222222"));
        }

        // A null or empty province name shows the fixed label 不限 instead; StringUtils.isEmpty
        // treats null as empty.
        if (!StringUtils.isEmpty(item.getProvinceName())) {
            helper.setText(R.id.title, item.getProvinceName());
        } else {
            helper.setText(R.id.title, "不限");
        }
    }
}
