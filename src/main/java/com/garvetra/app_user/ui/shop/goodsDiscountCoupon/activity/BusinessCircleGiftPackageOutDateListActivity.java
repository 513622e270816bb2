/*
 * Shows the paged list of expired business-district gift packages, which it requests from the same
 * 获取所有商圈信息 endpoint as the main list, but with status 已失效 in its shared BusinessDistrictDTO.
 * initDatas sets the title and status and then calls onReload; pull-to-refresh and load-more both
 * reach doLoadList, which copies mPage into the DTO before posting. Rows show the district, gift,
 * range and a distance from the last known location. Tapping a row opens BusinessCircleingActivity
 * with the gift's id and status.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param.BusinessDistrictDTO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh.BusinessCircleGiftPackageOutDateListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.MapLocationUtil;
import function.utils.StringUtil;

public class BusinessCircleGiftPackageOutDateListActivity extends BaseListActivity<BusinessCircleGiftPackageOutDateListVH, BusinessDistrictVO> {

    /**
     * Shared request body: the status stays 已失效 for the life of the screen, and only the page
     * number changes on each load.
     */
    private BusinessDistrictDTO mDto = new BusinessDistrictDTO();

    @Override
    protected BaseActivityDelegate initDelegate() {
        // Unlike the main list, the delegate here is built with its no-argument constructor.
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_gift_package_out_date_list;
    }

    @Override
    protected void initDatas() {
        setTitle("已失效大礼包");
        // Set before onReload so the inherited refresh-layout field is assigned before the first
        // request.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // Setting 已失效 here is the only difference in the request compared with the main list,
        // which sends 全部.
        mDto.setStatus(BaseEnumManager.BusinessCircleingState.已失效.state);
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Backed by mData, so a clicked position maps straight to the row that was tapped.
        mAdapter = new CommonAdapter<BusinessDistrictVO>(R.layout.activity_business_circle_gift_package_out_date_list_item, mData) {

            @Override
            protected void convert(BaseViewHolder helper, BusinessDistrictVO model) {
                helper.setText(R.id.tv_shop, Utils.noNull(model.getDistrictName()));
                helper.setText(R.id.tv_name, Utils.noNull(model.getGiftName()));
                helper.setText(R.id.tv_msg, Utils.noNull(model.getRange()));
                AMapLocation location = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
                // If there is no last known fix, or either coordinate is zero or negative, the row
                // shows "--" instead of a computed distance; otherwise the device longitude and
                // latitude are passed before the item's lon and lat, and "m" is appended.
                if (location != null && location.getLatitude() > 0 && location.getLongitude() > 0)
                    helper.setText(R.id.tv_distance, StringUtil.algorithm(location.getLongitude(), location.getLatitude(), model.getLon(), model.getLat()) + "m");
                else
                    helper.setText(R.id.tv_distance, "--");
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                // A next page always passes 2, so it can never replace the state layout.
                doLoadList(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, BusinessCircleingActivity.class);
                // BusinessCircleingActivity reads "id" as a string and "state" as an int; it uses
                // 招商中 when "state" is absent.
                intent.putExtra("id", mData.get(position).getGiftId());
                intent.putExtra("state", mData.get(position).getStatus());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * loading is 1 when the list is empty at reload time and 2 otherwise or for a next page; it
     * reaches setFill with 10 and gates setStateLayout.
     */
    private void doLoadList(int loading) {
        // mPage is read at call time, so it selects the page sent for both refresh and load-more.
        mDto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.获取所有商圈信息.getUrl(), new BaseDTO(mDto))
                .loading(true)
                .execute(new AbstractResponse<RSBaseList<BusinessDistrictVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<BusinessDistrictVO> result) {
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only a first load may change the state layout; later loads leave it as
                        // it is.
                        if (1 == loading)
                            setStateLayout(result);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // For example, the first open with no rows passes 1, and a pull-to-refresh over existing
        // rows passes 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }
}
