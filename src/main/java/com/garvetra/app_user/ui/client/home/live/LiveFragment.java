/*
 * Shows a live-streaming home screen: a banner carousel filled from a server call, above a two-tab
 * pager whose pages are LiveListFragment instances created with type 0 and type 1. initView starts
 * the banner request and then builds the pager. The banner request runs asynchronously, and its
 * callback hands the parsed list to initBanner, which shows or hides the carousel. The outer
 * refresh layout is turned off here, while each list page turns on its own refreshing.
 */
package com.garvetra.app_user.ui.client.home.live;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.AppConfigApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.client.shop.model.BannerModel;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.fragment.BaseFragment;
import function.callback.ICallback1;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 直播首页
 */
public class LiveFragment extends BaseFragment {

    /**
     * These views are looked up by the ids in the annotations and must be bound before initView
     * touches them.
     */
    @BindView(R.id.shopping_banner)
    XBanner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int getLayoutId() {
        return R.layout.fragment_live_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // getBanner only starts a request, so the pager is built at once and the banner fills in
        // later when the response arrives.
        getBanner();
        initLive();
    }

    private void initLive(){
        // Titles pair with fragments by index: the first title labels the type 0 page and the
        // second labels the type 1 page.
        String[] titles = {"关注", "热门"};

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LiveListFragment.getLiveListFragment(0));
        fragments.add(LiveListFragment.getLiveListFragment(1));

        // The child fragment manager is used because the list pages are nested inside this
        // fragment.
        BaseFragmentPagerAdapter pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), ArrayUtils.getStringList(titles), fragments);
        viewpager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Whole-page pull-to-refresh is switched off; each LiveListFragment enables refreshing on
        // its own list.
        refreshLayout.setEnabled(false);
    }

    private void getBanner() {
        // Province, city and district from the last stored map location are sent with the banner
        // request.
        AMapLocation location = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        AppConfigApi appConfigApi = new AppConfigApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi baseRestApi) {
                // The list is parsed only when ApiHelper.filterError returns true and the response
                // has a "data" array; otherwise initBanner is not called and the banner is left as
                // it was.
                if (ApiHelper.filterError(baseRestApi)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<BannerModel> bannerModels = JSONUtils.getObjectList(jsonArray, BannerModel.class);
                        initBanner(bannerModels);
                    }
                }
            }
        });
        appConfigApi.getBusinessBanner(location.getProvince(), location.getCity(), location.getDistrict());
    }

    private void initBanner(ArrayList<BannerModel> list) {
        // An empty list hides the carousel entirely, so 0 banners leaves no blank space.
        if (list.size() <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setBannerData(R.layout.banner_image, list);
            // Each page inflates R.layout.banner_image and loads the model's image path into
            // img_banner, passing R.mipmap.home_banner to the loader.
            banner.loadImage((banner, model, view, position) -> {
                SuperShapeImageView img_banner = view.findViewById(R.id.img_banner);
                BannerModel xBannerBean = (BannerModel) model;
                ImageLoader.loadImage(getActivity(), img_banner, xBannerBean.getImagePath(), R.mipmap.home_banner);
            });

            // Tapping a banner opens the model's content value in WebViewActivity.
            banner.setOnItemClickListener((banner, model, view, position) -> {
                BannerModel bannerModel = (BannerModel) model;
                WebViewActivity.start(getActivity(), bannerModel.getContent());
            });
        }
    }
}
