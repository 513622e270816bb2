/*
 * Holds the views of the return or after-sales list screen: a search box plus a RecyclerView
 * placed inside a SwipeToLoadLayout. Each view is looked up from the layout that initLayoutId
 * reports.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

import function.utils.customtext.ClearEditText;

/**
 * 类描述:退货/售后
 */
public class ReturnOrderListVH extends BasicViewHolder {

    /**
     * SwipeToLoadLayout locates its content child by the swipe_target id, which this RecyclerView
     * carries.
     */
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public ClearEditText et_search;


    public ReturnOrderListVH(ViewGroup rootView) {
        super(rootView);
        swipe_target = rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
        et_search = rootView.findViewById(R.id.et_search);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_list;
    }
}
