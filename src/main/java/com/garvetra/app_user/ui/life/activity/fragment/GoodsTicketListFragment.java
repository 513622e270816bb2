/*
 * Shows a grid of goods tickets that match a keyword, loading one page at a time from the life
 * API. loadListData sends the current keyword and page number, turns the response into a status
 * and a list, and passes the list to the base list fragment. The status layout is updated only
 * while the list is in its initial refresh state. Tapping a cell opens the ticket detail screen.
 * Retry and reload clear the adapter, show the loading state and call the base reloadData.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.activity.GoodsTicketDetailsActivity;
import com.garvetra.app_user.ui.life.api.LifeApi;
import com.garvetra.app_user.ui.life.model.GoodsTicketListModel;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.ui.life.view.goodsticket.GoodsTicketGridViewHolder;
import com.garvetra.app_user.util.ListUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.CacheViewListFragment;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.status.OnRetryListener;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.widget.ListRefreshState;
import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider;
import function.widget.recyclerview.GridDivider;

import java.util.ArrayList;

public class GoodsTicketListFragment extends CacheViewListFragment {
    /**
     * This is read each time a page is requested, so it must be set before the first load. A later
     * change takes effect on the next request.
     */
    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On retry, reload clears the old items before requesting again, so a retried first page
        // does not stack onto stale rows.
        setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                reload();
            }
        });
    }

    @Override
    protected boolean getGrid() {
        return true;
    }


    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        if (mEmptyLayout != null) {
            mEmptyLayout.setPadding(0, 0, 0, 0);
        }
        if (_adapter != null) {
            // The listener gets the item typed as SimpleGoodsTicket. A null item is ignored, and
            // otherwise its id, couponType and storeId are passed to the detail intent.
            _adapter.setOnItemClickListener( (BaseRecyclerViewAdapter.OnItemClickListener<SimpleGoodsTicket>)(covertView, position, simpleGoodsTicket) -> {
                if (simpleGoodsTicket != null) {
                    startActivity(GoodsTicketDetailsActivity.getIntent(getActivity(), simpleGoodsTicket.id,simpleGoodsTicket.couponType,simpleGoodsTicket.storeId));
                }
            });
        }
        if (mRecyclerView != null) {
            // The decoration adds 10dp gaps between cells, and the list itself gets 5dp of left
            // and right padding.
            mRecyclerView.addItemDecoration(new GridDivider(2, DensityUtil.dip2px(getContext(), 10f), true));
            int px = DensityUtil.dip2px(getContext(), 5f);
            mRecyclerView.setPadding(px, 0, px, 0);
        }

    }

    @Override
    public void loadListData() {
        getGoodsTicketList();
    }


    private void getGoodsTicketList() {
        LifeApi api = new LifeApi(getActivity(), (apiData -> {


            DataStatus dataStatus = ApiHelper.getDataStatus(apiData);

            // The list starts empty, so setListData always gets a non-null list, even when the
            // status is not 2.
            ArrayList<SimpleGoodsTicket> list = new ArrayList<>();


            // Only status 2 is parsed. A missing model or an empty list changes the status to 1,
            // so the state layout shows that case instead of an empty grid.
            if (dataStatus.getStatus() == 2) {
                GoodsTicketListModel goodsTicketListModel = JSONUtils.getObject(apiData.responseData, GoodsTicketListModel.class);

                if (goodsTicketListModel == null || ListUtil.isEmpty(goodsTicketListModel.list) ) {
                    dataStatus.setStatus(1);
                }else{
                    list = goodsTicketListModel.list;
                }
            }

            setListData(list);
            // Later pages never touch the status layout. Their results only change the list.
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                updateLoadingStatus(dataStatus);
            }

        }));
        api.getGoodsTicketListByKeyWord(keyword, kPage, "");
    }

    /**
     * The items are cleared and the loading state is shown before reloadData, so old tickets are
     * not visible while the new request runs.
     */
    public void reload() {
        BaseRecyclerViewAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.clearDatas();
        }
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        reloadData();
    }

    @Override
    public void recyclerViewDividerBuilder(RecyclerViewDivider.Builder builder) {
        builder.showFirstRowTopDivider();
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int type) {
        // The type argument is ignored, so every row uses the same grid holder.
        return GoodsTicketGridViewHolder.create(getContext(), mRecyclerView);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int type, int position, Object item) {
        // Only grid holders are bound, and the item is cast to SimpleGoodsTicket.
        if (viewHolder instanceof GoodsTicketGridViewHolder) {
            ((GoodsTicketGridViewHolder) viewHolder).bind(((SimpleGoodsTicket)item));
        }
    }
}
