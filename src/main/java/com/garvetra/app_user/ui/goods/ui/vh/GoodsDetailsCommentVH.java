/*
 * Holds the views of the goods-comment page layout as public fields, so callers can drive the
 * comment header, the swipe-to-load list with its progress spinner, and the state container
 * directly.
 */
package com.garvetra.app_user.ui.goods.ui.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.CommentStyleView;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

public class GoodsDetailsCommentVH extends BasicViewHolder {

    public CommentStyleView ll_comment;
    public GoogleCircleProgressView googleProgress;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goodsevaluate;
    }

    /**
     * Every lookup runs against the passed view, so that view must already be inflated from the
     * layout named by initLayoutId; an id that is missing there leaves its field null.
     */
    public GoodsDetailsCommentVH(View view) {
        super(view);
        ll_comment = view.findViewById(R.id.ll_comment);
        ll_comment = view.findViewById(R.id.ll_comment);
        googleProgress = view.findViewById(R.id.googleProgress);
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = view.findViewById(R.id.ll_layout_state);
    }
}
