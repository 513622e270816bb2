/*
 * Lists the user's wallet trading records through the RefreshActivity framework. loadListData asks
 * RechargeApi for page kPage, and the callback hands the parsed rows to setListData. The base
 * class then creates rows with getViewHolder and fills them through BindViewHolder. Tapping a row
 * opens DealDetailActivity, and the title bar's right button opens TradingRecordChooseActivity to
 * set a filter.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.wallet.bean.vo.TradingRecordVO;
import com.garvetra.app_user.ui.wallet.ui.api.RechargeApi;
import com.garvetra.app_user.ui.wallet.ui.viewholder.TradingRecordViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class TradingRecordListActivity extends RefreshActivity {

    @Override
    protected void initData() {
    }

    @Override
    public void loadListData() {
        RechargeApi rechargeApi = new RechargeApi(TradingRecordListActivity.this, baseRestApi -> {
            // Every failure path passes an empty list: a rejected response, or a response with no
            // "data" array. The refresh cycle therefore always ends, even when there are no rows.
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                ArrayList<TradingRecordVO> categoryBeans;
                if (jsonArray != null) {
                    categoryBeans = JSONUtils.getObjectList(jsonArray, TradingRecordVO.class);
                    setListData(categoryBeans);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        // The request starts only after the callback is attached, and the page comes from the
        // inherited kPage counter.
        rechargeApi.userWalletRecords(kPage);
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_1);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new TradingRecordViewHolder(inflateContentView(R.layout.activity_trading_record_list_item));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object dataObject) {
        TradingRecordVO categoryBean = (TradingRecordVO) dataObject;
        TradingRecordViewHolder careerCenterViewHolder = (TradingRecordViewHolder) holder;
        careerCenterViewHolder.updateUI(mContext, categoryBean);
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Uses the same "data" key as TradingRecordChooseListActivity.DATA, so
            // DealDetailActivity gets records from both lists in the same way.
            bundle.putSerializable("data", categoryBean);
            startActivity(DealDetailActivity.class, bundle);
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("交易记录").setRightText("筛选").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivity(TradingRecordListActivity.this.mContext, TradingRecordChooseActivity.class);
            }
        }).builder();
    }
}
