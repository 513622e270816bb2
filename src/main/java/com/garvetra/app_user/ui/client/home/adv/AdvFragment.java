/*
 * Shows a promotional image carousel fetched for the user's location. initData calls getBanner,
 * which reads the last cached map location and requests banners for its province, city and
 * district. The response callback turns the "data" array into BannerModel items, or passes null on
 * an error or a missing array, and initBanner then fills the bound XBanner. Tapping a slide opens
 * its content in WebViewActivity.
 */
package com.garvetra.app_user.ui.client.home.adv;

import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.AppConfigApi;
import com.garvetra.app_user.ui.client.shop.model.BannerModel;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.stx.xhb.xbanner.XBanner;

import function.base.fragment.BaseFragment;
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 宣传广告页
 */
public class AdvFragment extends BaseFragment {

    @BindView(R.id.banner)
    XBanner banner;

    /**
     * Factory with no arguments; the fragment needs no bundle because everything it shows comes
     * from the banner request.
     */
    public static AdvFragment getAdvFragment() {
        AdvFragment addvFragment = new AdvFragment();
        return addvFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adv_fragment_layout;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        getBanner();
    }

    private void getBanner() {
        //根据经纬度获取省市区
        AMapLocation mapLocation = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        // Every outcome reaches initBanner, so a failed request or one without a data array still
        // sets the carousel's visibility rather than leaving it untouched.
        AppConfigApi appConfigApi = new AppConfigApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<BannerModel> banners = JSONUtils.getObjectList(jsonArray, BannerModel.class);
                    initBanner(banners);
                } else {
                    initBanner(null);
                }
            } else {
                initBanner(null);
            }
        });
        appConfigApi.getBusinessBanner(mapLocation.getProvince(), mapLocation.getCity(), mapLocation.getDistrict());
    }

    private void initBanner(ArrayList<BannerModel> bannerList) {
        // The callback is asynchronous; when the bound view is null there is nothing to fill, so
        // the result is dropped.
        if (banner == null) {
            return;
        }

        // Visible only for a non-empty list; null and zero items both collapse it with GONE so it
        // takes no space.
        banner.setVisibility(bannerList != null && bannerList.size() > 0 ? View.VISIBLE : View.GONE);
        banner.setBannerData(R.layout.banner_image, bannerList);
        banner.loadImage((banner, model, view, position) -> {
            SuperShapeImageView img_banner = view.findViewById(R.id.img_banner);
            BannerModel xBannerBean = (BannerModel) model;
            ImageLoader.loadImage(getActivity(), img_banner, xBannerBean.getImagePath(), R.mipmap.home_banner);
        });

        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            WebViewActivity.start(getActivity(), bannerModel.getContent());
        });

    }


}
