/*
 * Shows a detail screen whose data comes from one request and falls back to the empty-state
 * template whenever there is nothing to show. initEvents sends a request with the loading
 * indicator on and shows the empty template when the result is not successful. doLoadData stores a
 * successful non-null payload in mDatas; a null payload or a failed result shows the empty
 * template, and a failure also toasts the server message. onReload picks mode 1 while mDatas is
 * null and mode 3 afterwards, and only mode 1 lets the response state switch the state layout.
 */
package com.garvetra.app_user.ui.brand.goods;

import android.os.Bundle;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.goods.viewholder.SampleVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

public class SampleActivity extends BaseActivity<SampleVH> {

    /*========== Data ==========*/
    private Object mDatas;

    /*========== Override ==========*/
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle intentExtras) {
        super.initIntentExtras(intentExtras);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.goods_activity_sample;
    }

    @Override
    protected void initDatas() {
        setTitle("详情标题");
    }

    @Override
    protected void initEvents() {
        // This request's result only decides whether to show the empty template; a successful
        // result is not stored.
        IRequest.post(this, "url", "dto")
                .loading(true)
                .execute(new AbstractResponse<RSBase<Object>>() {
                    @Override
                    public void onSuccess(RSBase<Object> result) {
                        if (!result.isSuccess()) {
                            mStateLayoutManager.showEmpty(); // 显示无数据模板
                        }
                    }
                });
    }

    /*========== Network Request ==========*/

    /**
     * 获取网络数据
     */
    private void doLoadData(int loading) {
        IRequest.post(this, "url", "dto").loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<Object>>() {
                    @Override
                    public void onSuccess(RSBase<Object> result) {
                        if (result.isSuccess()) {
                            // A successful response without data is treated like an empty result,
                            // not an error.
                            if (result.getData() != null) {
                                mDatas = result.getData();
                            } else {
                                mStateLayoutManager.showEmpty(); // 显示无数据模板
                            }
                        } else {
                            IShowToast(result.getMsg());
                            mStateLayoutManager.showEmpty(); // 显示无数据模板
                        }
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only the first load (mode 1) changes the state layout. A reload with
                        // data already stored leaves the screen as it is.
                        if (1 == loading) {
                            setStateLayout(result);
                        }
                    }
                });
    }

    /*========== Callback ==========*/
    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: on the first reload mDatas is null, so mode 1 is used. After a payload arrives,
        // later reloads use mode 3.
        doLoadData(mDatas == null ? 1 : 3);
    }

}
