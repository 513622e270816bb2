/*
 * Binds the swipe-to-load container and its RecyclerView from the given root view for the
 * all-comments layout that initLayoutId names. Both are public fields, so code using this holder
 * works with them directly.
 */
package com.garvetra.app_user.ui.brand.goods.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GoodsAllCommentListVH extends BasicViewHolder {

    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;

    @Override
    protected int initLayoutId() {
        return R.layout.goods_activty_goods_all_comment;
    }

    public GoodsAllCommentListVH(ViewGroup rootView) {
        super(rootView);
        swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
    }

}
