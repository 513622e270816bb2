/*
 * View holder for the shop list screen. It names activity_suit_shop_list, a layout shared with
 * ChargeOffListVH, and finds the RecyclerView, its SwipeToLoadLayout and a count label whose id
 * comes from the com.wb.base R class.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class SuitShopListVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public TextView tv_num;

    public SuitShopListVH(ViewGroup view) {
        super(view);
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        tv_num = view.findViewById(com.wb.base.R.id.tv_num);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_suit_shop_list;
    }
}
