/*
 * View holder for the player screen: it finds the SuperPlayerView in the given root view and
 * reports the layout resource containing it, leaving playback to whoever uses the field.
 */
package com.garvetra.app_user.ui.video.vh;

import android.view.ViewGroup;

import com.garvetra.app_user.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.sytelio.basic.base.BasicViewHolder;

public class SuperPlayerVH extends BasicViewHolder {
    public SuperPlayerView superVodPlayerView;
    public SuperPlayerVH(ViewGroup rootView) {
        super(rootView);
        superVodPlayerView = rootView.findViewById(R.id.superVodPlayerView);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.video_activity_super_player;
    }
}
