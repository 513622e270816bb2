/*
 * Shows one CouponModel row in a coupon picker. initView finds the row's views once per holder,
 * and updateUI writes the price and the selection state each time a coupon is bound.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CouponModel;

import function.adapter.viewholder.CommonViewHolder;
import function.widget.CheckImageView;

public class SelectCouponViewHolder extends CommonViewHolder<CouponModel> {
    private TextView tvCouponType;
    private TextView tvPrice;
    private TextView tvCouponDesc;
    private TextView tvTime;
    private CheckImageView ivCheckbox;

    public SelectCouponViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The lookups run once per holder, so updateUI can reuse these fields on every rebind.
     */
    @Override
    protected void initView(View itemView) {
        tvCouponType = (TextView) findViewById(R.id.tv_coupon_type);
        // This price view id comes from the com.wb.base R class, not from the app's own R.
        tvPrice = (TextView) findViewById(com.wb.base.R.id.tv_price);
        tvCouponDesc = (TextView) findViewById(R.id.tv_coupon_desc);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ivCheckbox = (CheckImageView) findViewById(R.id.iv_checkbox);
    }

    @Override
    public void updateUI(Context context, CouponModel couponModel) {
        // The price follows a full-width yen sign, so a coupon price of 20 shows "￥20".
        tvPrice.setText(String.format("￥%s",couponModel.getCouponPrice()));
        // The model's flag drives both the CheckImageView state and the select or unselect image
        // that is shown.
        ivCheckbox.setChecked(couponModel.isChecked());
        boolean select = couponModel.isChecked();
        ivCheckbox.setImageResource(select?R.mipmap.ic_select:R.mipmap.ic_un_select);
    }
}
