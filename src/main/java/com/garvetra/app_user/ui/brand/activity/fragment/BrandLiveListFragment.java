/*
 * Shows a two-column grid of live rooms and opens the audience screen for a tapped room.
 * loadListData picks the request by brandId: rooms of that brand when it is set, otherwise the
 * full brand live list, in both cases for page kPage. The response callback parses the list,
 * always hands a list (possibly empty) to setListData, and only on the initial load pushes a
 * loading, empty or error status to the state layout. The retry listener shows the loading state
 * again and reloads.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.BrandLiveModel;
import com.garvetra.app_user.ui.brand.api.BrandApi;
import com.garvetra.app_user.ui.brand.model.BrandLiveListModel;
import com.garvetra.app_user.ui.brand.view.BrandLiveView;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.StringUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.CacheViewListFragment;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.widget.ListRefreshState;
import function.widget.recyclerview.GridDivider;

import java.util.ArrayList;

/**
 * 品牌直播列表，两列。设了 brandId 时列出该品牌的直播间，否则列出品牌馆全部品牌直播；点击进入直播间。
 */
public class BrandLiveListFragment extends CacheViewListFragment<BrandLiveModel> {
    private String brandId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retry from the state layout shows the loading status first, so the error or empty view
        // is replaced before the new request answers.
        setOnRetryListener(() -> {
            updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
            reloadData();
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
        // isInitView is read before super.initView() can change it. The decoration and click
        // listener are added only when it was true at that moment.
        boolean isFirstInit = isInitView;
        super.initView();
        if (isFirstInit) {
            // The span count of 2 matches the two-column grid, with 10dp gaps between cells.
            mRecyclerView.addItemDecoration(new GridDivider(2, DensityUtil.dip2px(getContext(), 10), true));
            _adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<BrandLiveModel>() {
                @Override
                public void onItemClick(View covertView, int position, BrandLiveModel live) {
                    // A null item is ignored rather than opening the audience screen.
                    if (live != null) {
                        TCAudienceActivity.showAudienceActivity(getContext(), live);
                    }
                }
            });
        }
    }

    @Override
    public void loadListData() {
        BrandApi api = new BrandApi(getActivity(), api1 -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(api1);
            ArrayList<BrandLiveModel> list = new ArrayList<>();
            // Status 2 with no parsable list or an empty list is turned into status 1. For
            // example, a list of size 0 becomes status 1 and an empty list is shown. Other
            // statuses pass through unchanged with an empty list.
            if (dataStatus.getStatus() == 2) {
                BrandLiveListModel listModel = JSONUtils.getObject(api1.responseData, BrandLiveListModel.class);
                if (listModel == null || ListUtil.isEmpty(listModel.list)) {
                    dataStatus.setStatus(1);
                } else {
                    list = listModel.list;
                }
            }
            setListData(list);
            // Loads after the first page are not shown in the state layout, so an empty later page
            // does not show the no-live message.
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                if (dataStatus.getStatus() == 1) {
                    dataStatus.setUpdateEmptyData(true);
                    dataStatus.setMsg("暂无直播");
                }
                updateLoadingStatus(dataStatus);
            }
        });
        // brandId must be set through setBrandId before the first load, or the general list is
        // requested.
        if (StringUtil.isNotEmpty(brandId)) {
            api.getLiveListByBrandId(kPage, brandId);
        } else {
            api.getBrandLiveList(kPage);
        }
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return BrandLiveView.ItemViewHolder.create(getContext(), mRecyclerView);
    }

    /**
     * Only BrandLiveView holders are bound; data is cast to BrandLiveModel without a check.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        if (holder instanceof BrandLiveView.ItemViewHolder) {
            ((BrandLiveView.ItemViewHolder) holder).bind((BrandLiveModel) data);
        }
    }
}
