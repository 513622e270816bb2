/*
 * Binds the actiivty_dynamic layout through initLayoutId and exposes its tab layout, view pager
 * and tv_right text view as public fields. The constructor looks up all three inside the ViewGroup
 * it is given.
 */
package com.garvetra.app_user.ui.dynamic.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class DynamicVH extends BasicViewHolder {
    public XTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tv_right;

    @Override
    protected int initLayoutId() {
        return R.layout.actiivty_dynamic;
    }

    public DynamicVH(ViewGroup parent) {
        super(parent);
        tv_right = parent.findViewById(R.id.tv_right);
        tabLayout = parent.findViewById(R.id.tabLayout);
        viewPager = parent.findViewById(R.id.viewPager);
    }
}
