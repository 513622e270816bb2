/*
 * Shows a brand list hosted in a BrandListFragment declared in the layout, seeded from intent
 * extras with a category, keyword and sort order, beneath a search bar showing the keyword. When
 * the filter view is enabled, its callback pushes a new category, fee range and order into the
 * fragment and reloads it; otherwise the filter view is hidden.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.Category;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandListFragment;
import com.garvetra.app_user.ui.brand.view.filter.BrandFilterView;
import com.garvetra.app_user.util.StringUtil;
import com.garvetra.app_user.util.TitleBarHelper;
import com.garvetra.app_user.view.search.FakeSearchBar;

import function.base.activity.BaseActivity;

public class BrandListActivity extends BaseActivity {
    private BrandListFragment brandListFragment;
    public FakeSearchBar fakeSearchBar;
    @BindView(R.id.brandFilterView)
    public BrandFilterView brandFilterView;

    private Category category;
    private String keyWord;
    /**
     * Defaults to "RECOMMEND_BRAND" when the extra is absent or empty.
     */
    private String orderBy;
    private boolean isShowFilterView;

    @Override
    protected int getLayoutId() {
        return R.layout.brand_list_layout;
    }

    @Override
    protected void setTitleBar() {
        TitleBarHelper.addTitleBarView(this, R.layout.fake_search_bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields used below are filled in initData, so this code relies on the base onCreate
        // having already called it; the fragment comes from the layout and exists once the content
        // view is set.
        brandListFragment = (BrandListFragment) getSupportFragmentManager().findFragmentById(R.id.brand_fragment);
        // A null category sends an empty category id.
        brandListFragment.setCategoryId(category != null ? category.id : "");
        brandListFragment.setKeyword(keyWord);
        brandListFragment.setOrderBy(orderBy);
        // Found directly rather than bound, since the search bar is added as the title bar in
        // setTitleBar.
        fakeSearchBar = (FakeSearchBar) findViewById(R.id.fakeSearchBar);
        fakeSearchBar.setKeyWord(keyWord);
        fakeSearchBar.setHint("请输入关键字");

        if (isShowFilterView) {
            brandFilterView.setVisibility(View.VISIBLE);
            brandFilterView.initData(category, orderBy);
            brandFilterView.setBrandFilterViewCallBack(new BrandFilterView.BrandFilterViewCallBack() {
                // The orderBy parameter shadows the field, so the activity's own orderBy keeps its
                // launch value while the fragment receives the new one.
                @Override
                public void callBack(String categoryId, int minFee, int maxFee, String orderBy) {
                    brandListFragment.setCategoryId(categoryId);
                    brandListFragment.setMinInvestmentExpenses(minFee);
                    brandListFragment.setMaxInvestmentExpenses(maxFee);
                    brandListFragment.setOrderBy(orderBy);
                    brandListFragment.reload();
                }
            });
        } else {
            brandFilterView.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        category = intent.getParcelableExtra("category");
        keyWord = intent.getStringExtra("keyWord");
        orderBy = intent.getStringExtra("orderBy");
        orderBy = StringUtil.isEmpty(orderBy) ? "RECOMMEND_BRAND" : orderBy;
        // A missing extra means the filter view is shown.
        isShowFilterView = intent.getBooleanExtra("isShowFilterView", true);
    }

    public static Intent getIntent(Context context, Category category, String keyWord, String orderBy, boolean isShowFilterView) {
        return new Intent(context, BrandListActivity.class)
                .putExtra("category", category)
                .putExtra("keyWord", keyWord)
                .putExtra("orderBy", orderBy)
                .putExtra("isShowFilterView", isShowFilterView);
    }

    /**
     * Shorthand for the recommended order with the filter view shown.
     */
    public static Intent getIntent(Context context, Category category, String keyWord) {
        return getIntent(context, category, keyWord, "RECOMMEND_BRAND", true);
    }
}
