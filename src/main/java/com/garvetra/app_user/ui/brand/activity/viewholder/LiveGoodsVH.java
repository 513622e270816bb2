/*
 * Looks up the spinner, list, swipe-to-load container and state container from the given root
 * once, and keeps them in public fields. The screen that owns this holder reaches into those
 * fields directly, and initLayoutId names the layout the ids are meant to come from.
 */
package com.garvetra.app_user.ui.brand.activity.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

public class LiveGoodsVH extends BasicViewHolder {

    public GoogleCircleProgressView googleProgress;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goods_live;
    }

    public LiveGoodsVH(View rootView) {
        super(rootView);
        // findViewById yields null when rootView has no view with the id, so these fields are only
        // usable if the root holds all four.
        googleProgress = rootView.findViewById(R.id.googleProgress);
        swipe_target = rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = rootView.findViewById(R.id.ll_layout_state);
    }
}
