/*
 * Binds the live-sale list screen's tab strip, progress view, pull-to-refresh wrapper with its
 * recycler, and a state container, exposing them as public fields for the owning code.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

public class LiveSaleVH extends BasicViewHolder {

    public GoogleCircleProgressView googleProgress;

    public SwipeToLoadLayout swipe_to_load_layout;

    public RecyclerView swipe_target;

    public LinearLayout ll_layout_state;

    public XTabLayout tabPageIndicator;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_live_sale;
    }

    /**
     * Takes a plain View as root, unlike the other holders in this package that take a ViewGroup
     * or Window.
     */
    public LiveSaleVH(View rootView) {
        super(rootView);
        // The field name and the id differ: tabPageIndicator is found under R.id.tabLayout.
        tabPageIndicator = (XTabLayout) rootView.findViewById(R.id.tabLayout);
        googleProgress = (GoogleCircleProgressView) rootView.findViewById(R.id.googleProgress);
        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = (LinearLayout) rootView.findViewById(R.id.ll_layout_state);

    }

}
