/*
 * Shows trading records that match a filter handed in by the previous screen, in a paged list with
 * pull-to-refresh and load-more. The filter comes from the bundle passed to initIntentExtras under
 * DATA. initDatas fills a summary header from it and starts the first load through onReload.
 * doLoadList is the one place that requests data; its mode code (1, 2 or 3) decides the loading
 * indicator, how setFill merges the result, and whether the state layout is updated. Tapping a row
 * opens DealDetailActivity with that record.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.bean.param.TradingRecordListDTO;
import com.garvetra.app_user.ui.wallet.bean.vo.TradingRecordVO;
import com.garvetra.app_user.ui.wallet.ui.vh.TradingRecordChooseListVH;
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

public class TradingRecordChooseListActivity extends BaseListActivity<TradingRecordChooseListVH, TradingRecordVO> {
    /**
     * Bundle key used both to receive the filter DTO and to pass the tapped record on to
     * DealDetailActivity.
     */
    public static final String DATA = "data";
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }
    /**
     * Filter received from the caller; it is null when the bundle holds nothing under DATA.
     * doLoadList writes the page number into this same object.
     */
    private TradingRecordListDTO query_data;
    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        super.initIntentExtras(savedInstanceState);
        query_data = (TradingRecordListDTO) savedInstanceState.getSerializable(DATA);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_trading_record_choose_list;
    }

    @Override
    protected void initDatas() {
        setTitle("交易记录筛选");
        // Hands the layout's refresh view to the inherited field, so the base list helpers drive
        // this screen's spinner.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        if (query_data != null) {
            // Each header field falls back to "-" when its value is empty.
            mVH.tv_num.setText(Utils.isEmpty(query_data.getOrderNo())?"-":query_data.getOrderNo());
            // The start and end times are checked separately, so a filter with only a start time
            // shows that time followed by the separator and "-".
            mVH.tv_time.setText((Utils.isEmpty(query_data.getStartTime())?"-":query_data.getStartTime())+"至" +(Utils.isEmpty(query_data.getEndTime())?"-":query_data.getEndTime()));
            // The trade code is shown as the name that BaseEnumManager.PayType.getName gives for
            // it, not as the raw code.
            mVH.tv_type.setText(!Utils.isEmpty(query_data.getTradeCode())? BaseEnumManager.PayType.getName(query_data.getTradeCode()):"-");
        }
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.basic_item_divider_1px));
        mVH.swipe_target.addItemDecoration(decoration);

        mAdapter = new CommonAdapter<TradingRecordVO>(R.layout.activity_trading_record_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, TradingRecordVO model) {
                helper.setText(R.id.tv_name, BaseEnumManager.PayType.getName(model.getTradeCode()));
                helper.setText(R.id.tv_num, "交易订单号:" + Utils.noNull(model.getOrderNo()));
                helper.setText(R.id.tv_time, Utils.noNull(model.getTradeTime()));
                // Zero counts as income. For example, 0 shows as "+0" in the first colour, and
                // -12.5 shows as "-12.5" (abs plus an explicit sign) in the dark colour.
                if (model.getAmount() >= 0) {
                    helper.setText(R.id.tv_money, "+" + model.getAmount());
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#EE5D70"));
                } else {
                    helper.setText(R.id.tv_money, "-" + Math.abs(model.getAmount()));
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#222222"));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(DATA, model);
                        IStartActivity(bundle, DealDetailActivity.class);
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
                // Load-more switches to push mode before requesting with mode 2, so setFill
                // appends the new page rather than replacing the list.
                setPushAction();
                doLoadList(2);
            }
        });
    }

    // loading: 1 = first load, 2 = load more, 3 = refresh
    private void doLoadList(final int loading) {
        // This is not a copy. Setting the page changes query_data itself, so the next request
        // reuses the filter with the new page. Without a filter, a blank DTO is built on each
        // call.
        TradingRecordListDTO mDto=query_data;
        if (mDto==null){
            mDto = new TradingRecordListDTO();
        }
        mDto.setPage(mPage);
        // The filter's query string is appended to the record endpoint URL. isLoading(loading)
        // chooses the indicator for the mode.
        IRequest.post(this, ApiConstants.交易记录.getUrl() + mDto.getParam()).loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<TradingRecordVO>>() {
            @Override
            public void onSuccess(RSBaseList<TradingRecordVO> result) {
                // The mode and 10 are passed to setFill, which merges the page into mData.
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
                // Only a first load (mode 1) passes the response to setStateLayout. Refresh and
                // load-more failures leave the current state view alone.
                if (1 == loading) setStateLayout(result);
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        // Returns early when the view holder is not bound yet, so a reload triggered before
        // initialisation sends no request.
        if (mVH == null) return;
        setPullAction();
        // For example, the first call with mData empty uses mode 1. A later pull-to-refresh with
        // rows already shown uses mode 3.
        doLoadList(mData.isEmpty() ? 1 : 3);
    }
}
