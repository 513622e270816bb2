/*
 * Shows a paged list of business-district gift packages with status 全部, fetched from the 获取所有商圈信息
 * endpoint through one shared BusinessDistrictDTO. initDatas sets the status and calls onReload;
 * pull-to-refresh and load-more both go through doLoadList, which copies mPage into the DTO and
 * posts it. Each row shows the district, gift and range, plus a distance from the last known map
 * location. Tapping a row opens BusinessCircleingActivity with the gift id and status, and the
 * right-hand title view opens the expired list.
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
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh.BusinessCircleGiftPackageListVH;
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

public class BusinessCircleGiftPackageListActivity extends BaseListActivity<BusinessCircleGiftPackageListVH, BusinessDistrictVO> {

    /**
     * Request body reused by every page load: its status is set once in initDatas and its page
     * number is overwritten from mPage on each call to doLoadList.
     */
    private BusinessDistrictDTO mDto = new BusinessDistrictDTO();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_gift_package_list;
    }

    @Override
    protected void initDatas() {
        // Assigned before onReload so the inherited swipe_to_load_layout field is set by the time
        // the first request runs.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        startLocation();
        // The status must be set before the first request because every later page and refresh
        // reuses this same mDto.
        mDto.setStatus(BaseEnumManager.BusinessCircleingState.全部.state);
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is backed by mData, the same list the item-click handler indexes by
        // position.
        mAdapter = new CommonAdapter<BusinessDistrictVO>(R.layout.activity_business_circle_gift_package_list_item, mData) {

            @Override
            protected void convert(BaseViewHolder helper, BusinessDistrictVO model) {
                helper.setText(R.id.tv_shop, Utils.noNull(model.getDistrictName()));
                helper.setText(R.id.tv_name, Utils.noNull(model.getGiftName()));
                helper.setText(R.id.tv_msg, Utils.noNull(model.getRange()));
                // The distance is shown only when there is a last known fix with both latitude and
                // longitude above zero; with no fix, or a coordinate at zero or below, the row
                // shows "--". The device longitude and latitude go first, then the item's lon and
                // lat, and "m" is appended to the result.
                AMapLocation location = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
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
                // Next pages always pass 2, so their response state never replaces the state
                // layout; setPushAction runs before the request, just as setPullAction does in
                // onReload.
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expired list posts to the same endpoint, but with status 已失效.
                IStartActivity(BusinessCircleGiftPackageOutDateListActivity.class);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, BusinessCircleingActivity.class);
                // The gift id and status are sent as "id" and "state", which
                // BusinessCircleingActivity reads back in initIntentExtras, falling back to 招商中
                // when "state" is missing.
                intent.putExtra("id", mData.get(position).getGiftId());
                intent.putExtra("state", mData.get(position).getStatus());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * loading is 1 for a first load into an empty list and 2 for a refresh of rows already shown
     * or for a next page. It is handed to setFill together with 10, and it decides whether the
     * response state may change the state layout.
     */
    private void doLoadList(int loading) {
        // The page is copied from mPage on every call, so the inherited page counter decides which
        // page the server returns.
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
                        // Only a first load may switch the state layout, so refreshes and next
                        // pages leave it as it is.
                        if (1 == loading)
                            setStateLayout(result);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Opening the screen with no rows sends 1; pulling to refresh while 10 rows are shown
        // sends 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    private void startLocation() {

    }
}
