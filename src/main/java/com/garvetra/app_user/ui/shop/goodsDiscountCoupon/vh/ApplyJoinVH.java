/*
 * View holder for the join-application screen. It names activity_apply_join as its layout and
 * looks up one image, five text inputs and a bottom text view once in the constructor, exposing
 * them as public fields. An id that is absent from the inflated view leaves its field null.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class ApplyJoinVH extends BasicViewHolder {

    public ImageView iv_img;
    public EditText et_can_send;
    public EditText et_univalence;
    public EditText et_send;
    public EditText et_all;
    public EditText et_msg;
    public TextView tv_bottom;

    public ApplyJoinVH(ViewGroup view) {
        super(view);

        iv_img = view.findViewById(R.id.iv_img);
        et_can_send = view.findViewById(R.id.et_can_send);
        et_univalence = view.findViewById(R.id.et_univalence);
        et_send = view.findViewById(R.id.et_send);
        et_all = view.findViewById(R.id.et_all);
        et_msg = view.findViewById(R.id.et_msg);
        tv_bottom = view.findViewById(R.id.tv_bottom);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_join;
    }
}
