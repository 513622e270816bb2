/*
 * Holds the order-list layout's RecyclerView together with the SwipeToLoadLayout that wraps it for
 * refresh and load-more gestures.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class OrderListVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public OrderListVH(View rootView) {
        super(rootView);
        // Both lookups are casts, so the inflated view must contain these ids with these exact
        // widget types.
        swipe_target = (RecyclerView) rootView.findViewById(com.garvetra.app_user.R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_list;
    }
}
