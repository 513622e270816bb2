/*
 * Shows the pending settlement amount. It calls the same wallet endpoint as the balance screen but
 * reads getPendingMoney instead of getMoney and writes it into tv_money. The request runs each
 * time the fragment becomes visible, and the views come from fragment_jsje through JSJEFVH.
 */
package com.garvetra.app_user.ui.wallet.ui.fragment;

import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.bean.vo.WalletVO;
import com.garvetra.app_user.ui.wallet.ui.vh.JSJEFVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.base.BaseFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

/**
 * 待结算金额界面
 */
public class JSJEFragment extends BaseFragment<JSJEFVH> {


    /**
     * Returns a fresh instance with no arguments, so all displayed data comes from doLoad.
     */
    public static JSJEFragment getInstance() {
        JSJEFragment fragment = new JSJEFragment();
        return fragment;
    }


    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_jsje;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initEvents() {

        mVH.btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        doLoad();
    }

    /**
     * Handled like the balance screen: null data on success toasts a fixed message, failure toasts
     * the server's message, and the amount is rounded down without a currency symbol.
     */
    private void doLoad() {

        //余额礼物币
        IRequest.post(getActivity(), ApiConstants.余额礼物币.getUrl())
                .execute(new AbstractResponse<RSBase<WalletVO>>() {
                    @Override
                    public void onSuccess(RSBase<WalletVO> result) {

                        if (result.isSuccess()) {
                            if (result.getData() != null)
                                mVH.tv_money.setText(MoneyUtils.getDoubleMoneyRoundDownWithOutSymbol(result.getData().getPendingMoney()));
                            else
                                IShowToast("数据获取失败");

                        } else {
                            IShowToast(result.getMsg());
                        }

                    }
                });

    }

}
