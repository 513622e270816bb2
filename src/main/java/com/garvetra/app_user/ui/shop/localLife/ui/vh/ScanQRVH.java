/*
 * Only names the scan layout; the constructor looks up no views of its own.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.vh;

import android.view.ViewGroup;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class ScanQRVH extends BasicViewHolder {

    public ScanQRVH(ViewGroup rootView) {
        super(rootView);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_scan_q_r;
    }


}
