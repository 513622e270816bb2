/*
 * Inflates item_live_today_allow_coupon for each LiveTodayAllowCouponModel; convert is empty, so
 * rows show only the layout's defaults and no model data.
 */
package com.garvetra.app_user.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.model.LiveTodayAllowCouponModel;

public class LiveTodayAllowCouponAdapter  extends BaseQuickAdapter<LiveTodayAllowCouponModel, BaseViewHolder> {
    public LiveTodayAllowCouponAdapter() {
        super(R.layout.item_live_today_allow_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTodayAllowCouponModel item) {

    }
}
