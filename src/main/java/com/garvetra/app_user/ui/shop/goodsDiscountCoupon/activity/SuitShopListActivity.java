/*
 * Shows a paged list of stores tied to a coupon. Each row has the store name, the address followed
 * by a distance in metres, and a phone button that dials only when a number is present. The coupon
 * id arrives as an intent extra from start and is stored in the shared mDto, which each doLoadList
 * posts with the current page. Loading starts from startLocation only when mDto holds positive
 * coordinates. After that, refresh and load-more both go through onReload or doLoadList.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.bean.vo.NearestStoreVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param.SuitShopListDTO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh.SuitShopListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

public class SuitShopListActivity extends BaseListActivity<SuitShopListVH, NearestStoreVO> {

    private SuitShopListDTO mDto=new SuitShopListDTO();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }
    /**
     * Callers pass the coupon id here. It travels as the couponId extra and is read back under the
     * same key in initIntentExtras.
     */
    public static void start(Context context, String couponId){
        Intent starter=new Intent(context, SuitShopListActivity.class);
        starter.putExtra("couponId",couponId);
        context.startActivity(starter);
    }
    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        super.initIntentExtras(savedInstanceState);
        // The key must match the one written in start, otherwise getString yields null and the DTO
        // is posted without a coupon id.
        mDto.setCouponId(savedInstanceState.getString("couponId"));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_suit_shop_list;
    }

    @Override
    protected void initDatas() {
        setTitle("适合门店");
        swipe_to_load_layout=mVH.swipe_to_load_layout;
        startLocation();
    }

    @Override
    protected void initAdapter() {
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new CommonAdapter<NearestStoreVO>(R.layout.activity_suit_shop_list_item,mData) {
            @Override
            protected void convert(BaseViewHolder helper, NearestStoreVO data) {
                helper.setText(R.id.tv_name, Utils.noNull(data.getStoreName()));
                // The distance is appended straight after the address with an m suffix and no
                // separator. Only the address goes through noNull.
                helper.setText(R.id.tv_address,Utils.noNull(data.getFullAddress())+data.getDistance()+"m");
                helper.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The phone icon does nothing when the store has no number, so no dial
                        // action is started with an empty value.
                        if (!Utils.isEmpty(data.getPhone())){
                            Utils.callPhone(mContext,data.getPhone());
                        }
                    }
                });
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
                doLoadList(2);
            }
        });
    }

    private void doLoadList(final int loading){
        mDto.setPage(mPage);
        // The progress indicator follows isLoading(loading), so it can differ between mode 1 and
        // mode 2 loads.
        IRequest.post(this, ApiConstants.适合门店.getUrl(),new BaseDTO(mDto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<NearestStoreVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<NearestStoreVO> result) {
                        setFill(result,loading,10);
                    }
                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only mode 1 loads update the state layout, so a refresh or next page
                        // over existing rows leaves it unchanged.
                        if(1==loading){
                            setStateLayout(result);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Mode 1 when the list is empty, mode 2 once rows are shown.
        doLoadList(mData.size()==0?1:2);
    }

    private void startLocation() {
        // Both coordinates must be greater than zero before anything is loaded. If either is zero
        // or negative no request is made here, and only a pull-to-refresh would then start a load.
        if (mDto.getLatitude()> 0 && mDto.getLongitude() > 0) {
            onReload();
        }
    }
}
