/*
 * Shows two tabbed pages, direct-run stores and franchise stores, in a ViewPager with a sliding
 * tab strip. initView builds both fragments in title order and gives them to MyPagerAdapter. The
 * tab strip is then bound to the pager with the same titles.
 */
package com.garvetra.app_user.ui.client.brand;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.brand.fragment.JMDFragment;
import com.garvetra.app_user.ui.client.brand.fragment.ZYDFragment;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 直营加盟店
 */
public class StoreListActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled once in initView. Its order must match mTitles, because both are indexed by page
     * position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Used as the tab labels, as the fragments' getInstance arguments and as the page titles.
     */
    private final String[] mTitles = {
            "直营店", "加盟店"
    };
    private MyPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("直营加盟店")
                .builder();
    }

    @Override
    protected void initView() {
        // The index 0 and 1 here line up each fragment with its tab title.
        mFragments.add(ZYDFragment.getInstance(mTitles[0]));
        mFragments.add(JMDFragment.getInstance(mTitles[1]));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // Must run after the pager has its adapter, so the tabs are built from the adapter's
        // pages.
        tablayout.setViewPager(viewpager, mTitles);
    }

    @Override
    protected void initData() {

    }

    /**
     * 启动这个Activity的最合适的方式
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, StoreListActivity.class);
        context.startActivity(starter);
    }

    /**
     * Serves the fragments and titles from the activity's fields. The page count follows
     * mFragments, so adding a page also needs a matching title.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title array has exactly two entries, so each position must be below the fragment
            // count of two.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
