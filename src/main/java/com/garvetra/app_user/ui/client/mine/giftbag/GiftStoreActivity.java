/*
 * Shows merchants where a gift bag can be used, split into four category tabs over a ViewPager.
 * initView creates one GiftStoreFragment per title in title order, then connects MyPagerAdapter to
 * the ViewPager and the SlidingTabLayout. The adapter takes its page count from mFragments and its
 * titles from mTitles, so the two lists must keep the same length and order.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class GiftStoreActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MyPagerAdapter mAdapter;
    /**
     * Filled once in initView; index i holds the fragment for mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The tab titles; their order sets the index each fragment is created with.
     */
    private final String[] mTitles = {"全部",
            "美食"
            , "娱乐"
            , "休闲"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftstore;
    }

    @Override
    protected void setTitleBar() {
        // The count in this title is fixed text, not computed from loaded data.
        NavigationBar.getInstance(this).setTitle("可使用商家(58)").builder();
    }

    @Override
    protected void initView() {
        mFragments.add(GiftStoreFragment.getInstance(0, mTitles[0]));
        mFragments.add(GiftStoreFragment.getInstance(1, mTitles[1]));
        mFragments.add(GiftStoreFragment.getInstance(2, mTitles[2]));
        mFragments.add(GiftStoreFragment.getInstance(3, mTitles[3]));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        viewpager.setAdapter(mAdapter);
        // The tab layout is attached after the ViewPager has its adapter and uses the same mTitles
        // array for its labels.
        tablayout.setViewPager(viewpager, mTitles);
    }

    @Override
    protected void initData() {

    }


    /**
     * getItem returns the prebuilt fragments from mFragments instead of creating new ones.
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
            // This reads mTitles directly, so getCount must never go past mTitles.length; here
            // both have four entries.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, GiftStoreActivity.class);
        context.startActivity(starter);
    }
}
