/*
 * Binds the local-life list screen's refresh wrapper, its recycler and the title's right-hand text
 * view. It sets that text to "添加" in the constructor, so the label is in place as soon as the
 * holder is built.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class LocalLifeVH extends BasicViewHolder {

    public LocalLifeVH(ViewGroup rootView) {
        super(rootView);
        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
        tv_right = (TextView) rootView.findViewById(R.id.tv_right);
        tv_right.setText("添加");
    }

    public RecyclerView swipe_target;

    public SwipeToLoadLayout swipe_to_load_layout;

    public TextView tv_right;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life;
    }


}
