/*
 * Shows two tabs, 推荐商品 and 热销商品, each holding a GoodsListFragment built for the matching PageType.
 * The factory returns a pager fragment with no arguments.
 */
package com.garvetra.app_user.ui.client.shop.fragment;

import androidx.fragment.app.Fragment;

import com.wb.base.enums.PageType;

import function.base.fragment.BaseTabPagerFragment;

import java.util.ArrayList;

public class ShopGoodsListFragment extends BaseTabPagerFragment {

    public static ShopGoodsListFragment getShopGoodsListFragment() {
        ShopGoodsListFragment shopGoodsListFragment = new ShopGoodsListFragment();
        return shopGoodsListFragment;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"推荐商品","热销商品"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order must match getTitles: index 0 is 推荐商品 and index 1 is 热销商品.
        fragments.add(GoodsListFragment.getGoodsListFragment(PageType.推荐商品));
        fragments.add(GoodsListFragment.getGoodsListFragment(PageType.热销商品));
        return fragments;
    }
}
