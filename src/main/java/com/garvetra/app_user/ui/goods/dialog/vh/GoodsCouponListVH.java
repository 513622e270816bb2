/*
 * Binds the goods coupon list dialog layout to a window. The constructor looks up the coupon list
 * and the close icon once, and callers then reach both views through public fields.
 */
package com.garvetra.app_user.ui.goods.dialog.vh;

import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GoodsCouponListVH extends BasicViewHolder {

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_goods_coupon_list;
    }


    public GoodsCouponListVH(Window rootView) {
        super(rootView);
        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
    }

    public RecyclerView swipe_target;
    public ImageView iv_close;
}
