/*
 * View holder for the gift package booking and verification screen. It names its layout and looks
 * up three LinearLayout entries once in the constructor, exposing them as public fields for the
 * screen to use.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GiftPackageBookingVerificationVH extends BasicViewHolder {
    public LinearLayout ll_big_pag;
    public LinearLayout ll_use;
    public LinearLayout ll_use_history;

    public GiftPackageBookingVerificationVH(ViewGroup view) {
        super(view);

        ll_big_pag = view.findViewById(R.id.ll_big_pag);
        ll_use = view.findViewById(R.id.ll_use);
        ll_use_history = view.findViewById(R.id.ll_use_history);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_package_booking_verification;
    }
}
