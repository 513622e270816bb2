/*
 * View holder for the expired gift package list screen. It names its own layout and looks up only
 * the RecyclerView and the SwipeToLoadLayout, once in the constructor, exposing both as public
 * fields.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class BusinessCircleGiftPackageOutDateListVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public BusinessCircleGiftPackageOutDateListVH(ViewGroup view) {
        super(view);
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_gift_package_out_date_list;
    }
}
