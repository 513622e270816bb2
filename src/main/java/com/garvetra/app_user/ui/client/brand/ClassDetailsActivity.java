/*
 * Shows one category: the intent's "title" becomes the navigation bar title, and a list fragment
 * for the intent's "id" fills the frame layout.
 */
package com.garvetra.app_user.ui.client.brand;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.brand.fragment.ClassifyListFragment;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class ClassDetailsActivity extends BaseActivity {
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_details;
    }

    @Override
    protected void setTitleBar() {
        // A missing title shows as "null", because it is concatenated with an empty string.
        String name = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        NavigationBar.getInstance(this)
                .setTitle(name + "")
                .builder();
    }

    @Override
    protected void initView() {
        // Uses the id read in setTitleBar, so it relies on setTitleBar running before initView.
        switchFragment(R.id.framelayout, ClassifyListFragment.getClassifyListFragment(id));

    }

    @Override
    protected void initData() {

    }
}
