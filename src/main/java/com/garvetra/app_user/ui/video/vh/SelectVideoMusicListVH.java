/*
 * View holder for the music selection list screen: the constructor takes the RecyclerView, its
 * SwipeToLoadLayout wrapper and a state layout from the root view, and initLayoutId gives their
 * layout resource. The fields are public so the code holding this holder can use them directly.
 */
package com.garvetra.app_user.ui.video.vh;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class SelectVideoMusicListVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;
    public SelectVideoMusicListVH(ViewGroup rootView) {
        super(rootView);

        // The id swipe_target follows the SwipeToLoadLayout convention for the scrolling child it
        // wraps.
        swipe_target = rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = rootView.findViewById(R.id.ll_layout_state);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.video_activity_select_video_music_list;
    }
}
