/*
 * View holder for the charge-off list screen, reusing the activity_suit_shop_list layout that
 * SuitShopListVH also names. Besides the list and its SwipeToLoadLayout, it finds a count label, a
 * right-hand label, start and end time fields, two bottom labels and a DrawerLayout.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.widget.ITextView;

public class ChargeOffListVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public TextView tv_num;
    public TextView tv_right;

    public ITextView tv_start_time;
    public ITextView tv_end_time;
    public TextView tv_left_bottom;
    public TextView tv_right_bottom;
    public DrawerLayout dl_right;

    public ChargeOffListVH(ViewGroup view) {
        super(view);
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);

        // The count label's id comes from the com.wb.base R class rather than from this app's R
        // class.
        tv_num = view.findViewById(com.wb.base.R.id.tv_num);
        tv_right = view.findViewById(R.id.tv_right);
        // The right-hand label is set to 筛选 here, so every screen built on this holder shows that
        // text without further setup.
        tv_right.setText("筛选");
        tv_start_time=view.findViewById(R.id.tv_start_time);
        tv_end_time=view.findViewById(R.id.tv_end_time);

        tv_left_bottom=view.findViewById(R.id.tv_left_bottom);
        tv_right_bottom=view.findViewById(R.id.tv_right_bottom);

        dl_right=view.findViewById(R.id.dl_right);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_suit_shop_list;
    }
}
