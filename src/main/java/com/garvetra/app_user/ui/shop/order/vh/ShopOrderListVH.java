/*
 * Binds the order list screen's views, the RecyclerView with id swipe_target and the
 * SwipeToLoadLayout, both looked up in the given root view. Reports the order list fragment layout
 * through the base-class hook.
 */
package com.garvetra.app_user.ui.shop.order.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class ShopOrderListVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public ShopOrderListVH(View rootView) {
        super(rootView);
        this.swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        this.swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_list;
    }
}
