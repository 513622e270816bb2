/*
 * Confirmation screen shown after a withdrawal request, with only a title and two buttons. One
 * button closes the screen. The other opens the trading record list, where the user can look up
 * the new withdrawal.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.ui.vh.WithDrawSuccessVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;

public class WithDrawSuccessActivity extends BaseActivity<WithDrawSuccessVH> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_draw_success_layout;
    }

    @Override
    protected void initDatas() {
        setTitle("申请提现");
    }

    @Override
    protected void initEvents() {
        mVH.bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to whatever screen started it.
                finish();
            }
        });
        mVH.bt_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(TradingRecordListActivity.class);
            }
        });
    }
}
