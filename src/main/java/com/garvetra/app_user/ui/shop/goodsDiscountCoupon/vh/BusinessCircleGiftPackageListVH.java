/*
 * View holder for the gift package list screen. It names
 * activity_business_circle_gift_package_list as its layout and looks up, once in the constructor,
 * the RecyclerView, its SwipeToLoadLayout and two text views (tv_local and tv_right), exposing
 * them all as public fields.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class BusinessCircleGiftPackageListVH extends BasicViewHolder {
    public TextView tv_local;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public TextView tv_right;

    public BusinessCircleGiftPackageListVH(ViewGroup view) {
        super(view);
        tv_local = view.findViewById(R.id.tv_local);
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        tv_right = view.findViewById(R.id.tv_right);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_gift_package_list;
    }
}
