/*
 * Hosts one tab or three list tabs in a ViewPager, chosen from the PageType passed in the launch
 * Intent. showFansListActivity puts userId and pageType into the extras, and initData reads them
 * back. initData then sets isShowFans before it builds the titles and fragments, and that order is
 * required because getTitles and fragmentClasses both branch on the flag. The pager adapter pairs
 * each title with a fragment by index, and the tab strip is hidden when only one page exists.
 */
package com.garvetra.app_user.ui.user.fans;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.wb.base.enums.PageType;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseActivity;
import function.utils.ArrayUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class FansListActivity extends BaseActivity {

    /**
     * True only when the page title contains "粉丝". It then selects a single user tab in place of
     * the three tabs for users, brands and shops.
     */
    private boolean isShowFans;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String userId;
    private PageType pageType;
    protected BaseFragmentPagerAdapter pageAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void showFansListActivity(Context context, String userId, PageType pageType) {
        Intent intent = new Intent(context, FansListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fanslist;
    }



    /**
     * The order of these titles must match the order of the fragments in fragmentClasses, because
     * the adapter pairs them by index.
     */
    protected String[] getTitles() {
        if (isShowFans) {
            return new String[]{"用户"};
        }
        return new String[]{"用户", "品牌商", "店铺"};
    }

    /**
     * Appends to the fragments field instead of a new list; initData calls it once per activity
     * instance.
     */
    protected ArrayList<Fragment> fragmentClasses() {
        if (isShowFans) {
            fragments.add(PersonListFragment.newInstance(userId, pageType));
        } else {
            fragments.add(PersonListFragment.newInstance(userId, pageType));
            fragments.add(BrandFansFragment.newInstance(userId, pageType));
            fragments.add(ShopFansFragment.newInstance(userId, pageType));
        }
        return fragments;
    }

    @Override
    protected void setTitleBar() {
        // Falls back to the Intent when initData has not yet set pageType, so the title can be
        // built whichever of the two runs first.
        if (pageType == null) {
            pageType = (PageType) getIntent().getSerializableExtra("pageType");
        }

        NavigationBar.getInstance(this).setTitle(pageType.getTitle()).builder();
    }

    @Override
    protected void initView() {


    }




    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        pageType = (PageType) getIntent().getSerializableExtra("pageType");

        // For example, a title containing "粉丝" gives an index of 0 or more and a single tab; any
        // other title gives -1 and all three tabs.
        int index = pageType.getTitle().indexOf("粉丝");
        if (index != -1) {
            isShowFans = true;
        }

        String[] titles = getTitles();
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringList(titles), fragmentClasses());
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

        if (isShowFans){
            tabLayout.setVisibility(View.GONE);//显示粉丝列表时隐藏tabLayout.
        }
    }
}
