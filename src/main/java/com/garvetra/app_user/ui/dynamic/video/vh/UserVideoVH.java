/*
 * Binds the fragment_user_video layout by handing its id to BasicViewHolder through initLayoutId.
 * It exposes the RecyclerView swipe_target and the SwipeToLoadLayout as public fields, which the
 * constructor looks up once in the given item view.
 */
package com.garvetra.app_user.ui.dynamic.video.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class UserVideoVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_user_video;
    }

    public UserVideoVH(View itemView) {
        super(itemView);
        swipe_target = itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
    }
}
