/*
 * Shows the user's wallet balance and opens the recharge or withdraw screen from its two buttons.
 * The views of fragment_balance are reached through BalanceVH as mVH. Each time the fragment
 * becomes visible, it posts to the balance endpoint and writes the returned money into tv_amount,
 * so the figure is fetched again after the user comes back from either screen.
 */
package com.garvetra.app_user.ui.wallet.ui.fragment;

import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.bean.vo.WalletVO;
import com.garvetra.app_user.ui.wallet.ui.activity.RechargeActivity;
import com.garvetra.app_user.ui.wallet.ui.activity.WithdrawActivity;
import com.garvetra.app_user.ui.wallet.ui.vh.BalanceVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.base.BaseFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

/**
 * 余额界面
 */
public class BalanceFragment extends BaseFragment<BalanceVH> {


    /**
     * Returns a fresh instance with no arguments, so all displayed data comes from doLoad.
     */
    public static BalanceFragment getInstance() {
        BalanceFragment fragment = new BalanceFragment();
        return fragment;
    }


    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    protected void initDatas() {

    }

    /**
     * Both buttons only start an activity and pass no extras. The balance is refreshed by
     * onSupportVisible, not by any result from those screens.
     */
    @Override
    protected void initEvents() {
        //充值
        mVH.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(RechargeActivity.class);
            }
        });
        // 提现
        mVH.withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(WithdrawActivity.class);
            }
        });

    }

    /**
     * Loads on every visibility change rather than once in initDatas, so each visit sends a new
     * request.
     */
    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        doLoad();
    }

    /**
     * A successful response with null data shows a toast instead of the amount, and an
     * unsuccessful one shows the server's message. The amount is rounded down and written without
     * a currency symbol.
     */
    private void doLoad() {

        //余额礼物币
        IRequest.post(getActivity(), ApiConstants.余额礼物币.getUrl())
                .execute(new AbstractResponse<RSBase<WalletVO>>() {
                    @Override
                    public void onSuccess(RSBase<WalletVO> result) {

                        if (result.isSuccess()) {
                            if (result.getData() != null)
                                mVH.tv_amount.setText(MoneyUtils.getDoubleMoneyRoundDownWithOutSymbol(result.getData().getMoney()));
                            else
                                IShowToast("数据获取失败");

                        } else {
                            IShowToast(result.getMsg());
                        }

                    }
                });

    }

}
