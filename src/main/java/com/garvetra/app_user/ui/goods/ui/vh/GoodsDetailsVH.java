/*
 * Finds the views of the goods-details screen (back button, title and right-hand text, tab strip,
 * view pager and top bar) in one pass and exposes them as public fields.
 */
package com.garvetra.app_user.ui.goods.ui.vh;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GoodsDetailsVH extends BasicViewHolder {
    public LinearLayout ll_back;
    public TextView tv_title,tv_right;
    public XTabLayout tab_layout;
    public ViewPager vi_pager;
    public LinearLayout coordinator;
    public RelativeLayout rl_top;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * Unlike the sibling holders, this one takes a ViewGroup, the root of the inflated screen
     * layout that each findViewById searches.
     */
    public GoodsDetailsVH(ViewGroup view) {
        super(view);
        ll_back = view.findViewById(R.id.ll_back);
        tv_title = view.findViewById(R.id.tv_title);
        tv_right = view.findViewById(R.id.tv_right);
        tab_layout = view.findViewById(R.id.tab_layout);
        vi_pager = view.findViewById(R.id.vi_pager);
        coordinator = view.findViewById(R.id.coordinator);

        rl_top = view.findViewById(R.id.rl_top);
    }
}
