/*
 * View holder for BusinessCircleingListFragment. It names fragment_business_circle_ing_list as its
 * layout and finds only the RecyclerView, which that fragment fills; unlike the other holders
 * here, it takes a plain View.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class BusinessCircleingListVH extends BasicViewHolder {
    public RecyclerView swipe_target;

    public BusinessCircleingListVH(View view) {
        super(view);
        swipe_target = view.findViewById(R.id.swipe_target);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_business_circle_ing_list;
    }
}
