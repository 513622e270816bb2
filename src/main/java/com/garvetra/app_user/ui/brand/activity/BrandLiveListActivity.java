/*
 * Hosts BrandLiveListFragment in the fl_content container under a navigation bar titled 品牌直播. The
 * layout comes from getLayoutId, and initData is left empty.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.content.Context;
import android.content.Intent;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandLiveListFragment;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

/**
 * 品牌直播：品牌馆全部品牌直播间的列表（品牌馆首页“品牌直播”的更多）。
 */
public class BrandLiveListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.brand_live_list_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌直播")
                .builder();
    }

    @Override
    protected void initView() {
        // The fragment manager restores an added fragment when the activity is recreated. Adding
        // only when the container is empty keeps a second fragment from stacking on the restored
        // one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new BrandLiveListFragment())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Builds the explicit Intent that opens this screen. It carries no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, BrandLiveListActivity.class);
    }
}
