/*
 * Shows three fragment pages in a ViewPager, each with a tab in an XTabLayout. initView builds the
 * pager adapter from getTitles() and fragmentClasses(), which are matched by index. It then sets
 * the adapter on the pager, links the tab layout to the pager, and selects the page given by
 * setCurrentPosition().
 */
package com.garvetra.app_user.ui.brand.activity;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.activity.fragment.GoodsCounponsFragment;
import com.garvetra.app_user.ui.brand.activity.fragment.LiveGoodsFragment;
import com.garvetra.app_user.ui.brand.activity.fragment.LocalLifeFragment;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseTabPagerActivity;
import function.utils.ArrayUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.MyViewPager;

import java.util.ArrayList;

/**
 * 描述：活动的管理
 */
public class EventManagementActivity extends BaseTabPagerActivity {


    /**
     * fragmentClasses() adds to this list and returns it, and the pager adapter is built on that
     * same list.
     */
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected String[] getTitles() {
        // The order must match fragmentClasses(): index 0 goes with LiveGoodsFragment, 1 with
        // GoodsCounponsFragment and 2 with LocalLifeFragment.
        return new String[]{"直播商品秒杀", "商品优惠券", "本地生活券"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        arrayList.add(LiveGoodsFragment.newInstance());
        arrayList.add(new GoodsCounponsFragment());
        arrayList.add(LocalLifeFragment.newInstance());
        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("活动管理").builder();
    }

    @Override
    protected void initView() {
        tabPageIndicator = (XTabLayout) findViewById(R.id.tabLayout);
        viewPager = (MyViewPager) findViewById(R.id.viewPager);
        String[] titles = getTitles();
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringList(titles),
                fragmentClasses());
        viewPager.setAdapter(pageAdapter);
        // A limit equal to the tab count (3) keeps every page alive, so switching tabs does not
        // rebuild the fragments.
        viewPager.setOffscreenPageLimit(getTitles().length);
        // This runs after setAdapter, so the tab layout is built from the pages the adapter
        // already has.
        tabPageIndicator.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(setCurrentPosition());
    }
}
