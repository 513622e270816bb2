/*
 * Looks up a list and its surrounding swipe-to-load container inside the given item view, and
 * names fragment_user_img_text as the layout this holder belongs to.
 */
package com.garvetra.app_user.ui.user.image.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class UserImgTextVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_user_img_text;
    }

    public UserImgTextVH(View itemView) {
        super(itemView);
        // Both lookups search only itemView's own hierarchy and yield null when the id is not in
        // it.
        swipe_target = itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
    }
}
