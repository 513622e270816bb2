/*
 * Static screen that inflates its layout and sets the title to 创业加盟 (business franchising);
 * initView and initData do nothing.
 */
package com.garvetra.app_user.ui.set;

import com.garvetra.app_user.R;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class JohnUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_john_us_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("创业加盟").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
