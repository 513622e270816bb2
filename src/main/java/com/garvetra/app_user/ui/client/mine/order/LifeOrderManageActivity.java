/*
 * Hosts the life-order tabs under a search box. Each tab is a LifeOrderFragment for one
 * LifeOrderType. The titles and fragment list are built in the same order, so tab index i shows
 * the i-th title. Each fragment registers itself through setCallback1. When the keyboard's search
 * action fires, the current text is passed to that single registered callback.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.wb.base.manager.BaseEnumManager.LifeOrderType;

import function.base.activity.BaseTabPagerActivity;
import function.callback.ICallback1;
import function.utils.customtext.ClearEditText;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class LifeOrderManageActivity extends BaseTabPagerActivity {
    private LifeOrderType orderType;
    /**
     * Holds one listener only; each setCallback1 call replaces the previous one.
     */
    private ICallback1<String> callback1;

    /**
     * The order type passed here chooses the tab that opens first.
     */
    public static void showLifeOrderManageActivity(Context context, LifeOrderType orderType) {
        Intent intent = new Intent(context, LifeOrderManageActivity.class);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    public void setCallback1(ICallback1<String> callback1) {
        this.callback1 = callback1;
    }

    private String getKeyWord(){
        // Returns the raw text, which may be empty, so a blank search is sent on as an empty
        // string.
        return etSearch.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage_layout;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "待使用", "待评价", "已完成", "已过期"};
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order must match getTitles, because tab positions pair each title with the fragment
        // at the same index.
        fragments.add(LifeOrderFragment.getOrderListFragment(LifeOrderType.全部));
        fragments.add(LifeOrderFragment.getOrderListFragment(LifeOrderType.待使用));
        fragments.add(LifeOrderFragment.getOrderListFragment(LifeOrderType.待评价));
        fragments.add(LifeOrderFragment.getOrderListFragment(LifeOrderType.已完成));
        fragments.add(LifeOrderFragment.getOrderListFragment(LifeOrderType.已过期));
        return fragments;
    }

    @Override
    protected void initView() {
        super.initView();
        orderType = (LifeOrderType) getIntent().getSerializableExtra("orderType");
        if (orderType != null) {
            // Uses the type's code as the tab index, which assumes the codes run 0 to 4 in the
            // same order as the tabs. For example, a type with code 2 opens 待评价.
            viewPager.setCurrentItem(orderType.type);
        } else {
            viewPager.setCurrentItem(0);
        }
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (callback1 != null) {
                    callback1.callback(getKeyWord());
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default action handling
            // still runs.
            return false;
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("我的生活订单").builder();
    }
}
