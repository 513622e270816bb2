/*
 * Finds the list screen's RecyclerView and SwipeToLoadLayout in the given root.
 * ServiceListActivity attaches its adapter and refresh listener to them. The layout id matches the
 * list layout that activity uses.
 */
package com.garvetra.app_user.ui.service.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class ServiceListViewHolder extends BasicViewHolder {
 
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public ServiceListViewHolder(ViewGroup rootView) {
        super(rootView);
        swipe_target = rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_call_center_list;
    }
}
