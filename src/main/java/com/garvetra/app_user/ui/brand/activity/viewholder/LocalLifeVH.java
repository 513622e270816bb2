/*
 * Looks up the list, swipe-to-load container and state container from the given root once, into
 * public fields for the owning screen. Unlike the similar holders, it has no loading-spinner
 * field, and initLayoutId names an activity layout.
 */
package com.garvetra.app_user.ui.brand.activity.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class LocalLifeVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life;
    }

    public LocalLifeVH(View rootView) {
        super(rootView);
        // findViewById gives null for any id missing from rootView, so these three fields depend
        // on the root containing them.
        swipe_target = rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = rootView.findViewById(R.id.ll_layout_state);
    }
}
