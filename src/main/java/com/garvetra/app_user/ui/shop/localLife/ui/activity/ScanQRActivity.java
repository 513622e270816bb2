package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import android.content.Intent;

import com.garvetra.app_user.ui.shop.localLife.ui.vh.ScanQRVH;

import function.utils.ToastUtils;

public class ScanQRActivity extends BaseScanQRActivity<ScanQRVH> {

    @Override
    protected void initDatas() {
        super.initDatas();
        setTitle("扫一扫");
    }
    @Override
    public void onResultBarCode(String code) {
        // Shows the decoded text in a toast, hands it back as "scanResult" (what the order detail
        // screen redeems) and then closes the scanner.
        super.onResultBarCode(code);
        System.out.println("=======>"+code);
        ToastUtils.show(code);
        setResult(RESULT_OK, new Intent().putExtra("scanResult", code));
        finish();

    }
}
