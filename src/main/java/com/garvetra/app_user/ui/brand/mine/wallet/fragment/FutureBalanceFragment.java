/*
 * Shows the wallet's future-balance layout, fm_wallet_future, and opens PromotionOrderActivity
 * through IntentHelper with the fragment's context when the view with id img_back is tapped.
 */
package com.garvetra.app_user.ui.brand.mine.wallet.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.brand.mine.wallet.PromotionOrderActivity;

import function.base.fragment.BaseFragment;

public class FutureBalanceFragment extends BaseFragment {
    @BindView(R.id.txt_money)
    TextView tvMoney;

    /**
     * Needs no arguments, unlike PromotionOrderItemFragment, so a plain constructor call is
     * enough.
     */
    public static FutureBalanceFragment newInstance() {
        return new FutureBalanceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_wallet_future;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Bound by ButterKnife to img_back.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        IntentHelper.startActivity(mContext, PromotionOrderActivity.class);
    }
}
