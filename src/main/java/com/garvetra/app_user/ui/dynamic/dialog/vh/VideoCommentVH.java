/*
 * Holds the views of the video comment dialog, found by id in a Window rather than in an inflated
 * item view. The constructor hands the window to the base class and then looks up each field, so
 * any view not yet present in the window's content at that moment stays null. initLayoutId
 * supplies the layout id the base class asks for.
 */
package com.garvetra.app_user.ui.dynamic.dialog.vh;

import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class VideoCommentVH extends BasicViewHolder {

    public TextView tv_comment_count;
    public ImageView iv_close;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;
    public EmojiconEditText et_commend;
    public TextView iv_expression;
    public LinearLayout layout_bottom;



    /**
     * Each lookup runs once here, and callers use the public fields directly afterwards.
     */
    public VideoCommentVH(Window window) {
        super(window);
        tv_comment_count = window.findViewById(R.id.tv_comment_count);
        iv_close = window.findViewById(R.id.iv_close);
        swipe_target = window.findViewById(R.id.swipe_target);
        swipe_to_load_layout = window.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = window.findViewById(R.id.ll_layout_state);
        et_commend = window.findViewById(R.id.et_commend);
        iv_expression = (TextView) window.findViewById(R.id.iv_expression);
        layout_bottom = (LinearLayout) window.findViewById(R.id.layout_bottom);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_video_comment;
    }
}
