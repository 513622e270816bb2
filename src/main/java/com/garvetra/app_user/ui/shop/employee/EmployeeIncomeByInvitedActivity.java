/*
 * Shows two tabs, settled income and pending amount, each a SettlementIncomeFragment built with a
 * tab type (1 or 2), a category and a staff id taken from the launching intent. The category also
 * picks the navigation bar title.
 */
package com.garvetra.app_user.ui.shop.employee;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.ui.shop.employee.fragment.SettlementIncomeFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 员工佣金收益
 */
public class EmployeeIncomeByInvitedActivity extends BaseTabPagerActivity {
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Assigned only in setTitleBar, so the fragments get the category from the intent only if the
     * base class calls setTitleBar before fragmentClasses; otherwise they get 0.
     */
    private int mCategory;
    private String staffId;

    private ArrayList<Fragment> arrayList = new ArrayList<>();

    /**
     * The titles pair by position with the two fragments added in fragmentClasses, so the two must
     * change together.
     */
    protected String[] getTitles() {
        return new String[]{
                "已结算收益",
                "待结算金额",
        };
    }
    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        staffId = getIntent().getStringExtra("keyword");

        arrayList.add(SettlementIncomeFragment.newInstance(1, mCategory,staffId));
        arrayList.add(SettlementIncomeFragment.newInstance(2, mCategory,staffId));
        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        mCategory = getIntent().getIntExtra("data", 0);
        // Categories 0, 1 and 2 each set a title; any other value leaves the navigation bar title
        // unset.
        if (mCategory == 0) {//邀请佣金收益
            NavigationBar.getInstance(this).setTitle("邀请佣金收益").builder();
        } else if (mCategory == 1) {//佣金收益
            NavigationBar.getInstance(this).setTitle("佣金收益").builder();
        } else if (mCategory == 2) {
            NavigationBar.getInstance(this).setTitle("佣金支出").builder();
        }

    }
}
