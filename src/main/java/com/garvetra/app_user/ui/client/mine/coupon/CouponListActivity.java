/*
 * Hosts three coupon tabs under a title bar, each tab a CouponListFragment for one coupon type.
 * The titles array and the fragment list are matched by position, so their order and length must
 * stay in step.
 */
package com.garvetra.app_user.ui.client.mine.coupon;

import androidx.fragment.app.Fragment;

import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class CouponListActivity extends BaseTabPagerActivity {
    @Override
    protected String[] getTitles() {
        return new String[]{"品牌商优惠券", "店铺优惠券", "全品类券" };
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment receives its type through its arguments, and the type decides which list
        // request it makes.
        fragments.add(CouponListFragment.getCouponListFragment(BaseEnumManager.CouponType.品牌商优惠券));
        fragments.add(CouponListFragment.getCouponListFragment(BaseEnumManager.CouponType.店铺优惠券));
        fragments.add(CouponListFragment.getCouponListFragment(BaseEnumManager.CouponType.全品类券));


        return fragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("优惠券")
                .builder();
    }
}
