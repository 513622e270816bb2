/*
 * Collects the cardholder name and card number and stops with a toast if either is empty. It then
 * forwards both, plus the pay password it received under BindingBankActivity.PASSWORK, to
 * BindingBankActivity.
 */
package com.garvetra.app_user.ui.bank.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.bank.ui.vh.AddBankVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;

import function.utils.ToastUtils;

/**
 * 添加银行卡
 */
public class AddBankActivity extends BaseActivity<AddBankVH> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initDatas() {
        setTitle("添加银行卡");

    }

    @Override
    protected void initEvents() {
        mVH.addbank_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is checked before the number, so only the first missing value is
                // reported.
                if (Utils.isEmpty(mVH.addbank_name.getText().toString())) {
                    ToastUtils.show("请输入持卡人姓名");
                    return;
                }
                if (Utils.isEmpty(mVH.addbank_cardnum.getText().toString())) {
                    ToastUtils.show("请输入银行卡卡号");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(BindingBankActivity.RESULT_NAME, mVH.addbank_name.getText().toString());
                bundle.putString(BindingBankActivity.RESULT_BANK_NO, mVH.addbank_cardnum.getText().toString());
                // The pay password is not entered on this screen; it is relayed unchanged from the
                // intent that opened it.
                bundle.putString(BindingBankActivity.PASSWORK, getIntent().getStringExtra(BindingBankActivity.PASSWORK));
                IStartActivity(bundle, BindingBankActivity.class);
                // Finishing after starting the next screen takes this form off the back stack, so
                // leaving the binding screen skips past it.
                finish();
            }
        });
    }
}
