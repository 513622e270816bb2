/*
 * Wallet screen with two tabs: the current balance and the amount awaiting settlement. The base
 * pager pairs each title with a fragment by position. The title bar's right button opens the
 * trading record list.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.wallet.ui.fragment.BalanceFragment;
import com.garvetra.app_user.ui.wallet.ui.fragment.JSJEFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class WalletActivity extends BaseTabPagerActivity {

    @Override
    protected String[] getTitles() {
        // The order must match fragmentClasses: index 0 goes with BalanceFragment and index 1 with
        // JSJEFragment.
        return new String[]{"当前余额", "待结算金额"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // Fragments come from each class's getInstance factory and are not built directly.
        mFragments.add(BalanceFragment.getInstance());
        mFragments.add(JSJEFragment.getInstance());
        return mFragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("我的钱包").setRightText("交易记录").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivity(WalletActivity.this,TradingRecordListActivity.class);

            }
        }).builder();
    }
}
