/*
 * Shows the detail of one business-district gift, identified by the "id" and "state" extras, which
 * are filled in when a row is tapped in either gift list. initDatas calls doLoad, which posts to
 * the 获取商圈详细信息 endpoint with the id appended. On success, the view holder renders the data for the
 * given state and sorts the district's shops into four category lists, which become tabbed pages
 * in a view pager. A response that is not a success only shows its message in a toast.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity;

import android.os.Bundle;
import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictGigtVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictShopVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh.BusinessCircleingVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.adapter.BaseFragmentPagerAdapter;
import function.utils.ArrayUtils;

import java.util.ArrayList;

public class BusinessCircleingActivity extends BaseActivity<BusinessCircleingVH> {

    /**
     * Both values come from the launching intent before initDatas runs; query_id is appended to
     * the detail URL, and query_state is passed to setShow.
     */
    private String query_id;
    private int query_state;

    /**
     * mVH.getMapToList fills these four lists, and they then feed both the tab titles and the page
     * fragments, in the order all, food, entertainment, leisure.
     */
    private ArrayList<BusinessDistrictShopVO> mAllList = new ArrayList<>();
    private ArrayList<BusinessDistrictShopVO> mFoodList = new ArrayList<>();
    private ArrayList<BusinessDistrictShopVO> mEntertainmentList = new ArrayList<>();
    private ArrayList<BusinessDistrictShopVO> mLeisurelList = new ArrayList<>();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        query_id = extras.getString("id");
        // When the caller leaves out "state", the screen is shown as 招商中.
        query_state = extras.getInt("state", BaseEnumManager.BusinessCircleingState.招商中.state);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_ing;
    }

    @Override
    protected void initDatas() {
        startLocation();
        doLoad();
    }

    @Override
    protected void initEvents() {
        mVH.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IShowToast("这个功能没得，别问 问就是还没做");
            }
        });
        mVH.tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("申请加入/申请中/重新申请".equals(mVH.tv_bottom.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", query_id);
                    IStartActivity(bundle, ApplyJoinActivity.class);
                }
            }
        });
    }

    private void doLoad() {
        // The id is appended to the URL and no body is sent, so a null query_id would end up in
        // the URL as text.
        IRequest.post(mContext, ApiConstants.获取商圈详细信息.getUrl() + query_id)
                .loading(true)
                .execute(new AbstractResponse<RSBase<BusinessDistrictGigtVO>>() {
                    @Override
                    public void onSuccess(RSBase<BusinessDistrictGigtVO> result) {
                        // A failed result only shows its message; the tabs and pager stay unset.
                        if (result.isSuccess()) {
                            mVH.setShow(result.getData(), query_state);

                            // The lists have to be filled before the titles and fragments below
                            // are built, because both read from them.
                            mVH.getMapToList(result.getData().getBusinessDistrictShop(),
                                    mAllList, mFoodList, mEntertainmentList, mLeisurelList);

                            // Each tab title is its category name followed by whatever
                            // mVH.getString returns for that list, in the same order as the
                            // fragments passed to the adapter.
                            String[] strings = {"全部" + mVH.getString(mAllList),
                                    "美食" + mVH.getString(mFoodList),
                                    "娱乐" + mVH.getString(mEntertainmentList),
                                    "休闲" + mVH.getString(mLeisurelList)};

                            BaseFragmentPagerAdapter pageAdapter = new BaseFragmentPagerAdapter
                                    (getSupportFragmentManager(), ArrayUtils.getStringList(strings),
                                            mVH.getListFragment(mAllList, mFoodList, mEntertainmentList, mLeisurelList));
                            mVH.view_pager.setAdapter(pageAdapter);
                            // The limit equals the number of tabs, which is four, so every page
                            // stays alive while the user switches tabs.
                            mVH.view_pager.setOffscreenPageLimit(strings.length);
                            mVH.layout_tab.setupWithViewPager(mVH.view_pager);

                        } else
                            IShowToast(result.getMsg());
                    }
                });
    }

    private void startLocation() {

    }
}
