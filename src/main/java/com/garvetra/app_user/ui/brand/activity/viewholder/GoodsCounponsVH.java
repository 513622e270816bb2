/*
 * Looks up a layout's loading spinner, list, swipe-to-load container and state container once, in
 * the constructor. It keeps them in public fields that the owning screen drives directly;
 * initLayoutId names the layout these ids are meant to come from.
 */
package com.garvetra.app_user.ui.brand.activity.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

public class GoodsCounponsVH extends BasicViewHolder {

    public GoogleCircleProgressView googleProgress;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goods_counpons;
    }

    public GoodsCounponsVH(View rootView) {
        super(rootView);
        // findViewById returns null for an id that rootView lacks, so each field is null unless
        // the passed root contains that id.
        googleProgress = rootView.findViewById(R.id.googleProgress);
        swipe_target = rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = rootView.findViewById(R.id.ll_layout_state);
    }
}
