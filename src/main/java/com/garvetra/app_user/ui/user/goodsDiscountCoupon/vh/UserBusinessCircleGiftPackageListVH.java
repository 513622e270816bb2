/*
 * Holds the list screen's location text, RecyclerView and refresh layout. It looks them up from
 * the root view in its constructor, so they are usable as soon as the holder exists. initLayoutId
 * returns the same layout the activity inflates.
 */
package com.garvetra.app_user.ui.user.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class UserBusinessCircleGiftPackageListVH extends BasicViewHolder {
    public TextView tv_local;
    /**
     * The refresh layout's content view, which the activity sets up with a layout manager and
     * adapter.
     */
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public UserBusinessCircleGiftPackageListVH(ViewGroup rootView) {
        super(rootView);
        tv_local=rootView.findViewById(R.id.tv_local);
        swipe_target=rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout=rootView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_user_business_circle_gift_package_list;
    }
}
