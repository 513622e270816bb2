/*
 * Holds references to the RecyclerView and the SwipeToLoadLayout in the appraise-list layout,
 * looked up by id from the root view passed in.
 */
package com.garvetra.app_user.ui.client.life.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class AppraiseListVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public AppraiseListVH(ViewGroup rootView) {
        super(rootView);
        swipe_target = rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_appraise_list;
    }
}
