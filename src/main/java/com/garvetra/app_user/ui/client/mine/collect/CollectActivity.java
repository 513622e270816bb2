/*
 * Shows the user's favourites as a two-tab screen built on a tab-pager base activity. The first
 * tab lists shops and the second lists goods. getTitles and fragmentClasses give their entries in
 * matching order, shop first and goods second, so the two must be kept in step when a tab is added
 * or moved.
 */
package com.garvetra.app_user.ui.client.mine.collect;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class CollectActivity extends BaseTabPagerActivity {

    /**
     * Launches the screen from the given Context without adding any extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"店铺", "商品"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CollectShopListFragment.newInstance());
        fragments.add(CollectGoodsListFragment.newInstance());
        return fragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("我的收藏")
                .builder();
    }

    @Override
    protected boolean setViewPagerEnabled() {
        return false;
    }

    @Override
    protected boolean hideLastDivider() {
        return true;
    }

}
