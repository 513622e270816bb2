/*
 * Pairs a SlidingTabLayout with a ViewPager for the wallet screen. Neither is configured here, so
 * the caller must supply the pages and link the tabs to them.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class WalletVH extends BasicViewHolder {
    public ViewPager vp_content ;
    public SlidingTabLayout layout_tab ;
    public WalletVH(ViewGroup parent) {
        super(parent);
        layout_tab=parent.findViewById(R.id.layout_tab);
        vp_content=parent.findViewById(R.id.vp_content);
    }



    protected int initLayoutId() {
        return R.layout.activity_wallet;
    }
}
