/*
 * Lists stores by category in tabs. getIntent packs the categories, the selected index and the
 * city id into extras, and initData reads them back. onCreate then builds a pager with one
 * StoreListFragment per category, each given its category id and the city id, and selects the
 * index. If the categories list is empty or null, no pager is set up.
 */
package com.garvetra.app_user.ui.life.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.Category;
import com.garvetra.app_user.ui.life.activity.fragment.StoreListFragment;
import com.garvetra.app_user.util.ListUtil;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.viewpager.BqViewPager;

import java.util.ArrayList;

/**
 * 更多品牌 列表
 */
public class StoreListActivity extends BaseActivity {
    
    @BindView(R.id.smart_tab_layout)
    public SmartTabLayout smartTabLayout;
    
    @BindView(R.id.viewPager)
    public BqViewPager viewPager;
    
    /**
     * Tab source: one page per entry, in list order.
     */
    private ArrayList<Category> categories;
    
    /**
     * Position to select first. It is passed to showPage without a range check.
     */
    private int index;

    /**
     * The empty default is replaced in initData by getStringExtra, which yields null when the
     * extra is absent.
     */
    private String cityId = "";
    
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // Uses the categories that initData has already read from the intent.
        drawShoppingList(categories);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.life_shopping_list_layout;
    }
    
    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("全部").builder();
    }
    
    @Override
    protected void initView() {
    
    }
    
    @Override
    protected void initData() {
        Intent intent = getIntent();
        categories = intent.getParcelableArrayListExtra("categories");
        // Falls back to the first tab when no index was passed.
        index = intent.getIntExtra("index", 0);
        cityId = intent.getStringExtra("cityId");
    }
    
    //===================================================跳转===================================================//
    
    /**
     * @param categories 品牌馆分类
     * @param index      当前选中的
     * @param cityId     品牌馆当前的城市的id
     */
    public static Intent getIntent(Context context, ArrayList<Category> categories, int index, String cityId) {
        return new Intent(context, StoreListActivity.class).
            putExtra("categories", categories).
            putExtra("index", index).
            putExtra("cityId", cityId);
    }
    
    private void drawShoppingList(ArrayList<Category> categories) {
        if (ListUtil.isNotEmpty(categories)) {
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // A new fragment is created each time the adapter asks for this position; it
                    // gets its ids through setters.
                    Category category = categories.get(position);
                    StoreListFragment brandListFragment = new StoreListFragment();
                    brandListFragment.setCategoryId(category.id);
                    brandListFragment.setCityId(cityId);
                    return brandListFragment;
                }
                
                @Override
                public int getCount() {
                    return ListUtil.sizeOf(categories);
                }
                
                @Override
                public CharSequence getPageTitle(int position) {
                    Category category = categories.get(position);
                    // A null entry gets an empty tab title.
                    return category != null ? category.name : "";
                }
            });
    
            smartTabLayout.setViewPager(viewPager);
    
            // An index of 2, for example, opens the third category's page.
            viewPager.showPage(index);
        }
    }
}
