/*
 * Shows one of four tab fragments in R.id.fl_main_content and keeps the bottom TextView tabs in
 * step with it. Tab clicks, the first start, the "select_home" intent and the SELECT_HOME_PAGE
 * event all go through selectTab. selectTab creates the fragment on first use, swaps it in, makes
 * it the only visible fragment and recolors the tabs. The activity registers with the event bus in
 * initView and unregisters in onDestroy.
 */
package com.garvetra.app_user.ui.client;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandMainFragment;
import com.garvetra.app_user.ui.client.home.fragment.HomeFragmentV1;
import com.garvetra.app_user.ui.client.mine.MineFragment;
import com.garvetra.app_user.ui.life.activity.fragment.LifeMainFragment;
import com.wb.base.util.Event;
import com.wb.base.util.EventBusUtils;
import com.wb.base.util.EventCode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import function.base.activity.BaseActivity;

/**
 * Main screen: the bottom navigation bar with the home, local-life, brand and mine tabs. The
 * "select_home" keyword and the SELECT_HOME_PAGE event select the home tab.
 */
public class UserMainActivity extends BaseActivity {

    private static final String SELECT_HOME = "select_home";

    /**
     * Indexed the same way as mTabs and createTab: 0 home, 1 life, 2 brand, 3 mine. A slot stays
     * null until its tab is first selected, so a tab that is never opened never creates its
     * fragment.
     */
    private final Fragment[] mFragments = new Fragment[4];
    private TextView[] mTabs;
    /**
     * Stays null until the first selectTab, which is how initData tells a first start apart from a
     * later intent.
     */
    private Fragment mCurrentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_main;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView() {
        mTabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_life),
                findViewById(R.id.tab_brand), findViewById(R.id.tab_mine)};
        for (int i = 0; i < mTabs.length; i++) {
            // A copy of the loop counter, so each listener keeps its own tab index.
            final int index = i;
            mTabs[i].setOnClickListener(v -> selectTab(index));
        }
        EventBusUtils.register(this);
    }

    /**
     * Runs on create and again for each new intent: the first start, and "select_home", show the
     * home tab.
     */
    @Override
    protected void initData() {
        if (mCurrentFragment == null || SELECT_HOME.equals(getIntent().getStringExtra(IntentHelper.KEYWORD))) {
            selectTab(0);
        }
    }

    /**
     * Valid indexes are 0 to 3; any other value throws at the array lookup. Selecting the tab
     * already shown switches it in again and refreshes the hints and colors.
     */
    public void selectTab(int index) {
        if (mFragments[index] == null) {
            mFragments[index] = createTab(index);
        }
        switchFragment(R.id.fl_main_content, mFragments[index]);
        // Applies queued fragment transactions now, so the fragment is attached before it gets its
        // visibility hint below.
        getSupportFragmentManager().executePendingTransactions();
        mCurrentFragment = mFragments[index];
        // the tabs load their data when they become visible to the user
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                // Exactly one created fragment gets true; slots still null are skipped.
                fragment.setUserVisibleHint(fragment == mCurrentFragment);
            }
        }
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_ff6582 : R.color.color_999999));
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new LifeMainFragment();
            case 2:
                return new BrandMainFragment();
            case 3:
                return new MineFragment();
            // Only index 0 reaches this branch, since selectTab fails on any index outside 0 to 3
            // before calling here.
            default:
                return new HomeFragmentV1();
        }
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<?> event) {
        // Other event codes are ignored. MAIN delivery keeps the fragment switch on the UI thread.
        if (event.getEventCode() == EventCode.SELECT_HOME_PAGE) {
            selectTab(0);
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
