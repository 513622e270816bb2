/*
 * Hosts the result pages for a search keyword passed in the launch Intent, either as five tabbed
 * fragments in a ViewPager or as one goods or brand fragment placed in a container. initView reads
 * the extras once, picks the layout mode from them and wires two listeners. The page listener
 * keeps pageType in step with the visible tab. Pressing the keyboard's search action posts that
 * pageType on the shared bus, so the matching fragment can reload with the box's current text. The
 * static start methods build the Intent whose extras initView expects.
 */
package com.garvetra.app_user.ui.client.home.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.user.fans.PersonListFragment;
import com.tamsiree.rxui.view.tablayout.TGlideTabLayout;
import com.wb.base.enums.PageType;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;

import java.util.ArrayList;

public class AllSearchActivity extends BaseActivity {


    @BindView(R.id.edt_search_info)
    EditText etSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TGlideTabLayout tablayout;
    /**
     * Replaced in initView; only the tabbed mode fills it and hands it to the tab layout.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Last page type set by a mode branch or by the pager listener; it is what the search action
     * posts.
     */
    private PageType pageType;
    /**
     * Empty or null selects the tabbed layout; "goods" or "brand" selects a single fragment.
     */
    private String showOnlyFrag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allsearch;
    }

    private FragmentManager supportFragmentManager;

    @Override
    protected void initView() {


        String keyword = getIntent().getStringExtra("keyword");
        showOnlyFrag = getIntent().getStringExtra("showOnlyFrag");
        etSearch.setText(keyword);

        fragments = new ArrayList<>();
        supportFragmentManager = getSupportFragmentManager();
        // A missing extra gives null, which TextUtils.isEmpty treats like "", so a launch with ""
        // and a launch without the extra both land here.
        if (TextUtils.isEmpty(showOnlyFrag)) {
            fragments.add(new SearchGoodsFragment());
            fragments.add(new SearchBrandFragment(keyword, ""));
            fragments.add(new SearchLocationFragment(keyword));
            fragments.add(SearchStoreFragment.getSearchStoreFragment());
            fragments.add(PersonListFragment.getSearPersonListFragment(PageType.搜索用户));


            // Titles are matched to fragments by position, so both lists must keep the same order
            // and length.
            tablayout.setViewPager(viewpager, new String[]{"商品", "品牌商", "本地生活", "店铺","用户"}, this, fragments);
        } else {
            // Any other non-empty value matches neither branch and adds no fragment.
            if ("goods".equals(showOnlyFrag)) {
                pageType = PageType.搜索商品;
                container.setVisibility(View.VISIBLE);
                // cateId is read from the extras only here and in the brand branch; the
                // four-argument start is the one that supplies it.
                supportFragmentManager.beginTransaction().add(R.id.container,
                        SearchGoodsFragment.getSearchGoodsFragment(getIntent().getStringExtra("cateId"))).commit();
                tablayout.setVisibility(View.GONE);
            } else if ("brand".equals(showOnlyFrag)) {
                pageType = PageType.搜索品牌商;
                String cateId = getIntent().getStringExtra("cateId");
                container.setVisibility(View.VISIBLE);
                supportFragmentManager.beginTransaction().add(R.id.container, new SearchBrandFragment(keyword, cateId)).commit();
                tablayout.setVisibility(View.GONE);
            }

        }

        // Returning false leaves the editor's own handling of the action in place.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // notify the page of the current tab to search again
                BusProvider.getInstance().post(pageType);

            }

            return false;
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Indices follow the order the fragments were added; for example, scrolling while
                // page 1 shows sets the brand type that SearchBrandFragment.refresh reacts to.
                if (position == 0) {
                    pageType = PageType.搜索商品;
                } else if (position == 1) {
                    pageType = PageType.搜索品牌商;
                } else if (position == 2) {
                    pageType = PageType.搜索本地生活;
                } else if (position == 3) {
                    pageType = PageType.搜索店铺;
                }else if (position == 4) {
                    pageType = PageType.搜索用户;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * Leaves cateId unset, so a single-fragment mode then reads null for it.
     */
    public static void start(Context context, String keyword, String showOnlyFrag) {
        Intent starter = new Intent(context, AllSearchActivity.class);
        starter.putExtra("keyword", keyword);
        starter.putExtra("showOnlyFrag", showOnlyFrag);
        context.startActivity(starter);
    }

    public static void start(Context context, String keyword, String showOnlyFrag, String cateId) {
        Intent starter = new Intent(context, AllSearchActivity.class);
        starter.putExtra("keyword", keyword);
        starter.putExtra("showOnlyFrag", showOnlyFrag);
        starter.putExtra("cateId", cateId);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_back, R.id.edt_search_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.edt_search_info:
                // In tabbed mode a tap on the box does nothing extra; in single-fragment mode it
                // opens SearchActivity to start a new search.
                if (!TextUtils.isEmpty(showOnlyFrag)) {
                    IntentHelper.startActivity(this, SearchActivity.class);
                }
                break;
        }
    }

    /**
     * Reads the live text, so it reflects edits made after launch rather than the keyword extra.
     */
    public String getKeyword() {
        return etSearch.getText().toString();
    }
}
