/*
 * Shows a screen of four titled tabs over a view pager, with a location label. initDatas starts
 * location first, then builds four OrderListFragment pages, all of type 全部, and hands them with
 * their titles to the pager adapter and the tab layout held by mVH. Each location result is stored
 * in AppContext, where FranchiseeVideoApi reads the coordinates for its requests, and the country
 * is shown in tv_local. A failed location attempt shows a toast. onDestroy stops the location
 * client if one was obtained.
 */
package com.garvetra.app_user.ui.shop.discount.activity;

import androidx.fragment.app.Fragment;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.location.BMapRxHelper;
import com.garvetra.app_user.ui.client.mine.order.OrderListFragment;
import com.garvetra.app_user.ui.shop.discount.vh.NearDiscountVH;
import com.wb.base.adapter.ViewPagerAdapter;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;

import function.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NearDiscountActivity extends BaseActivity<NearDiscountVH> {
    /**
     * Tab titles, matched by index with mFragments, so the two lists must keep the same length and
     * order.
     */
    private List<String> mDatas = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Integer> mCount = new ArrayList<>();
    private ViewPagerAdapter mAdapter;
    /**
     * Set only when createBDLocation hands over its client, so it can still be null when onDestroy
     * runs.
     */
    private LocationClient mLocationClient;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        startLocation();

        mDatas.add("全部");
        mDatas.add("美食");
        mDatas.add("娱乐");
        mDatas.add("休闲");

        mFragments.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.全部));
        mFragments.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.全部));
        mFragments.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.全部));
        mFragments.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.全部));

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Titles and fragments are passed together, so the page at index i gets title i.
        mAdapter.setFragmentList(mFragments, mDatas);
        mVH.vp_content.setAdapter(mAdapter);
        // The tab layout gets the same titles as the adapter, as an array.
        mVH.layout_tab.setViewPager(mVH.vp_content, mDatas.toArray(new String[0]));
    }

    private void startLocation() {
        BMapRxHelper.createBDLocation(locationClient -> {
            mLocationClient = locationClient;
            LocationClientOption option = new LocationClientOption();
            //可选，设置定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置返回定位结果的百度经纬度坐标系
            option.setCoorType("bd09ll");
            //可选，设置定位间隔为3秒
            option.setScanSpan(3 * 1000);
            //可选，设置是否返回定位结果中的地址信息
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            //启动定位服务
            locationClient.start();
        }).subscribe(bdLocation -> {
            AppContext.getInstance().setBdLocation(bdLocation);
            // The label shows the country from the result, followed by a fixed 10 km radius text.
            mVH.tv_local.setText(bdLocation.getCountry() + "|附近10km");

        }, throwable -> {
            ToastUtils.show("位置信息获取失败");
        });
    }

    @Override
    protected void onDestroy() {
        // Stops location updates only if a client was ever obtained.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_near_discount;
    }
}
