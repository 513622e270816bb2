/*
 * Hosts the local life coupon orders as five tabs, each a LocalLifeOrderFragment filtered by one
 * order status. getTitles and fragmentClasses must stay in the same order, because each tab title
 * pairs with the fragment at the same position.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.ui.shop.localLife.ui.activity.fragment.LocalLifeOrderFragment;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 本地生活券订单
 */
public class LocalLifeOrderActivity extends BaseTabPagerActivity {

    /**
     * Holds the tab fragments; fragmentClasses appends to this list instead of rebuilding it.
     */
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected String[] getTitles() {
        // Five titles for five fragments; adding a status means adding a title and a fragment at
        // the same index.
        return new String[]{"全部", "待使用", "待评价", "已完成", "已过期"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.全部));
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.待使用));
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.待评价));
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.已完成));
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.已过期));
        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("本地生活券订单")
                .builder();
    }

}
