/*
 * Supplies item_detailscoupon rows for RSStoreCouponList entries through BaseQuickAdapter,
 * starting from a null list; convert fills no fields, so rows show the layout as inflated.
 */
package com.garvetra.app_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.goods.bean.result.RSStoreCouponList;

public class CouponAdapter extends BaseQuickAdapter<RSStoreCouponList, BaseViewHolder> {

    public CouponAdapter() {
        super(R.layout.item_detailscoupon, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RSStoreCouponList item) {

    }
}
