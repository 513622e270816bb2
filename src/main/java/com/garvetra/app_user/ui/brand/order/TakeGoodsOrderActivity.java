/*
 * Shows a tabbed pager of four order-detail lists whose titles mean all, pending settlement,
 * settled and expired. Each tab is an OrderItemFragment built with the matching PageType code, so
 * titles and fragments line up by index.
 */
package com.garvetra.app_user.ui.brand.order;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.ui.brand.order.fragment.OrderItemFragment;
import com.wb.base.enums.PageType;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

//带货订单明细
public class TakeGoodsOrderActivity extends BaseTabPagerActivity {
    /**
     * Holds the tab fragments; fragmentClasses appends to this list and returns the same list.
     */
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "待结算", "已结算", "已失效"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_全部.getCode()));
        arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_待结算.getCode()));
        arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_已结算.getCode()));
        arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_已失效.getCode()));
        return arrayList;
    }


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("带货订单明细").builder();
    }
}
