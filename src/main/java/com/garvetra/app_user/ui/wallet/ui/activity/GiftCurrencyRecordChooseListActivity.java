/*
 * Shows gift-currency transaction records filtered by a query object that arrives in the launching
 * bundle under DATA. initIntentExtras stores the query, and initDatas shows its order number, date
 * range and trade type in a header before calling onReload. onReload, pull-to-refresh and
 * load-more all end in doLoadList, which posts the query with the current page and hands the reply
 * to setFill with a page size of 10. Tapping a row opens GiftCurrencyDealDetailActivity with that
 * record.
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
import com.garvetra.app_user.ui.wallet.bean.param.GiftCurrencyRecordListDTO;
import com.garvetra.app_user.ui.wallet.bean.vo.GiftCurrencyRecordListVO;
import com.garvetra.app_user.ui.wallet.ui.vh.GiftCurrencyRecordChooseListVH;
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

public class GiftCurrencyRecordChooseListActivity extends BaseListActivity<GiftCurrencyRecordChooseListVH, GiftCurrencyRecordListVO> {

    /**
     * Bundle key used in both directions: the incoming query DTO is read under it, and each row's
     * record is sent to the detail screen under it. The other activities in this package reuse the
     * same constant.
     */
    public final static String DATA = "data";

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    /**
     * Filter received from the launcher. It may be null, in which case doLoadList builds an empty
     * query instead. When present, its page field is overwritten on every load, because doLoadList
     * writes into this same object.
     */
    private GiftCurrencyRecordListDTO query_data;

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // A missing key gives null here, which initDatas and doLoadList both check for.
        query_data = (GiftCurrencyRecordListDTO) bundle.getSerializable(DATA);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_trading_record_choose_list;
    }

    @Override
    protected void initDatas() {
        setTitle("交易记录筛选");
        // Hands this screen's refresh layout to the inherited field, so the base list logic works
        // on the same view.
        swipe_to_load_layout = mVH.swipe_to_load_layout;

        // Header showing the filter. Each empty field shows a dash. The time line joins begin and
        // end with the range word, so an empty begin and a set end give a dash, the joiner, then
        // the end value.
        if (null != query_data) {
            mVH.tv_num.setText(Utils.isEmpty(query_data.getOrderNo()) ? "-" : query_data.getOrderNo());
            mVH.tv_time.setText((Utils.isEmpty(query_data.getBeginTime()) ? "-" : query_data.getBeginTime()) + "至" + (Utils.isEmpty(query_data.getEndTime()) ? "-" : query_data.getEndTime()));
            mVH.tv_type.setText(!Utils.isEmpty(query_data.getTradeCode()) ? BaseEnumManager.TradeType.getName(query_data.getTradeCode()) : "-");
        }

        // Starts the first load once the header is filled.
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.basic_item_divider_1px));
        mVH.swipe_target.addItemDecoration(divider);
        // The adapter is built over the inherited mData list, which the loading code below also
        // reads to choose its load code.
        mAdapter = new CommonAdapter<GiftCurrencyRecordListVO>(R.layout.activity_trading_record_list_item, mData) {

            @Override
            protected void convert(BaseViewHolder helper, GiftCurrencyRecordListVO model) {
                helper.setText(R.id.tv_name, BaseEnumManager.TradeType.getName(model.getTradeCode()));
                helper.setText(com.wb.base.R.id.tv_num, "交易订单号:" + Utils.noNull(model.getOrderNo()));
                helper.setText(R.id.tv_time, Utils.noNull(model.getGmtCreate()));
                // Zero and positive amounts count as income and get a plus sign and the highlight
                // colour. Negative amounts print a minus sign before the absolute value, so -5
                // shows as minus then 5, in dark text.
                if (model.getTradeAmount() >= 0) {
                    helper.setText(R.id.tv_money, "+" + model.getTradeAmount());
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#EE5D70"));
                } else {
                    helper.setText(R.id.tv_money, "-" + Math.abs(model.getTradeAmount()));
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#222222"));
                }

                // A new listener is set on every bind and captures this row's record, so a
                // recycled view opens the record it is currently showing.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable(DATA, model);
                        IStartActivity(mBundle, GiftCurrencyDealDetailActivity.class);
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

        // Load-more marks a push action and loads with code 2, which never reaches setStateLayout.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });
    }


    private void doLoadList(final int loading) {
        // Reuses the incoming filter object rather than a copy, so setPage below changes
        // query_data itself.
        GiftCurrencyRecordListDTO mDto = query_data;
        if (mDto == null) {
            mDto = new GiftCurrencyRecordListDTO();
        }
        mDto.setPage(mPage);

        // isLoading decides the loading indicator from the load code. The reply goes to setFill
        // with 10 as the page size, and no row count is set on the query here.
        IRequest.post(this, ApiConstants.礼物币交易记录.getUrl(), new BaseDTO(mDto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<GiftCurrencyRecordListVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<GiftCurrencyRecordListVO> result) {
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
                        // Only code 1, which onReload uses when no rows are held, may switch the
                        // screen to a state layout.
                        if (1 == loading) {
                            setStateLayout(result);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        // Skips loading while the view holder is still null.
        if (mVH == null) {
            return;
        }
        setPullAction();
        // Uses code 1 when the list is empty and 3 when rows are already shown. A pull-to-refresh
        // on a filled list therefore sends 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
