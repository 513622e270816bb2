/*
 * Hosts the order-management screen: a tab pager of five order-list fragments, one per order
 * status, under a search box and a title bar whose right-hand action opens the refund/after-sales
 * list. The caller picks the starting tab through the orderType extra. The search box filters
 * nothing itself; it forwards the typed keyword to whichever listener was registered through
 * setCallback1.
 */
package com.garvetra.app_user.ui.shop.order;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.callback.ICallback1;
import function.utils.customtext.ClearEditText;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 订单管理
 */
public class ShopOrderManageActivity extends BaseTabPagerActivity {

    /**
     * Puts the enum under the orderType key, which initView reads back with getSerializableExtra;
     * a null orderType opens the first tab.
     */
    public static void showOrderManageActivity(Context context, BaseEnumManager.OrderType orderType) {
        Intent intent = new Intent(context, ShopOrderManageActivity.class);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    private BaseEnumManager.OrderType orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage_layout;
    }

    @Override
    protected String[] getTitles() {
        // Titles are matched to fragments by position, so this order must stay the same as the
        // list built in fragmentClasses.
        String[] titles = new String[]{"全部","待发货","待收货","待评价","已完成"};
        return titles;
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ShopOrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.全部));
        fragments.add(ShopOrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.待发货));
        fragments.add(ShopOrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.待收货));
        fragments.add(ShopOrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.待评价));
        fragments.add(ShopOrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.已完成));
        return fragments;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The enum's type field is used directly as the pager index, so it must lie in 0..4 to
        // match the five tabs; for example, 待发货 only lands on its own tab if its type is 1.
        orderType = (BaseEnumManager.OrderType) getIntent().getSerializableExtra("orderType");
        if (orderType != null) {
            viewPager.setCurrentItem(orderType.type);
        } else {
            viewPager.setCurrentItem(0);
        }
        // On the keyboard's search action the current text is handed to callback1 if one is
        // registered; with none set, the search is dropped.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (callback1 != null) {
                        callback1.callback(getKeyWord());
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the keyword is sent.
                return false;
            }
        });
    }

    private String getKeyWord() {
        return etSearch.getText().toString();
    }

    /**
     * Single listener slot: a later setCallback1 call replaces the earlier listener rather than
     * adding another.
     */
    private ICallback1<String> callback1;

    public void setCallback1(ICallback1<String> callback1) {
        this.callback1 = callback1;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("我的订单")
                .setRightText("退款/售后")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.startActivity(ShopOrderManageActivity.this, ShopReturnOrderListActivity.class);
                    }
                })
                .builder();
    }
}
