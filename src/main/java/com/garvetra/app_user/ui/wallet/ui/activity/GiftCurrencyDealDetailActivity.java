/*
 * Screen showing the details of one gift currency record, built like the general transaction
 * detail screen: same layout and same DealDetailAdapter, but fed a GiftCurrencyRecordListVO read
 * from the bundle under DATA. initDatas has GiftCurrencyDealDetailVH convert that record into row
 * models, adds them to mDatas and refreshes the adapter; nothing is loaded from the network.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.bean.vo.GiftCurrencyRecordListVO;
import com.garvetra.app_user.ui.wallet.ui.adapter.DealDetailAdapter;
import com.garvetra.app_user.ui.wallet.ui.vh.GiftCurrencyDealDetailVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易详情
 */
public class GiftCurrencyDealDetailActivity extends BaseActivity<GiftCurrencyDealDetailVH> {
    /**
     * Shared with the adapter created in initAdapter; rows must be added to this same list for
     * notifyDataSetChanged to show them.
     */
    private List<MultiItemEntity> mDatas = new ArrayList<>();

    private GiftCurrencyRecordListVO query_data;
    private DealDetailAdapter mAdapter;

    /**
     * Key under which callers store the GiftCurrencyRecordListVO in the bundle read below.
     */
    public static final String DATA = "data";

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        super.initIntentExtras(savedInstanceState);
        // A missing entry leaves query_data null, and initDatas then shows an empty list.
        query_data = (GiftCurrencyRecordListVO) savedInstanceState.getSerializable(DATA);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_deal_detail_layout;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DealDetailAdapter(mDatas);
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        setTitle("交易详情");
        if (query_data != null) {
            // Relies on initAdapter having created mAdapter and initIntentExtras having set
            // query_data before this runs.
            mDatas.addAll(mVH.setShow(query_data));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initEvents() {

    }

}
