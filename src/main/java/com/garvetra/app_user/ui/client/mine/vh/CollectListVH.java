/*
 * Gathers the widgets of the collected-goods list screen. These are a title bar with back and
 * right-hand actions, a progress view, a RecyclerView inside a SwipeToLoadLayout, and a bottom bar
 * with select-all and delete controls. The constructor looks up each one once from the supplied
 * root, and initLayoutId names the layout they belong to.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

public class CollectListVH extends BasicViewHolder {
    public LinearLayout ll_back;
    public TextView tv_title;
    public TextView tv_right;
    public GoogleCircleProgressView googleProgress;
    public RecyclerView swipe_target;
    /**
     * SwipeToLoadLayout finds its scrolling child by the id swipe_target, which is why the
     * RecyclerView has that id and must stay a direct target of this layout.
     */
    public SwipeToLoadLayout swipe_to_load_layout;
    /**
     * This iv_checkbox is a plain ImageView, while CollectViewHolder casts its own iv_checkbox to
     * CheckImageView. The two lookups run against different roots, so the shared id name does not
     * clash.
     */
    public ImageView iv_checkbox;
    public TextView tv_all_select;
    public TextView tv_delete;
    public LinearLayout ll_layout_state;
    public RelativeLayout rl_all_select;

    @Override
    protected int initLayoutId() {
        return R.layout.mine_activity_collect_list;
    }

    public CollectListVH(ViewGroup rootView) {
        super(rootView);
        ll_back =  rootView.findViewById(R.id.ll_back);
        tv_title =  rootView.findViewById(R.id.tv_title);
        tv_right =  rootView.findViewById(R.id.tv_right);
        googleProgress =  rootView.findViewById(R.id.googleProgress);
        swipe_target =  rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout =  rootView.findViewById(R.id.swipe_to_load_layout);
        iv_checkbox =  rootView.findViewById(R.id.iv_checkbox);
        tv_all_select =  rootView.findViewById(R.id.tv_all_select);
        tv_delete =  rootView.findViewById(R.id.tv_delete);
        ll_layout_state =  rootView.findViewById(R.id.ll_layout_state);
        rl_all_select =  rootView.findViewById(R.id.rl_all_select);
    }
}
