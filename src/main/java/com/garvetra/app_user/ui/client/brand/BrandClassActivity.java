/*
 * Shows a screen titled from the "title" intent extra and fills R.id.framelayout with a
 * SearchBrandFragment built from the "id" extra.
 */
package com.garvetra.app_user.ui.client.brand;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.home.search.SearchBrandFragment;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class BrandClassActivity extends BaseActivity {

    /**
     * Assigned in setTitleBar and read in initView, so it only holds the extra when setTitleBar
     * has run first.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_details;
    }

    @Override
    protected void setTitleBar() {
        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        NavigationBar.getInstance(this).setTitle(title).builder();
    }

    @Override
    protected void initView() {
        switchFragment(R.id.framelayout,new SearchBrandFragment("",id));
    }

    @Override
    protected void initData() {

    }



}
