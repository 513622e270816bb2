/*
 * Shows the promotion order details as a tab pager with four tabs, one PromotionListFragment for
 * each order status, each created through getPromotionListFragment with its status value.
 */
package com.garvetra.app_user.ui.client.mine.star.promotion;

import androidx.fragment.app.Fragment;

import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class PromotionDetailActivity extends BaseTabPagerActivity {
    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "待结算", "已结算", "已失效"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // This order follows getTitles entry by entry: index 1 holds the second title and the 待结算
        // status. Adding or moving a tab therefore means changing both lists in step.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(PromotionListFragment.getPromotionListFragment(BaseEnumManager.PromotionOrderStatus.全部));
        fragmentList.add(PromotionListFragment.getPromotionListFragment(BaseEnumManager.PromotionOrderStatus.待结算));
        fragmentList.add(PromotionListFragment.getPromotionListFragment(BaseEnumManager.PromotionOrderStatus.已结算));
        fragmentList.add(PromotionListFragment.getPromotionListFragment(BaseEnumManager.PromotionOrderStatus.已失效));
        return fragmentList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("推广订单明细")
                .builder();
    }
}
