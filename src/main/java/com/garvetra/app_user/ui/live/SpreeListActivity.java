/*
 * Shows the activity_spree_list layout; the title bar, view setup and data hooks that BaseActivity
 * requires are left empty.
 */
package com.garvetra.app_user.ui.live;

import com.garvetra.app_user.R;

import function.base.activity.BaseActivity;

public class SpreeListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_spree_list;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
