/*
 * Holds the views of the activity detail screen together with helpers that fill them. setShow
 * writes the text fields, builds the banner from the image paths and picks the bottom label from a
 * state value. getMapToList sorts a map of shops into an all list and three category lists.
 * getListFragment wraps those four lists into one list fragment each, and getString formats a
 * list's size for a label. The helpers keep no state of their own; callers own every list they
 * pass in.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.BannerModel;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param.BusinessBannerModel;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictGigtVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictShopVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.fragment.BusinessCircleingListFragment;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class BusinessCircleingVH extends BasicViewHolder {
    public ImageView iv_share;
    public XBanner banner;
    public TextView tv_shop_name;
    public TextView tv_time;
    public TextView tv_last_time;
    public TextView tv_address;
    public XTabLayout layout_tab;
    public ViewPager view_pager;
    public TextView tv_bottom;

    public BusinessCircleingVH(ViewGroup view) {
        super(view);

        iv_share = view.findViewById(R.id.iv_share);
        banner = view.findViewById(R.id.banner);
        tv_shop_name = view.findViewById(R.id.tv_shop_name);
        tv_time = view.findViewById(R.id.tv_time);
        tv_last_time = view.findViewById(R.id.tv_last_time);
        tv_address = view.findViewById(R.id.tv_address);
        layout_tab = view.findViewById(R.id.layout_tab);
        view_pager = view.findViewById(R.id.view_pager);
        tv_bottom = view.findViewById(R.id.tv_bottom);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_ing;
    }

    public void setShow( BusinessDistrictGigtVO data, int businessCircleingState) {

        // A null data object returns at once and leaves every view as it was.
        if (data == null)
            return;
        tv_shop_name.setText(Utils.noNull(data.getDistrictName()));
        tv_time.setText(Utils.noNull(data.getStartTime()));
        // The validity period is shown as the start, a hyphen, then the end, with Utils.noNull
        // applied to each side separately.
        tv_last_time.setText(Utils.noNull(data.getValidityStartTime()) + "-" + Utils.noNull(data.getValidityEndTime()));

        tv_address.setText(Utils.noNull(data.getAddress()));

        // The banner is only set when there is at least one image path; with none, it keeps
        // whatever it showed before.
        if (data.getImagePath() != null && data.getImagePath().size() > 0) {
            ArrayList<BusinessBannerModel> bannerData = new ArrayList<>();
            for (String item : data.getImagePath()) {
                bannerData.add(new BusinessBannerModel(item));
            }
            setBanner(bannerData);
        }

        // The bottom label is made visible on every non-null call, whatever the state.
        tv_bottom.setVisibility(View.VISIBLE);

        // The state is compared with the enum's state values; any value other than these first two
        // falls through to the last branch.
        if (businessCircleingState == BaseEnumManager.BusinessCircleingState.招商中.state) {
            tv_bottom.setText("申请加入/申请中/重新申请");

        } else if (businessCircleingState == BaseEnumManager.BusinessCircleingState.运行中.state) {
            tv_bottom.setText("分享赚¥ 这个参数后台没给");
        } else {
            tv_bottom.setText("已失效");
        }
    }


    /**
     * Registers the page layout, the image loader and the click handler on the banner. Each page
     * loads its image path with R.mipmap.home_banner passed as the fallback image, and a tap opens
     * that page's content in WebViewActivity.
     */
    private void setBanner(ArrayList<BusinessBannerModel> list) {
        banner.setBannerData(R.layout.banner_image_detail, list);

        banner.loadImage((banner1, model, view1, position) -> {
            SuperShapeImageView img_banner = view1.findViewById(R.id.img_banner);
            BannerModel xBannerBean = (BannerModel) model;
            ImageLoader.loadImage(banner1.getContext(), img_banner, xBannerBean.getImagePath(), R.mipmap.home_banner);
        });

        banner.setOnItemClickListener((banner1, model, view1, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            WebViewActivity.start(banner1.getContext(), bannerModel.getContent());
        });
    }


    /**
     * Fills the four caller-owned lists without clearing them, so a second call appends
     * duplicates. Every map value, null included, goes into mAllList. Non-null items then go into
     * at most one category list, chosen by exact match of their category name; any other category
     * stays only in the all list. For example, values with categories 美食, 休闲 and something else
     * give all 3, food 1, leisure 1 and entertainment 0. Order follows the map's value iteration
     * order.
     */
    public void getMapToList(Map<String, BusinessDistrictShopVO> maps, ArrayList<BusinessDistrictShopVO> mAllList, ArrayList<BusinessDistrictShopVO> mFoodList, ArrayList<BusinessDistrictShopVO> mEntertainmentList, ArrayList<BusinessDistrictShopVO> mLeisurelList) {
        Collection<BusinessDistrictShopVO> items = maps.values();
        for (BusinessDistrictShopVO item : items) {
            mAllList.add(item);
            if (item != null && "美食".equals(item.getCategoryName())) {
                mFoodList.add(item);
            } else if (item != null && "娱乐".equals(item.getCategoryName())) {
                mEntertainmentList.add(item);
            } else if (item != null && "休闲".equals(item.getCategoryName())) {
                mLeisurelList.add(item);
            }

        }
    }

    /**
     * Returns four new fragments in the order all, food, entertainment, leisure. Each has its own
     * Bundle holding its list under the "list" key that BusinessCircleingListFragment reads.
     * Whatever pairs these fragments with tabs must use the same order.
     */
    public ArrayList<Fragment> getListFragment(ArrayList<BusinessDistrictShopVO> mAllList, ArrayList<BusinessDistrictShopVO> mFoodList, ArrayList<BusinessDistrictShopVO> mEntertainmentList, ArrayList<BusinessDistrictShopVO> mLeisurelList) {

        ArrayList<Fragment> list = new ArrayList<>();
        BusinessCircleingListFragment businessCircleingListFragment = new BusinessCircleingListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("list", mAllList);
        businessCircleingListFragment.setArguments(arguments);
        list.add(businessCircleingListFragment);

        BusinessCircleingListFragment businessCircleingListFragment1 = new BusinessCircleingListFragment();
        Bundle arguments1 = new Bundle();
        arguments1.putSerializable("list", mFoodList);
        businessCircleingListFragment1.setArguments(arguments1);
        list.add(businessCircleingListFragment1);

        BusinessCircleingListFragment businessCircleingListFragment2 = new BusinessCircleingListFragment();
        Bundle arguments2 = new Bundle();
        arguments2.putSerializable("list", mEntertainmentList);
        businessCircleingListFragment2.setArguments(arguments2);
        list.add(businessCircleingListFragment2);

        BusinessCircleingListFragment businessCircleingListFragment3 = new BusinessCircleingListFragment();
        Bundle arguments3 = new Bundle();
        arguments3.putSerializable("list", mLeisurelList);
        businessCircleingListFragment3.setArguments(arguments3);
        list.add(businessCircleingListFragment3);

        return list;
    }

    /**
     * Returns the size in parentheses for any non-null list, so three items give (3) and an empty
     * list gives (0). Only a null list gives an empty string.
     */
    public String getString(ArrayList<BusinessDistrictShopVO> data) {

        String s = "";
        if (data != null && data.size() >= 0) {
            s = "(" + data.size() + ")";
        }
        return s;

    }
}
