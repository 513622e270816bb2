/*
 * Screen for the user's gift currency balance. Each onResume calls doLoad, which sends a GET to an
 * ApiConstants entry with loading(false) and writes the returned data into tv_amount, or shows the
 * server message as a toast when the result reports failure. initEvents links the right title
 * button to the record list, the recharge button to the recharge screen, and the explain icon to a
 * web page.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.ui.vh.GiftCurrencyVH;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

/**
 * 我的礼物币
 */
public class GiftCurrencyActivity extends BaseActivity<GiftCurrencyVH> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_currency;
    }

    @Override
    protected void initDatas() {
        this.setTitle("我的礼物币");
    }

    @Override
    protected void initEvents() {
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(GiftCurrencyRecordListActivity.class);
            }
        });
        mVH.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(GiftCurrencyRechargeActivity.class);
            }
        });
        mVH.ivExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explanation in the in-app WebViewActivity with a fixed title and
                // address.
                WebViewActivity.start(mContext, "礼物币说明", "https://www.baidu.com/");
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading on every resume refreshes the balance after returning from the recharge or
        // record screens, not just on first launch.
        super.onResume();
        doLoad();
    }

    /**
     * 获取我的礼物币
     */
    private void doLoad() {
        IRequest.get(this, ApiConstants.我的礼物币.getUrl()).loading(false).execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase result) {
                if (result.isSuccess()) {
                    // Concatenating with an empty string shows whatever the data holds through its
                    // toString; a null data shows the text null.
                    mVH.tv_amount.setText(result.getData() + "");
                } else {
                    IShowToast(result.getMsg());
                }
            }
        });
    }

}
