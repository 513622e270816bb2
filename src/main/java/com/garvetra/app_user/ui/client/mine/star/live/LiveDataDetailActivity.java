/*
 * Shows the activity_live_data_detail layout under a fixed title; initView and initData do
 * nothing, so the screen shows only what the layout itself defines.
 */
package com.garvetra.app_user.ui.client.mine.star.live;

import com.garvetra.app_user.R;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class LiveDataDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_data_detail;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("直播数据总揽")
                .builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
