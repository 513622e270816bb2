/*
 * Hosts the life-order lists as four tabs in a pager. Titles from getTitles match fragments from
 * fragmentClasses by position. The first tab comes from the launching Intent's index extra, which
 * onCreate stores before calling super.onCreate so that setCurrentPosition can return it.
 */
package com.garvetra.app_user.ui.client.mine.lifeorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * @describe 生活订单列表
 */
public class LifeOrderActivity extends BaseTabPagerActivity {
    private int mIndex;

    /**
     * index picks the first tab, following getTitles: 0 all, 1 pending payment, 2 to use, 3
     * completed.
     */
    public static void start(Context context, int index) {
        Intent starter = new Intent(context, LifeOrderActivity.class);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        super.initView();
        // With four pages, a limit of three keeps every tab's fragment alive while any other tab
        // is shown.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("index")) {
            // Without the extra, mIndex stays 0 and the all-orders tab opens.
            mIndex = intent.getIntExtra("index", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setCurrentPosition() {
        return mIndex;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "待付款", "待使用", "已完成"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(AllOrderListFragment.newInstance());
        fragments.add(PayOrderListFragment.newInstance());
        fragments.add(UseOrderListFragment.newInstance());
        fragments.add(AfterSaleOrderListFragment.newInstance());
        return fragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("生活订单")
                .builder();
    }

    @Override
    protected boolean hideLastDivider() {
        return true;
    }

}
