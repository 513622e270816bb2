/*
 * Shows the shop's goods promotions as two tabs, live-stream flash sale and time-limited sale,
 * under a transparent status bar. Each tab is a LiveSaleByGAFragment for its activity type.
 */
package com.garvetra.app_user.ui.shop.goods.activity;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.ui.shop.goods.fragment.LiveSaleByGAFragment;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class ShopGoodsActivityActivity extends BaseTabPagerActivity {

    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"直播商品秒杀", "商品限时抢购"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Pages are appended in the same order as getTitles, so index 0 is the live flash-sale tab
        // and index 1 the time-limited sale.
        arrayList.add(LiveSaleByGAFragment.newInstance(BaseEnumManager.ShopGoodsActivityType.直播秒杀));
        arrayList.add(LiveSaleByGAFragment.newInstance(BaseEnumManager.ShopGoodsActivityType.限时抢购));
        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("商品活动").builder();
    }
}
