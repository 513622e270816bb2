/*
 * A text view that shows a one-character badge for a coupon type, with fixed labels for types 1
 * and 2.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CouponIconView extends AppCompatTextView {

    public CouponIconView(Context context) {
        super(context);
    }

    public CouponIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCouponType(int couponType) {
        // Any other type leaves the existing text unchanged.
        if (couponType == 1) {

            setText("代");
        } else if (couponType == 2) {

            setText("团");

        }
    }
}
