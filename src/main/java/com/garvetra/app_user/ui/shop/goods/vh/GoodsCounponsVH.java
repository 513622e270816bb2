/*
 * View holder for a refreshable list screen. The constructor finds the RecyclerView and its
 * surrounding SwipeToLoadLayout in the given root view once and keeps them in public fields. The
 * layout it names is activity_goods_counpons.
 */
package com.garvetra.app_user.ui.shop.goods.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GoodsCounponsVH extends BasicViewHolder {


    public RecyclerView swipe_target;

    public SwipeToLoadLayout swipe_to_load_layout;



    public GoodsCounponsVH(ViewGroup rootView) {
        super(rootView);

        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);

        swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_goods_counpons;
    }
}
