/*
 * Shows nearby videos in a two-column staggered grid on top of RefreshFragment. loadListData
 * requests one page of videos for the last known map location, parses the response's "data" array
 * into VideoModel objects and passes them to setListData. Each row is a NearLiveByViewHolder
 * inflated from item_first_nearby_new, and BindViewHolder casts the row data and lets the holder
 * fill its own views.
 */
package com.garvetra.app_user.ui.client.home.nearby.fragment;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.ui.client.home.nearby.api.NearbyApi;
import com.garvetra.app_user.ui.client.home.nearby.viewholder.NearLiveByViewHolder;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import function.widget.decortion.SpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

public class NearbyFragment extends RefreshFragment<VideoModel> {

    @Override
    public void loadListData() {
        // The callback clears mLoadingMore on every response, whether it succeeds or fails.
        NearbyApi nearbyApi = new NearbyApi(getActivity(), (BaseRestApi model) -> {
            mLoadingMore = false;
            if (ApiHelper.filterError(model)) {
                // 数据
                JSONArray jsonArray = JSONUtils.getJSONArray(model.responseData, "data", null);
                Log.e("附近数据", model.responseData.toString());
                // A response that passes filterError but has no "data" array does not call
                // setListData at all, unlike the error branch, which passes an empty list.
                if (jsonArray != null) {
                    ArrayList<VideoModel> nearbyModes = JSONUtils.getObjectList(jsonArray, VideoModel.class);
                    setListData(nearbyModes);
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        // The coordinates come from the last fix cached by MapLocationUtil, not a fresh lookup.
        // They are sent as strings built by concatenation, so 31.23 becomes "31.23". kPage selects
        // the page.
        AMapLocation location = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        nearbyApi.listNearbyVideo(kPage, "" + location.getLatitude(), "" + location.getLongitude());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        //2列,垂直分布
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, rebound rows redraw at once instead of playing the default change
        // animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(10, 2));
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new NearLiveByViewHolder(inflateContentView(R.layout.item_first_nearby_new));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        NearLiveByViewHolder nearByViewHolder = (NearLiveByViewHolder) viewHolder;
        VideoModel nearbyMode = (VideoModel) data;
        nearByViewHolder.updateUI(getActivity(), nearbyMode);
    }


}
