/*
 * Reuses the inherited QR scanner under the title 核销大礼包; once a code is read, it prints the text,
 * shows it in a toast and closes the screen.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity;

import com.garvetra.app_user.ui.shop.localLife.ui.activity.BaseScanQRActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.vh.ScanQRVH;

import function.utils.ToastUtils;

public class BusinessCircleGiftPackageScanActivity extends BaseScanQRActivity<ScanQRVH> {

    @Override
    protected void initDatas() {
        super.initDatas();
        setTitle("核销大礼包");
    }

    @Override
    public void onResultBarCode(String result) {
        super.onResultBarCode(result);
        // The base handler runs first, then the scanned text is logged and shown, and finish ends
        // the screen after one scan.
        System.out.println("=======>" + result);
        ToastUtils.show(result);
        finish();
    }

}
