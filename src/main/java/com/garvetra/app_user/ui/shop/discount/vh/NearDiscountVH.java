/*
 * Looks up the location label, tab strip and pager of the activity_near_discount layout once when
 * constructed, and exposes them as public fields to the screen that owns the holder.
 */
package com.garvetra.app_user.ui.shop.discount.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

/**
 * 附近优惠列表
 */
public class NearDiscountVH extends BasicViewHolder {
    public TextView tv_local;
    /**
     * The tab strip and pager are separate views here; any linking of tabs to pages is done by the
     * code that uses this holder.
     */
    public SlidingTabLayout layout_tab;
    public ViewPager vp_content;

    public NearDiscountVH(@NonNull ViewGroup rootView) {
        super(rootView);
        tv_local = rootView.findViewById(R.id.tv_local);
        layout_tab = rootView.findViewById(R.id.layout_tab);
        vp_content = rootView.findViewById(R.id.vp_content);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_near_discount;
    }


}
