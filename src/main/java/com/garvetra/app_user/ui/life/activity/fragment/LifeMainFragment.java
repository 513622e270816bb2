/*
 * Builds the local-life home page: it finds the device location, resolves a city, then makes one
 * home-data request whose result fills the banner, the middle banner, the category grid, the gift
 * block, the recommendation strip and a tabbed pager of store lists. Work starts lazily the first
 * time the fragment becomes visible. A first location request, whether it succeeds or fails, sets
 * up the search box and pull-to-refresh, then starts a second location request whose ad code is
 * looked up through searchCity before initHomeData runs. mCityId is shared state: it is saved in
 * app preferences, sent with the home request, and passed to the search screen, the store list
 * screen and each tab fragment. Picking a city in LocationActivity updates it and reloads, and
 * loadType decides whether a response updates the full-page status layout or only ends
 * pull-to-refresh.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CityBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.Category;
import com.garvetra.app_user.ui.brand.model.Banner;
import com.garvetra.app_user.ui.life.activity.LifeSearchActivity;
import com.garvetra.app_user.ui.life.activity.LocationActivity;
import com.garvetra.app_user.ui.life.activity.StoreListActivity;
import com.garvetra.app_user.ui.life.api.LifeApi;
import com.garvetra.app_user.ui.life.model.LifeMain;
import com.garvetra.app_user.ui.life.view.HomeBigGiftView;
import com.garvetra.app_user.ui.life.view.OverflowRecommendView;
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
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.AspectRatioLayout;
import function.widget.viewpager.BqViewPager;

import java.util.ArrayList;

public class LifeMainFragment extends BaseFragment {
    /**
     * Only responses to an INIT_LOAD request update the status layout. REFRESH_LOAD responses just
     * end the pull-to-refresh and redraw on success.
     */
    public static final int INIT_LOAD = 1;
    public static final int REFRESH_LOAD = 2;
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.x_banner)
    XBanner banner;
    @BindView(R.id.categoryGridView)
    CategoryGridView categoryGridView;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.overflowRecommendView)
    OverflowRecommendView overflowRecommendView;
    @BindView(R.id.smart_tab_layout)
    public SmartTabLayout smartTabLayout;
    @BindView(R.id.viewPager)
    public BqViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;


    @BindView(R.id.top_page_info)
    View topPageInfo;

    @BindView(R.id.middle_banner_box)
    View middle_banner_box;
    @BindView(R.id.middle_banner)
    ImageView middle_banner;

    @BindView(R.id.homeBigGiftView)
    HomeBigGiftView homeBigGiftView;

    @BindView(R.id.video_box)
    AspectRatioLayout video_box;

    /**
     * initHomeData sets this to INIT_LOAD and pull-to-refresh sets it to REFRESH_LOAD. It is read
     * when a response arrives, so the request started last decides how every later response is
     * shown.
     */
    public int loadType = INIT_LOAD;
    /**
     * Starts empty and is reset to empty when location fails. Whatever value it holds is sent with
     * each home request and read at click time by search and the category grid.
     */
    private String mCityId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry shows the loading state again and repeats the home request with the
                // current mCityId, without looking up the location again.
                initHomeData();
            }
        });

    }

    @Override
    protected void initData() {



    }

    private void initHomeData() {

        // The loading state is shown and loadType is set before the request, so the response
        // updates the status layout.
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());

        loadType = INIT_LOAD;

        getHomeData();
    }

    @Override
    protected void initView() {

        tv_city.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            // Request code 9998 is matched in onActivityResult, which reads the chosen city from
            // the result.
            startActivityForResult(intent, 9998);
        });

    }

    /**
     * @Description  定位详情
     */
    private CityBean.AreaPositionBean city;
    private void getLocationInfo() {

        MapLocationUtil
                .getInstance(getActivity())
                .startLocation(this, new MapLocationUtil.LocationCallBack() {
                        @Override
                        public void onSuccess(AMapLocation aMapLocation) {



                            // If the ad code is missing, no city lookup is made and the home data
                            // is loaded with the current mCityId.
                            if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getAdCode())) {
                                // searchCity calls initHomeData whether the lookup succeeds or
                                // fails, so both branches here end in a home load.
                                String cityCode = aMapLocation.getAdCode();
                                searchCity(cityCode);
                            } else {
                                initHomeData();
                            }
                            MapLocationUtil.getInstance(getActivity()).stopLocation();

                        }

                        @Override
                        public void onError(int errorCode, String errorInfo) {
                            // On error the label gets a fixed city name, and the city id is
                            // cleared both here and in preferences, so the home page loads with an
                            // empty id.
                            tv_city.setText("上海");
                            mCityId = "";
                            AppContext.getInstance().getAppPref().saveCityId("");
                            initHomeData();
                            MapLocationUtil.getInstance(getActivity()).stopLocation();

                        }
                });
    }


    private void searchCity(String cityCode ) {
        LifeApi lifeOrderApi = new LifeApi(getActivity(), apiData -> {
            // If the lookup fails, the page still loads with the current mCityId. If it succeeds,
            // the page loads with the returned city's id when it has one.
            if (ApiHelper.filterError(apiData)) {
                if (apiData.responseData != null) {
                    // The parsed city is stored in this.city. The id and the label are updated
                    // separately, so a city with a name but no id changes the label and keeps the
                    // previous mCityId.
                    CityBean.AreaPositionBean city = JSONUtils.getObject(apiData.responseData, CityBean.AreaPositionBean.class);
                    if (city != null) {
                        this.city = city;
                        if (!TextUtils.isEmpty(city.id)) {
                            mCityId = city.id;
                            AppContext.getInstance().getAppPref().saveCityId(city.id);

                        }
                        // The callback can arrive after unbind has set tv_city to null, hence the
                        // check.
                        if (tv_city != null && !TextUtils.isEmpty(city.areaName)) {
                            tv_city.setText(city.areaName);
                        }
                    }
                }
                // The page is loaded in both branches, so a failed lookup still shows home data
                // for the current mCityId.
                initHomeData();
            }else{
                initHomeData();
            }

        });

        lifeOrderApi.searchCity(cityCode);

    }

    //Fragment懒加载
    boolean isInit = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // isInit makes sure only the first visible call starts the flow. Later visibility
            // changes do not relocate or reload.
            if (!isInit) {
                isInit = true;
                MapLocationUtil
                        .getInstance(getActivity())
                        .startLocation(this, new MapLocationUtil.LocationCallBack() {
                            @Override
                            public void onSuccess(AMapLocation aMapLocation) {
                                // The result of this first location request is not used. Both
                                // callbacks go on to the same setup, which itself starts the
                                // second request through getLocationInfo.
                                locationBefore();
                            }

                            @Override
                            public void onError(int errorCode, String errorInfo) {
                                locationBefore();

                            }
                        });
            }
        }
    }


    private void locationBefore() {
        // The search box and refresh listener are set up before initSelectCity, whose location
        // lookup ends in the first home load.
        initSearchView();
        initRefreshLayout();
        initSelectCity();
    }


    private void initSearchView() {

        View.OnClickListener onClickListener = (v) -> {

            // The search screen gets an empty keyword and the mCityId value at the moment of the
            // click.
            LifeSearchActivity.start(getContext(),"", mCityId);

            AnalysisUtil.INSTANCE.reportData("Local_life_search");

        };

        EditText editText = searchView.getEditText();

        // Turning off focus and the cursor makes a tap on the field fire the click listener, which
        // opens the search screen instead of typing here.
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        editText.setOnClickListener(onClickListener);

        editText.setHint("请输入关键字");

    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.life_main_layout;
    }

    private void getHomeData( ) {

        LifeApi apiClass = new LifeApi(getActivity(), (apiData -> {

            // The fields are nulled on unbind, so a response that arrives after that is dropped.
            if (smartRefreshLayout == null) {
                return;
            }
            // This ends any pull-to-refresh animation, whichever kind of load started the request.
            smartRefreshLayout.finishRefresh(true);

            DataStatus dataStatus = ApiHelper.getDataStatus(apiData);
            // Only status 2 has a body to parse. When the body cannot be parsed into LifeMain, the
            // status becomes 3 and nothing is drawn.
            if (dataStatus.getStatus() == 2) {
                LifeMain lifeMain = JSONUtils.getObject(apiData.responseData, LifeMain.class);
                if (lifeMain != null) {
                    drawMainView(lifeMain);
                }else{
                    dataStatus.setStatus(3);
                }
            }
            // A failed refresh leaves the status layout and the earlier content unchanged.
            if (loadType == INIT_LOAD) {
                updateLoadingStatus(dataStatus);
            }

        }));

        apiClass.getLifeHomeData(mCityId);


    }

    private void drawMainView(LifeMain lifeMain) {

        // Every optional section is hidden first, so a section missing from this response does not
        // keep showing older content. Each draw step below shows its own section again only when
        // it has data.
        banner.setVisibility(View.GONE);
        video_box.setVisibility(View.GONE);
        middle_banner_box.setVisibility(View.GONE);
        categoryGridView.setVisibility(View.GONE);
        overflowRecommendView.setVisibility(View.GONE);
        homeBigGiftView.setVisibility(View.GONE);

        if (lifeMain != null) {

            drawBanner(lifeMain.spaceAdvertise);
            drawMiddleBanner(lifeMain.middleSpaceAdvertise);
            //中间分类
            if (ListUtil.isNotEmpty(lifeMain.iconCategories)) {
                categoryGridView.setVisibility(View.VISIBLE);
                categoryGridView.setMoreIconResId(R.mipmap.life_categroy_more_icon);
                categoryGridView.setData(lifeMain.iconCategories);
                categoryGridView.setOnItemClickListener((view, category, dataIndex) -> {
                    Activity activity = ContextUtil.getActivity(getContext());
                    int categoryId = 0;
                    // the "more" entry opens the first category
                    if (!(category instanceof CategoryGridView.MoreCategory)) {
                        // The value passed as categoryId is the tapped item's data index, and it
                        // is sent together with the full iconCategories list.
                        categoryId = dataIndex;
                    }

                    Intent intent = StoreListActivity.getIntent(activity, lifeMain.iconCategories, categoryId, mCityId);

                    activity.startActivity(intent);
                    AnalysisUtil.INSTANCE.reportData("local_life_classify");
                });
            }

            //商家广场
            if (lifeMain.businessGift != null) {
                homeBigGiftView.setBusinessGift(lifeMain.businessGift);
                homeBigGiftView.setVisibility(View.VISIBLE);
            }


            //超值推荐
            if (ListUtil.isNotEmpty(lifeMain.superValueCoupon)) {
                overflowRecommendView.setData(lifeMain.superValueCoupon);
                overflowRecommendView.setVisibility(View.VISIBLE);
            }


            //本地购列表
            drawShoppingList(lifeMain.categories);


        }
    }

    private void drawShoppingList(ArrayList<Category> categories) {


        if (ListUtil.isNotEmpty(categories)) {
            // With tabs the header has no minimum height. Without tabs, the else branch stretches
            // it to the coordinator's height so the page still fills the screen.
            topPageInfo.setMinimumHeight(0);
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int pos) {

                    Category model = categories.get(pos);

                    // Each tab gets a new StoreListFragment with its own refresh turned off, the
                    // tab's category id and the mCityId value at the moment the page is created.
                    StoreListFragment fragment = new StoreListFragment();
                    fragment.setIsViewPager(true);
                    fragment.setEnableRefresh(false);
                    fragment.setCategoryId(model.id);
                    fragment.setCityId(mCityId);
                    return fragment;
                }

                @Override
                public int getCount() {
                    return ListUtil.sizeOf(categories);
                }



                @Override
                public CharSequence getPageTitle(int position) {

                    Category category = categories.get(position);

                    // A null category entry gets an empty title.
                    return category != null ? category.name : "";
                }

                @Override
                public long getItemId(int position) {
                    // Adding the adapter's hashCode gives each new adapter ids that differ from
                    // the previous one's. FragmentPagerAdapter builds its fragment tags from these
                    // ids, so a redraw creates new tab fragments instead of reusing cached ones
                    // for the same position.
                    return super.getItemId(position) + hashCode();
                }
            });

            // The tab layout is attached after the adapter is set, so it can read the count and
            // page titles from it.
            smartTabLayout.setViewPager(viewPager);
            viewPager.showPage(0);
        }else{
            // post waits until after layout, so the coordinator's measured height is known when it
            // is read.
            topPageInfo.post(() -> {
                topPageInfo.setMinimumHeight(coordinatorLayout.getMeasuredHeight());
            });
        }




    }


    private void drawBanner(ArrayList<Banner> list) {
        if (list != null&& list.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // The banner and video_box are always shown or hidden together.
            video_box.setVisibility(View.VISIBLE);
            banner.setBannerData(R.layout.life_banner_image, list);
            // Each banner image is loaded with rounded corners of radius 15.
            banner.loadImage((banner, model, view, position) -> {
                Banner bannerModel = (Banner) model;
                ImageLoader.loadRoundImage(getActivity(), ((ImageView) view), bannerModel.material, 15);
            });

            banner.setOnItemClickListener((banner, model, view, position) -> {

                Banner bannerModel = (Banner) model;

                // A banner without a URL does nothing on tap, but the analytics event below is
                // still reported.
                if (StringUtil.isNotEmpty(bannerModel.materialUrl)) {
                    WebViewActivity.start(getActivity(), bannerModel.advertiseName, bannerModel.materialUrl);
                }

                AnalysisUtil.INSTANCE.reportData("banner_top");

            });
        }

        else{
            banner.setVisibility(View.GONE);
            video_box.setVisibility(View.GONE);

        }

    }

    private void drawMiddleBanner(ArrayList<Banner> middleBanners) {
        if (ListUtil.isNotEmpty(middleBanners)) {
            // Only the first middle banner is used. It is captured by the click listener below.
            final Banner banner = middleBanners.get(0);

            middle_banner_box.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImage(getActivity(), middle_banner ,banner.material, 10);
            middle_banner.setOnClickListener((v) -> {

                if (StringUtil.isNotEmpty(banner.materialUrl)) {
                    WebViewActivity.start(getActivity(), banner.advertiseName, banner.materialUrl);
                }

                // This is reported on every tap, with or without a URL.
                AnalysisUtil.INSTANCE.reportData("banner_middle_below");

            });
        }

    }


    private void initRefreshLayout() {
        // Load-more is turned off. A pull sets REFRESH_LOAD, so its response does not touch the
        // status layout.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = REFRESH_LOAD;
                getHomeData();
            }
        });
    }




    private void initSelectCity() {
        getLocationInfo();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that were cancelled or that carry no data are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == 9998) {
            // The picked city is expected as a Serializable extra named "cityBean".
            CityBean.AreaPositionBean city = (CityBean.AreaPositionBean) data.getSerializableExtra("cityBean");

            if (city != null) {
                this.city = city;
                // The page is reloaded only when the chosen city has an id. A city with only a
                // name changes the label and keeps the current data.
                if (!TextUtils.isEmpty(city.id)) {
                    mCityId = city.id;
                    AppContext.getInstance().getAppPref().saveCityId(city.id);
                    initHomeData();
                }
                if (!TextUtils.isEmpty(city.areaName)) {
                    tv_city.setText(city.areaName);
                }
            }
        }
    }
}
