/*
 * Shows search results for a keyword in two tabs, one listing shops and one listing goods tickets,
 * under a search bar that reopens the search input. initData copies the keyword and city id from
 * the intent into fields. initViewPager and initFakeSearchBar, run from onCreate after
 * super.onCreate, read those fields, so the fragments and the bar see whatever values the fields
 * hold at that point. The tab layout takes its labels from the pager adapter's page titles.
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
import com.garvetra.app_user.ui.life.activity.fragment.SearchGoodsTicketListFragment;
import com.garvetra.app_user.ui.life.activity.fragment.SearchShoppingListFragment;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.TitleBarHelper;
import com.garvetra.app_user.view.search.FakeSearchBar;

import function.base.activity.BaseActivity;
import function.data.KeyAndValue;
import function.widget.viewpager.BqViewPager;

import java.util.ArrayList;

public class LifeSearchResultActivity extends BaseActivity {

    @BindView(R.id.smart_tab_layout)
    public SmartTabLayout smartTabLayout;
    @BindView(R.id.viewPager)
    public BqViewPager viewPager;
    private String keyWord = "";
    private String cityId = "";
    private FakeSearchBar fakeSearchBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewPager();
        initFakeSearchBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_search_result_layout;
    }

    @Override
    public boolean isWithStateLayout() {
        return super.isWithStateLayout();
    }

    @Override
    protected void setTitleBar() {
        // Adds the bar layout that initFakeSearchBar later looks up by id.
        TitleBarHelper.addTitleBarView(this, R.layout.fake_search_bar);
    }

    @Override
    protected void initView() {

    }

    private void initFakeSearchBar() {
        // findViewById returns null if the bar from setTitleBar is not yet in the view hierarchy,
        // so this must run after it.
        fakeSearchBar = findViewById(R.id.fakeSearchBar);
        fakeSearchBar.setKeyWord(keyWord);
        // Tapping the bar reopens the search input, with its animated start, carrying the keyword
        // currently in the bar and the same city id.
        fakeSearchBar.setFakeOnclickListener(v -> {
            String keyword = fakeSearchBar.getKeyword();
            LifeSearchActivity.start(LifeSearchResultActivity.this, keyword, cityId);
        });
    }

    @Override
    protected void initData() {
        String keyWord = getIntent().getStringExtra("keyWord");
        String cityId = getIntent().getStringExtra("cityId");
        this.keyWord = keyWord;
        this.cityId = cityId;
    }

    private void initViewPager() {
        ArrayList<KeyAndValue<String, Class<? extends Fragment>>> tabArray = new ArrayList<>();
        tabArray.add(new KeyAndValue<>("找商户", SearchShoppingListFragment.class));
        tabArray.add(new KeyAndValue<>("找团购", SearchGoodsTicketListFragment.class));
        viewPager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is a new instance made by reflection from the tab's class, which needs
                // a public no-argument constructor, and is then given the keyword and city id. A
                // class that is neither search fragment, or a failure to create one, yields null.
                try {
                    KeyAndValue<String, Class<? extends Fragment>> keyAndValue = tabArray.get(position);
                    Fragment fragment = keyAndValue.value.newInstance();
                    if (fragment instanceof SearchShoppingListFragment) {
                        SearchShoppingListFragment fragmentEx = (SearchShoppingListFragment) fragment;
                        fragmentEx.setKeyword(keyWord);
                        fragmentEx.setCityId(cityId);
                        return fragmentEx;
                    } else if (fragment instanceof SearchGoodsTicketListFragment) {
                        SearchGoodsTicketListFragment fragmentEx = (SearchGoodsTicketListFragment) fragment;
                        fragmentEx.setKeyword(keyWord);
                        fragmentEx.setCityId(cityId);
                        return fragmentEx;
                    }
                    return null;
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public int getCount() {
                return ListUtil.sizeOf(tabArray);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The position indexes tabArray directly, so titles follow the order the tabs were
                // added: shops first, goods tickets second.
                return tabArray.get(position).key;
            }
        });
        smartTabLayout.setViewPager(viewPager);
        viewPager.showPage(0);
    }

    /**
     * initData reads these extras back under the same two keys.
     */
    public static Intent getIntent(Context context, String keyWord, String cityId) {
        return new Intent(context, LifeSearchResultActivity.class)
                .putExtra("keyWord", keyWord)
                .putExtra("cityId", cityId);
    }
}
