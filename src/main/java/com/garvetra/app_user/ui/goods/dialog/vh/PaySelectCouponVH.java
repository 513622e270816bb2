/*
 * Holds the views of the coupon selection dialog shown at payment. The constructor finds the close
 * icon, the coupon list and the confirm button in the given window once, and callers use these
 * public fields afterwards.
 */
package com.garvetra.app_user.ui.goods.dialog.vh;

import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.widget.IButton;

public class PaySelectCouponVH extends BasicViewHolder {
    public PaySelectCouponVH(Window rootView) {
        super(rootView);
        iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        btn_ok = (IButton) rootView.findViewById(R.id.btn_ok);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_goods_pay_select_coupon_list;
    }

    public ImageView iv_close;
    public RecyclerView swipe_target;
    public IButton btn_ok;
}
