/*
 * Holds the refreshable list, its swipe-to-load container and two text labels found inside a given
 * item view, and reports fragment_store as the layout this holder uses.
 */
package com.garvetra.app_user.ui.brand.store.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class StoreTypeVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public TextView tv_all;
    public TextView tv_filtrate;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_store;
    }

    public StoreTypeVH(View itemView) {
        super(itemView);
        // Each lookup searches the subtree of itemView by id and yields null when that id is
        // absent, so the view passed in must contain all four ids.
        swipe_target = itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
        tv_all = itemView.findViewById(R.id.tv_all);
        tv_filtrate = itemView.findViewById(R.id.tv_filtrate);

    }
}
