/*
 * A LinearLayout listing coupon tags. setData replaces all children with one inflated row per
 * SimpleGoodsTicket. Each row gets the ticket's name, and its couponType is passed to a
 * CouponIconView badge.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.util.ListUtil;

import function.utils.DensityUtil;

import java.util.ArrayList;

public class CouponTagView extends LinearLayout {


    public CouponTagView(Context context) {
        this(context, null);
    }

    public CouponTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dividers appear only between children, not at the ends; the 5 dp padding is converted to
        // pixels for this screen's density.
        setDividerDrawable(new ColorDrawable(Color.TRANSPARENT));
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerPadding(DensityUtil.dip2px(context, 5));
    }

    public void setData(ArrayList<SimpleGoodsTicket> arrayList) {
        // Clearing first means repeated calls replace the rows instead of adding to them.
        removeAllViews();
        for (int i = 0; i < ListUtil.sizeOf(arrayList); i++) {
            addView(createItemView(getContext(), arrayList.get(i)));
        }

    }

    private View createItemView(Context context, SimpleGoodsTicket simpleCoupon) {
        // Passing false for attachToRoot gives the row this layout's params, while setData does
        // the adding.
        View itemView = LayoutInflater.from(context).inflate(R.layout.life_coupon_tag_view, this, false);
        CouponIconView couponIconView = itemView.findViewById(R.id.couponTagView);
        TextView couponDes = itemView.findViewById(R.id.couponDes);
        couponDes.setText(simpleCoupon.couponName);
        couponIconView.setCouponType(simpleCoupon.couponType);
        return itemView;
    }
}
