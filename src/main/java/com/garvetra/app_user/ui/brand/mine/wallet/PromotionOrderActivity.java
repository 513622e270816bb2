/*
 * Tabbed page of promotion order details. Four fixed titles sit beside four
 * PromotionOrderItemFragment instances, and each fragment is created with the PageType code for
 * all, pending settlement, settled or expired orders.
 */
package com.garvetra.app_user.ui.brand.mine.wallet;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.ui.brand.mine.wallet.fragment.PromotionOrderItemFragment;
import com.wb.base.enums.PageType;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class PromotionOrderActivity extends BaseTabPagerActivity {

    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "待结算", "已结算", "已失效"};
    }

    /**
     * Fragments are added in the same order as the titles in getTitles, each with the PageType
     * code for its tab.
     */
    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        arrayList.add(PromotionOrderItemFragment.newInstance(PageType.带货订单明细_全部.getCode()));
        arrayList.add(PromotionOrderItemFragment.newInstance(PageType.带货订单明细_待结算.getCode()));
        arrayList.add(PromotionOrderItemFragment.newInstance(PageType.带货订单明细_已结算.getCode()));
        arrayList.add(PromotionOrderItemFragment.newInstance(PageType.带货订单明细_已失效.getCode()));
        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("推广订单明细").builder();
    }
}
