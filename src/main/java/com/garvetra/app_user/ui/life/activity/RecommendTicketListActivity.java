/*
 * Shows recommended goods tickets as a two-column grid that pages through the RefreshActivity base
 * class. The base class calls loadListData, which shows the loading state on the first load and
 * calls getGoodsTicketList to ask LifeApi for page kPage. The callback parses the reply and hands
 * the tickets to setListData. The loading state is updated only while the list is still in its
 * initial state. A retry, or a new city choice, runs the same request again, and tapping a ticket
 * opens its details screen.
 */
package com.garvetra.app_user.ui.life.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.LifeApi;
import com.garvetra.app_user.ui.life.model.GoodsTicketListModel;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.ui.life.view.CitySelectView;
import com.garvetra.app_user.ui.life.view.goodsticket.GoodsTicketGridViewHolder;
import com.garvetra.app_user.util.ListUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.RefreshActivity;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.status.OnRetryListener;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.ListRefreshState;
import function.widget.recyclerview.GridDivider;
import function.widget.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;

public class RecommendTicketListActivity extends RefreshActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The retry listener is registered before super.onCreate. A retry switches back to the
        // loading state and asks for page kPage again.
        setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
                getGoodsTicketList();
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_ticket_list;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("超值推荐").builder();
    }

    @Override
    protected void initView() {
        // The list asks for the city picked here; a new pick reloads it (the first call, at
        // registration, only shows the city before the first load).
        CitySelectView citySelectView = findViewById(R.id.citySelectView);
        citySelectView.setSelectCityListener(city -> {
            // The listener is registered before super.initView runs, so refreshLayout may still be
            // null on the first call. In that case the refresh is skipped.
            if (refreshLayout != null) {
                refresh();
            }
        });
        super.initView();

        // The click handling, the grid layout and the padding are set up only when the state
        // layout exists, which isWithStateLayout asks for by returning true.
        if (null != mEmptyLayout) {
            int padding10 = DensityUtil.dip2px(this, 10);
            mEmptyLayout.setPadding(padding10, 0, padding10, 0);

            _adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View covertView, int position, Object data) {
                    // The cast holds because the adapter is only filled through setListData, which
                    // receives SimpleGoodsTicket lists.
                    SimpleGoodsTicket simpleGoodsTicket = (SimpleGoodsTicket) data;
                    startActivity(GoodsTicketDetailsActivity.getIntent(RecommendTicketListActivity.this, simpleGoodsTicket.id, simpleGoodsTicket.couponType, simpleGoodsTicket.storeId));
                }
            });

            RecyclerViewUtil.asGrid(mRecyclerView, 2);
            // The divider's span count of 2 matches the grid set just above, with a 10dp gap
            // between cells.
            mRecyclerView.addItemDecoration(new GridDivider(2, DensityUtil.dip2px(this, 10), false));

            int padding8 = DensityUtil.dip2px(this, 8);
            int padding5 = DensityUtil.dip2px(this, 5);
            // The list gets 5dp of padding on the sides and 8dp on the top and bottom. Turning off
            // clipToPadding lets items scroll through that padding instead of being cut at its
            // edge.
            mRecyclerView.setPadding(padding5, padding8, padding5, padding8);
            mRecyclerView.setClipToPadding(false);
        }
    }

    @Override
    protected void initData() {

    }

    public static Intent getIntent(Context context) {
        return new Intent(context, RecommendTicketListActivity.class);
    }

    /**
     * A new LifeApi is created on each call, and its callback handles only this request.
     */
    private void getGoodsTicketList() {
        LifeApi lifeApi = new LifeApi(this, baseRestApi -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
            ArrayList<SimpleGoodsTicket> list = new ArrayList<>();

            // Only status 2 is parsed. A reply that is null or has an empty list is changed to
            // status 1, and every other status passes through unchanged with an empty list.
            if (dataStatus.getStatus() == 2) {
                GoodsTicketListModel goodsTicketListModel = JSONUtils.getObject(baseRestApi.responseData, GoodsTicketListModel.class);

                if (goodsTicketListModel != null && !ListUtil.isEmpty(goodsTicketListModel.list)) {
                    list = goodsTicketListModel.list;
                } else {
                    dataStatus.setStatus(1);
                }
            }

            // setListData is called on every outcome. It gets an empty list unless a non-empty
            // page was parsed.
            setListData(list);

            // After pull-to-refresh or load-more, the status view is left as it is, so a failed
            // later page does not replace a grid that is already shown.
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                updateLoadingStatus(dataStatus);
            }
        });
        lifeApi.getRecommendTicketList(kPage);
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    public void loadListData() {
        // The loading state is shown only on the initial load. Later pages rely on the refresh
        // widget's own indicator.
        if (getRefreshState() == ListRefreshState.LS_INIT) {
            updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        }
        getGoodsTicketList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // The same grid holder is returned for every viewType.
        return GoodsTicketGridViewHolder.create(this, mRecyclerView);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int index, Object object) {
        // Holders of any other type are left unbound.
        if (viewHolder instanceof GoodsTicketGridViewHolder) {
            ((GoodsTicketGridViewHolder) viewHolder).bind((SimpleGoodsTicket) object);
        }
    }
}
