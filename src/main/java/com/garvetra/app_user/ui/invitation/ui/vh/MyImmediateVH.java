/*
 * Holds a SwipeToLoadLayout and the RecyclerView inside it, both found under the root view given
 * to the constructor, so the owning screen can attach an adapter and refresh or load-more
 * listeners.
 */
package com.garvetra.app_user.ui.invitation.ui.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class MyImmediateVH extends BasicViewHolder {

    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;
    public MyImmediateVH(View root) {
        super(root);
        swipe_target = root.findViewById(R.id.swipe_target);
        swipe_to_load_layout = root.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_indirection_invitation_list;
    }
}
