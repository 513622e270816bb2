/*
 * Shows a three-tab pager screen under a navigation bar titled by setTitleBar, filling the base
 * tab-pager hooks: getTitles supplies the tab labels and fragmentClasses supplies the pages. The
 * live-sale, goods-discount and local-life-coupon pages are paired with titles by position.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.ui.shop.localLife.ui.activity.fragment.GoodsDiscountFragment;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.fragment.LiveSaleFragment;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.fragment.LocalLifeCouponFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class ActivityResponsedActivity extends BaseTabPagerActivity {
    /**
     * Page list handed back to the base class; filled only inside fragmentClasses.
     */
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }
    @Override
    protected String[] getTitles() {
        // Title i labels the fragment added i-th in fragmentClasses, so both orders must change
        // together.
        return new String[]{"直播商品秒杀","商品优惠券","本地生活券"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Each call appends new instances to the same field list and returns that list.
        arrayList.add(LiveSaleFragment.newInstance());
        arrayList.add(GoodsDiscountFragment.newInstance());
        arrayList.add(LocalLifeCouponFragment.newInstance());
        return arrayList;
    }
    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("活动应答")
                .builder();
    }
}
