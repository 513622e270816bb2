/*
 * Hub screen for gift packages: it only sets its title and, through three click listeners, opens
 * AppointmentPackageListActivity, BusinessCircleGiftPackageScanActivity or ChargeOffListActivity,
 * one per entry view. It keeps no state and sends no requests itself.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity;

import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh.GiftPackageBookingVerificationVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;

public class GiftPackageBookingVerificationActivity extends BaseActivity<GiftPackageBookingVerificationVH> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_package_booking_verification;
    }

    @Override
    protected void initDatas() {
        setTitle("大礼包预约及核销");
    }

    @Override
    protected void initEvents() {
        mVH.ll_big_pag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry starts its screen through IStartActivity with no extras, so the
                // target screens get no data from here.
                IStartActivity(AppointmentPackageListActivity.class);
            }
        });
        mVH.ll_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(BusinessCircleGiftPackageScanActivity.class);
            }
        });
        mVH.ll_use_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(ChargeOffListActivity.class);
            }
        });
    }
}
