/*
 * View holder for the goods detail page's bottom bar: initLayoutId hands the base class its layout
 * resource, and the constructor looks up four text views in rootView and keeps them in public
 * fields for the owning screen to bind and wire up.
 */
package com.garvetra.app_user.ui.goods.view.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GoodsDetailsBottomVH extends BasicViewHolder {

    @Override
    protected int initLayoutId() {
        return R.layout.goods_view_goods_details_bottom;
    }

    public TextView tv_server;
    public TextView tv_shop_car;
    public TextView tv_add_shop_car;
    public TextView tv_buy;

    /**
     * Each cast assumes the id in rootView is a TextView; an id missing from rootView leaves its
     * field null.
     */
    public GoodsDetailsBottomVH(ViewGroup rootView) {
        super(rootView);
        tv_server = (TextView) rootView.findViewById(R.id.tv_server);
        tv_shop_car = (TextView) rootView.findViewById(R.id.tv_shop_car);
        tv_add_shop_car = (TextView) rootView.findViewById(R.id.tv_add_shop_car);
        tv_buy = (TextView) rootView.findViewById(R.id.tv_buy);
    }
}
