/*
 * Wallet screen with two swipeable pages, current balance and amount pending settlement, shown as
 * BalanceFragment and FutureBalanceFragment in a ViewPager with SmartTabLayout tabs. initView sets
 * an empty TitleBar listener, styles the system bars with ImmersionBar, then builds the pager.
 * setTitleBar is empty; the screen's title bar is the TitleBar from the layout, not NavigationBar.
 */
package com.garvetra.app_user.ui.brand.mine.wallet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.mine.wallet.fragment.FutureBalanceFragment;
import com.garvetra.app_user.ui.wallet.ui.fragment.BalanceFragment;

import function.base.activity.BaseActivity;

public class UserWalletActivity extends BaseActivity {

    @BindView(R.id.layout_wallet_card)
    SmartTabLayout viewPagerTab;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_wallet;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // All three callbacks are empty, so taps on the left button, the title and the right
        // button have no effect here.
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Sets a white navigation bar and dark status bar icons. Where dark icons are not
        // supported, ImmersionBar tints the status bar with alpha 0.2 instead.
        ImmersionBar.with(this).navigationBarColor("#FFFFFF").statusBarDarkFont(true, 0.2f).init();
        initTabLayout();
    }

    @Override
    protected void initData() {

    }

    private void initTabLayout() {
        // FragmentPagerItems pairs each tab title with a fragment class, and the adapter creates
        // each fragment from its class when the pager needs it.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("当前余额", BalanceFragment.class)
                        .add("待结算金额", FutureBalanceFragment.class)
                        .create());
        // The adapter must be set before setViewPager, because SmartTabLayout builds its tabs from
        // the pager's adapter.
        viewPager.setAdapter(adapter);

        viewPagerTab.setViewPager(viewPager);
    }
}
