/*
 * Looks up the views of the goods selection layout, the same resource SelectGoodsFragment
 * inflates. These are the progress indicator, the swipe-to-load container with its RecyclerView, a
 * state layout and the add button. All of them are public fields filled in by the constructor from
 * the given root view.
 */
package com.garvetra.app_user.ui.brand.goods.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

public class SelectGoodsVH extends BasicViewHolder {
    public GoogleCircleProgressView googleProgress;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;
    public Button btn_add;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_select_goods_layout;
    }

    /**
     * Every lookup casts its result, so the root view must come from this layout for the fields to
     * be filled.
     */
    public SelectGoodsVH(View rootView) {
        super(rootView);
        googleProgress = (GoogleCircleProgressView) rootView.findViewById(R.id.googleProgress);
        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = (LinearLayout) rootView.findViewById(R.id.ll_layout_state);
        btn_add = (Button) rootView.findViewById(R.id.btn_add);
    }

}
