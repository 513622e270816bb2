/*
 * Holds references to the views of the goods evaluation layout, so the screen that owns it can
 * reach them through public fields. These are the comment style view, the circular progress
 * indicator, the paged list inside a swipe-to-load container, the state layout and the bottom
 * bar's service, cart and two action views. The constructor looks every view up once in the view
 * it receives. An id missing from that view leaves its field null, and a view of another type
 * makes the cast throw.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.CommentStyleView;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

public class EvaluateVH extends BasicViewHolder {

    public CommentStyleView ll_comment;
    public GoogleCircleProgressView googleProgress;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;
    public LinearLayout details_kefu;
    public LinearLayout details_cart;
    public TextView details_jrgwc;
    public TextView details_ljgm;


    @Override
    protected int initLayoutId() {
        // The view passed to the constructor must be built from this layout, since every id below
        // is looked up in it.
        return R.layout.fragment_goodsevaluate;
    }

    public EvaluateVH(View view) {
        super(view);

        ll_comment = (CommentStyleView) view.findViewById(R.id.ll_comment);

        //转圈进度
        googleProgress = (GoogleCircleProgressView) view.findViewById(R.id.googleProgress);
        //分页加载
        swipe_target = (RecyclerView) view.findViewById(R.id.swipe_target);
        // SwipeToLoadLayout finds its content child by the swipe_target id, which is why the list
        // above uses that id.
        swipe_to_load_layout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = (LinearLayout) view.findViewById(R.id.ll_layout_state);

        // Bottom bar views; this holder only stores them and attaches no click handling.
        details_kefu = (LinearLayout) view.findViewById(R.id.details_kefu);
        details_cart = (LinearLayout) view.findViewById(R.id.details_cart);
        details_jrgwc = (TextView) view.findViewById(R.id.details_jrgwc);
        details_ljgm = (TextView) view.findViewById(R.id.details_ljgm);


    }

}
