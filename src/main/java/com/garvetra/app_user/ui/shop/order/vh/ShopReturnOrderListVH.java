/*
 * Holds the views of the merchant return-order list screen: a SwipeToLoadLayout, the RecyclerView
 * inside it with the id swipe_target, and a ClearEditText search box, for a screen class to wire
 * up.
 */
package com.garvetra.app_user.ui.shop.order.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

import function.utils.customtext.ClearEditText;

public class ShopReturnOrderListVH extends BasicViewHolder {
    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;
    public ClearEditText et_search;

    /**
     * Lookups run against the passed rootView and cast each view to its field type.
     */
    public ShopReturnOrderListVH(ViewGroup rootView){
        super(rootView);
        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
        et_search = (ClearEditText) rootView.findViewById(R.id.et_search);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_list;
    }
}
