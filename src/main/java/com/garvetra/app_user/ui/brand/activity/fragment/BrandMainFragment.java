/*
 * Builds the brand home screen. The first time the page becomes visible, it wires up the search
 * entry, the collapsing header and pull-to-refresh, then requests home data through BrandApi. The
 * response callback parses a BrandMain and redraws the banner, the category grid, the live and
 * popular sections, and a tab pager with one BrandListFragment per category. loadType is state
 * shared between the code that starts a request and the callback: only an initial or retry load
 * pushes its result into the state layout, while a pull-to-refresh just ends the refresh animation
 * and redraws.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.Category;
import com.garvetra.app_user.ui.brand.activity.BrandListActivity;
import com.garvetra.app_user.ui.brand.activity.BrandSearchActivity;
import com.garvetra.app_user.ui.brand.api.BrandApi;
import com.garvetra.app_user.ui.brand.model.Banner;
import com.garvetra.app_user.ui.brand.model.BrandMain;
import com.garvetra.app_user.ui.brand.view.BrandLiveView;
import com.garvetra.app_user.ui.brand.view.HotGalleryView;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.StringUtil;
import com.garvetra.app_user.view.CategoryGridView;
import com.garvetra.app_user.view.search.SearchView;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.util.AnalysisUtil;

import function.base.fragment.BaseFragment;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.status.OnRetryListener;
import function.utils.ContextUtil;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.viewpager.BqViewPager;

import java.util.ArrayList;

public class BrandMainFragment extends BaseFragment {

    /**
     * loadType holds one of these two values. The response callback updates the full-page state
     * layout only for INIT_LOAD, so a failed pull-to-refresh leaves the current content on screen.
     */
    public static final int INIT_LOAD = 1;
    public static final int REFRESH_LOAD = 2;

    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.smart_tab_layout)
    public SmartTabLayout smartTabLayout;
    @BindView(R.id.viewPager)
    public BqViewPager viewPager;
    @BindView(R.id.x_banner)
    XBanner banner;
    @BindView(R.id.categoryGridView)
    CategoryGridView categoryGridView;
    @BindView(R.id.brandLiveView)
    BrandLiveView brandLiveView;
    @BindView(R.id.hotBrandView)
    HotGalleryView hotBrandView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.top_page_info)
    View topPageInfo;
    @BindView(R.id.top_search_btn)
    View topSearchBtn;
    @BindView(R.id.brand_gallery)
    TextView brandGallery;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * 默认加载
     */
    public int loadType = INIT_LOAD;
    /**
     * Guards the lazy setup in setUserVisibleHint, so listeners are attached and the first request
     * is sent once, however often visibility toggles.
     */
    boolean isInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retry from the state layout goes through initHomeData, which shows the loading state
        // again and resets loadType so the retried result reaches the state layout.
        setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                initHomeData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void initHomeData() {
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        // Reset here because an earlier pull-to-refresh leaves loadType at REFRESH_LOAD.
        loadType = INIT_LOAD;
        // 获取主页数据
        getHomeData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setup waits until the page is first shown to the user rather than running in initView.
        if (isVisibleToUser && !isInit) {
            isInit = true;
            initSearchView();
            initRefreshLayout();
            initHomeData();
        }
    }

    @Override
    protected void initView() {
    }

    private void initSearchView() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.INSTANCE.reportData("brand_search");
                BrandSearchActivity.start(getContext(), "");
            }
        };
        EditText editText = searchView.getEditText();
        // The field acts only as a button. With focus and cursor disabled, a tap opens
        // BrandSearchActivity with an empty keyword instead of typing here. The top search button
        // shares the same listener and analytics event.
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(onClickListener);
        topSearchBtn.setOnClickListener(onClickListener);
        editText.setHint("请输入关键字");

        int height = 200;
        // offsetY is the collapse distance at which the header effects reach their end, in the
        // pixels DensityUtil returns for 100.
        int offsetY = DensityUtil.dip2px(getContext(), height / 2);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the header is fully expanded and negative while it
                // collapses, so rate grows from 0. Example with offsetY 300: an offset of -150
                // gives rate 0.5, alpha 0.5 and text size 18 - 1.5 = 16.5.
                float rate = (float) -verticalOffset / offsetY;
                topSearchBtn.setAlpha(rate);

                float texSize = 18f - (3 * rate);
                // From rate 1 onward, that is an offset at or beyond offsetY, the title stays at
                // 15.
                if (texSize < 15f) {
                    texSize = 15f;
                }
                brandGallery.setTextSize(texSize);
            }
        });

    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.brand_main_layout;
    }


    private void getHomeData() {
        // The callback can run after the view bindings are cleared, which nulls
        // smartRefreshLayout. The early return keeps it from touching released views.
        BrandApi brandApi = new BrandApi(getActivity(), (BaseRestApi apiInfo) -> {

            if (smartRefreshLayout == null) {
                return;
            }
            // Runs for every response, so a refresh spinner stops whether the load succeeded or
            // failed.
            smartRefreshLayout.finishRefresh(true);
            DataStatus dataStatus = ApiHelper.getDataStatus(apiInfo);
            // Only a status of 2 is parsed. If parsing yields null, the status becomes 3, so the
            // state layout does not treat the response as a success.
            if (dataStatus.getStatus() == 2) {
                BrandMain BrandMain = JSONUtils.getObject(apiInfo.responseData, BrandMain.class);
                if (BrandMain != null) {
                    //首页主体内容绘制
                    drawMainView(BrandMain);
                } else {
                    // 数据为空
                    dataStatus.setStatus(3);
                }
            }

            // 初始加载时更新状态
            if (loadType == INIT_LOAD) {
                updateLoadingStatus(dataStatus);
            }
        });
        brandApi.getBrandHomeData();
    }

    /**
     * Every section is hidden first and shown again only when the new data has content for it, so
     * a section missing from a later load disappears on refresh.
     */
    private void drawMainView(BrandMain BrandMain) {
        // 首先将所有view隐藏
        banner.setVisibility(View.GONE);
        categoryGridView.setVisibility(View.GONE);
        brandLiveView.setVisibility(View.GONE);
        hotBrandView.setVisibility(View.GONE);

        if (BrandMain != null) {
            //首页banner 广告
            drawBanner(BrandMain.spaceAdvertise);
            if (ListUtil.isNotEmpty(BrandMain.iconCategories)) {
                categoryGridView.setVisibility(View.VISIBLE);
                categoryGridView.setData(BrandMain.iconCategories);
                categoryGridView.setOnItemClickListener((view, item, dataIndex) -> {
                    Activity activity = ContextUtil.getActivity(getContext());
                    // A MoreCategory tile passes null as the category, so BrandListActivity opens
                    // without one. Any other tile passes its own category.
                    Intent intent = BrandListActivity.getIntent(activity, (item instanceof CategoryGridView.MoreCategory) ? null : item, "");
                    activity.startActivity(intent);

                    AnalysisUtil.INSTANCE.reportData("brand_classify");
                });
            }

            // 品牌直播
            if (ListUtil.isNotEmpty(BrandMain.brandLive)) {
                brandLiveView.setData(BrandMain.brandLive);
                brandLiveView.setVisibility(View.VISIBLE);
            }

            // 人气品牌数据
            if (ListUtil.isNotEmpty(BrandMain.popularityBrand)) {
                hotBrandView.setData(BrandMain.popularityBrand);
                hotBrandView.setVisibility(View.VISIBLE);
            }

            // 推荐品牌
            drawRecommendBrandList(BrandMain.categories);
        }
    }

    /**
     * Fills the tab pager with one BrandListFragment per category. When there are no categories,
     * it stretches the header area to the coordinator's height instead.
     */
    private void drawRecommendBrandList(ArrayList<Category> categories) {
        // getChildFragmentManager throws once the fragment is detached, and a late response can
        // arrive after that.
        if (!isAdded()) {
            return;
        }
        if (ListUtil.isNotEmpty(categories)) {
            // Clears a minimum height left by an earlier load that had no categories.
            topPageInfo.setMinimumHeight(0);
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    Category category = categories.get(position);
                    BrandListFragment fragment = new BrandListFragment();
                    fragment.setIsViewPager(true);
                    fragment.setShowFirstRowTopDivider(false);
                    fragment.setCategoryId(category.id);
                    return fragment;
                }

                @Override
                public int getCount() {
                    return ListUtil.sizeOf(categories);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    Category category = categories.get(position);
                    return category != null ? category.name : "";
                }

                @Override
                public long getItemId(int position) {
                    // FragmentPagerAdapter tags cached fragments by item id. Adding this adapter's
                    // hash makes the ids differ from the previous adapter's after a refresh, so
                    // old pages holding old category ids are not reused.
                    return super.getItemId(position) + this.hashCode();
                }
            });

            smartTabLayout.setViewPager(viewPager);
            viewPager.showPage(0);
        } else {
            // Posted so the coordinator layout has been measured before its height is copied.
            topPageInfo.post(() -> topPageInfo.setMinimumHeight(coordinatorLayout.getMeasuredHeight()));
        }
    }

    /**
     * Does nothing when there are no ads, because drawMainView has already hidden the banner.
     */
    private void drawBanner(ArrayList<Banner> spaceAdvertise) {
        if (ListUtil.isNotEmpty(spaceAdvertise)) {
            banner.setVisibility(View.VISIBLE);
            banner.setBannerData(R.layout.banner_image, spaceAdvertise);
            banner.loadImage((banner, model, view, position) -> {
                SuperShapeImageView img_banner = view.findViewById(R.id.img_banner);
                Banner xBannerBean = (Banner) model;
                ImageLoader.loadImage(getActivity(), img_banner, xBannerBean.material, R.mipmap.home_banner);
            });

            //设置广告图片点击
            banner.setOnItemClickListener((banner, model, view, position) -> {
                Banner bannerModel = (Banner) model;
                // An ad without a target URL only reports the click event. An ad with one also
                // opens WebViewActivity, titled with the ad name.
                if (StringUtil.isNotEmpty(bannerModel.materialUrl)) {
                    WebViewActivity.start(getActivity(), bannerModel.advertiseName, bannerModel.materialUrl);
                }

                AnalysisUtil.INSTANCE.reportData("brand_banner");
            });
        }
    }

    private void initRefreshLayout() {
        // The home page has no paging, so only pull-down refresh is enabled.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marks the load as a refresh, so the callback skips the state layout and only
                // ends the refresh.
                loadType = REFRESH_LOAD;
                getHomeData();
            }
        });
    }
}
