/*
 * Shows a paged list of live-stream data. RefreshActivity calls loadListData, which requests the
 * current page kPage through PromotionApi.getLiveDataList. The callback then parses the reply into
 * LiveDataModel items and hands them to setListData, and BindViewHolder binds each row through
 * LiveDataViewHolder.
 */
package com.garvetra.app_user.ui.client.mine.star.live;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.client.mine.model.LiveDataModel;
import com.garvetra.app_user.ui.client.mine.star.api.PromotionApi;
import com.garvetra.app_user.ui.client.mine.star.viewholder.LiveDataViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class LiveDataActivity extends RefreshActivity<LiveDataModel> {
    @Override
    public void loadListData() {
        PromotionApi api = new PromotionApi(this, baseRestApi -> {
            // A failed filterError check or a missing "data" array falls through to an empty list,
            // so every reply ends in one setListData call.
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<LiveDataModel> models = JSONUtils.getObjectList(jsonArray, LiveDataModel.class);
                    setListData(models);
                    return;
                }
            }
            setListData(new ArrayList<>());
        });
        api.getLiveDataList(kPage);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("直播数据")
                .builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new LiveDataViewHolder(inflateContentView(R.layout.item_live_data_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        // Both casts rely on setListData getting only LiveDataModel items from loadListData, and
        // on getViewHolder always creating a LiveDataViewHolder.
        LiveDataViewHolder liveDataViewHolder = (LiveDataViewHolder) holder;
        LiveDataModel model = (LiveDataModel) data;

        liveDataViewHolder.updateUI(LiveDataActivity.this, model);
    }
}
