/*
 * Centered XPopup dialog for confirming a live coupon, built from the live_coupon_confirm_coupon
 * layout. onCreate looks up the title, the close area, the count and price inputs and the submit
 * button once. It then registers this popup as the click listener of the close area and the submit
 * button.
 */
package com.garvetra.app_user.ui.live.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;

/**
 * 直播优惠券确认
 */
public class LiveCouponConfirmPopup extends CenterPopupView implements View.OnClickListener {
    private TextView mTitleTV;
    private LinearLayout mCloseLL;
    private EditText mCouponCountET;
    private EditText mCouponPriceET;
    private Button mSubmitBtn;


    public LiveCouponConfirmPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_coupon_confirm_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTitleTV = findViewById(R.id.txt_title);
        mCloseLL = findViewById(R.id.close_ll);
        mCouponCountET = findViewById(R.id.coupon_count_et);
        mCouponPriceET = findViewById(R.id.coupon_price_et);
        mSubmitBtn = findViewById(R.id.submit_btn);

        mCloseLL.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    /**
     * Both registered views share this one listener, so the branch is chosen by the tapped view's
     * id; tapping the close area dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_ll:
                dismiss();
                break;
        }
    }
}
