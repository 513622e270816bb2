/*
 * Screen showing the details of one transaction record. The record arrives as a serialized
 * TradingRecordVO under the DATA key; initAdapter attaches a DealDetailAdapter over mDatas, and
 * initDatas asks the view holder to turn the record into row models, adds them to that list and
 * refreshes the adapter. Nothing is fetched from the network and no events are handled.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.bean.vo.TradingRecordVO;
import com.garvetra.app_user.ui.wallet.ui.adapter.DealDetailAdapter;
import com.garvetra.app_user.ui.wallet.ui.vh.DealDetailVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易详情
 */
public class DealDetailActivity extends BaseActivity<DealDetailVH> {
    /**
     * The adapter is built over this very list instance, so rows added here appear after
     * notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    private List<MultiItemEntity> mDatas = new ArrayList<>();

    private DealDetailAdapter mAdapter;
    private TradingRecordVO query_data;

    /**
     * Key under which callers store the TradingRecordVO in the bundle that initIntentExtras reads.
     */
    public static final String DATA = "data";

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        super.initIntentExtras(savedInstanceState);
        // If nothing is stored under DATA, query_data stays null and the list stays empty.
        query_data = (TradingRecordVO) savedInstanceState.getSerializable(DATA);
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
        if (query_data!=null){
            // Needs mAdapter from initAdapter and query_data from initIntentExtras, so both must
            // have run before this method.
            mDatas.addAll(mVH.setShow(query_data));
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initEvents() {

    }


}
