/*
 * Holds references to the views of the flash sale layout, exposed as public fields to the screen
 * that owns it. The constructor looks up the progress indicator, the paged list inside a
 * swipe-to-load container and the state layout, each once.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

public class FlashSaleVH extends BasicViewHolder {

//    转圈进度
    public GoogleCircleProgressView googleProgress;
    //    分页加载
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;


    @Override
    protected int initLayoutId() {
        // The view given to the constructor must come from this layout, because all four ids are
        // looked up in it.
        return R.layout.fragment_flash_sale;
    }

    public FlashSaleVH(View view) {
        super(view);

//      转圈进度
        googleProgress = (GoogleCircleProgressView) view.findViewById(R.id.googleProgress);
        //分页加载
        swipe_target = (RecyclerView) view.findViewById(R.id.swipe_target);
        // The list above uses the swipe_target id, which SwipeToLoadLayout uses to find its
        // content child.
        swipe_to_load_layout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = (LinearLayout) view.findViewById(R.id.ll_layout_state);


    }

}
