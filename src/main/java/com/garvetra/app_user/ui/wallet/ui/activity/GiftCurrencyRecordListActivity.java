/*
 * Lists gift-currency transactions from the 我的礼物币交易记录 endpoint, twenty per page, with a filter
 * action in the title bar. initDatas sets the texts and calls onReload. Pull-to-refresh, load-more
 * and onReload all end in doLoadList, which posts an unfiltered query and passes the reply to
 * setFill. Rows are rendered the same way as on the filtered screen and open
 * GiftCurrencyDealDetailActivity with the tapped record. The filter action opens
 * GiftCurrencyRecordChooseActivity.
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
import com.garvetra.app_user.ui.wallet.ui.vh.GiftCurrencyRecordListVH;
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

public class GiftCurrencyRecordListActivity extends BaseListActivity<GiftCurrencyRecordListVH, GiftCurrencyRecordListVO> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_trading_record_list;
    }

    @Override
    protected void initDatas() {
        setTitle("交易记录");
        mVH.tv_right.setText("筛选");
        // Hands this screen's refresh layout to the inherited field, so the base list logic works
        // on the same view.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.basic_item_divider_1px));
        mVH.swipe_target.addItemDecoration(divider);
        // The adapter is built over the inherited mData list, whose size onReload checks to pick
        // the load code.
        mAdapter = new CommonAdapter<GiftCurrencyRecordListVO>(R.layout.activity_trading_record_list_item, mData) {

            @Override
            protected void convert(BaseViewHolder helper, GiftCurrencyRecordListVO model) {
                helper.setText(R.id.tv_name, BaseEnumManager.TradeType.getName(model.getTradeCode()));
                helper.setText(com.wb.base.R.id.tv_num, "交易订单号:" + Utils.noNull(model.getOrderNo()));
                helper.setText(R.id.tv_time, Utils.noNull(model.getGmtCreate()));
                // Zero and positive amounts get a plus sign and the highlight colour. Negative
                // ones show a minus sign and the absolute value in dark text.
                if (model.getTradeAmount() >= 0) {
                    helper.setText(R.id.tv_money, "+" + model.getTradeAmount());
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#EE5D70"));
                } else {
                    helper.setText(R.id.tv_money, "-" + Math.abs(model.getTradeAmount()));
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#222222"));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        // Uses the key constant from the filtered list screen, so the detail
                        // screen gets the record under the same key from either list.
                        mBundle.putSerializable(GiftCurrencyRecordChooseListActivity.DATA, model);
                        IStartActivity(mBundle, GiftCurrencyDealDetailActivity.class);
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        // Enables pull-to-refresh and sets the layout's loading-more state before the listeners
        // are attached.
        enableRefreshAndStartLoadingMore();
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

        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed to the filter screen.
                IStartActivity(GiftCurrencyRecordChooseActivity.class);
            }
        });
    }

    private void enableRefreshAndStartLoadingMore() {
        mVH.swipe_to_load_layout.setRefreshEnabled(true);
        mVH.swipe_to_load_layout.setLoadingMore(true);
    }


    private void doLoadList(final int loading) {
        // Each call builds a new query that carries no filter, only a page and a row count.
        GiftCurrencyRecordListDTO mDto = new GiftCurrencyRecordListDTO();
        mDto.setPage(mPage);
        // This 20 and the 20 passed to setFill below describe the same page size, so change them
        // together.
        mDto.setRows(20);

        // No loading() call is chained here, unlike on the filtered screen.
        IRequest.post(this, ApiConstants.我的礼物币交易记录.getUrl(), new BaseDTO(mDto))
                .execute(new AbstractResponse<RSBaseList<GiftCurrencyRecordListVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<GiftCurrencyRecordListVO> result) {
                        setFill(result, loading, 20);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only the empty-list load (code 1) may switch the screen to a state
                        // layout. Refresh (3) and load-more (2) skip it.
                        if (1 == loading) {
                            setStateLayout(result);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        if (mVH == null) {
            return;
        }
        setPullAction();
        // Uses code 1 when no rows are held, otherwise 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

}
