/*
 * Hosts the order tabs: a pager of five OrderListFragment instances, one per OrderType, with a
 * search box and a title-bar link to the refund list. The search box sends no request itself. On
 * the search action it hands the keyword to callback1, which is whichever fragment last became
 * visible and registered itself.
 */
package com.garvetra.app_user.ui.client.mine.order;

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

public class OrderManageActivity extends BaseTabPagerActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    private BaseEnumManager.OrderType orderType;

    /**
     * Set by the visible OrderListFragment. It stays null until a fragment registers, and while it
     * is null, searches are dropped.
     */
    private ICallback1<String> callback1;

    public static void showOrderManageActivity(Context context, BaseEnumManager.OrderType orderType) {
        Intent intent = new Intent(context, OrderManageActivity.class);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    public void setCallback1(ICallback1<String> callback1) {
        this.callback1 = callback1;
    }

    private String getKeyWord() {
        return etSearch.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage_layout;
    }

    @Override
    protected String[] getTitles() {
        // The titles are listed in the same order as the fragments built in fragmentClasses.
        return new String[]{"全部", "待发货", "待收货", "待评价", "已完成"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.全部));
        fragments.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.待发货));
        fragments.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.待收货));
        fragments.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.待评价));
        fragments.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.已完成));

        return fragments;
    }

    @Override
    protected void initView() {
        super.initView();

        // The optional OrderType extra picks the starting tab. Its type value is used directly as
        // the pager index, so it has to match the tab's position in fragmentClasses. Without the
        // extra, the first tab (全部) is shown.
        orderType = (BaseEnumManager.OrderType) getIntent().getSerializableExtra("orderType");
        if (orderType != null) {
            viewPager.setCurrentItem(orderType.type);
        } else {
            viewPager.setCurrentItem(0);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action forwards the keyword. Returning false leaves the editor's
                // default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (callback1 != null)
                        callback1.callback(getKeyWord());
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {

        // The right-hand title text opens ReturnOrderListActivity.
        NavigationBar.getInstance(this).setTitle("我的订单").setRightText("退款/售后").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivity(OrderManageActivity.this, ReturnOrderListActivity.class);
            }
        }).builder();
    }
}
