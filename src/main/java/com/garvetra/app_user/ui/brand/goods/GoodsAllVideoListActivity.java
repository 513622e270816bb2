/*
 * Shows all videos of one goods item in a two-column staggered grid, built on RefreshActivity's
 * paged list. showAllVideoActivity puts the goods id in the intent, and initView reads it before
 * the base setup runs. Each loadListData call fetches page kPage through ShopApi.goodsVideoList.
 * The data array in the response is parsed into GoodsVideoListModel items and passed to
 * setListData.
 */
package com.garvetra.app_user.ui.brand.goods;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.brand.goods.api.ShopApi;
import com.garvetra.app_user.ui.brand.goods.model.GoodsVideoListModel;
import com.garvetra.app_user.ui.brand.goods.viewholder.GoodsVideotListViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.SpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

public class GoodsAllVideoListActivity extends RefreshActivity<GoodsVideoListModel> {

    private String goodsId;

    public static void showAllVideoActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsAllVideoListActivity.class);
        // The key "goodsId" must match the one read in initView.
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void loadListData() {
        getVideoList(goodsId);
    }

    private void getVideoList(String goodsId) {
        ShopApi shopApi = new ShopApi(this, baseRestApi -> {
            // When filterError returns false, setListData is not called for this page.
            if (ApiHelper.filterError(baseRestApi)) {
                // A response that arrives after the activity is destroyed is dropped, so no list
                // data is pushed into a dead screen.
                if (isDestroy) {
                    return;
                }
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                // A missing data array is passed to getObjectList as null; what comes back is
                // handed to setListData unchanged.
                ArrayList<GoodsVideoListModel> model = JSONUtils.getObjectList(jsonArray, GoodsVideoListModel.class);
                setListData(model);
            }
        });
        shopApi.goodsVideoList(goodsId, kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new GoodsVideotListViewHolder(inflateContentView(R.layout.goods_all_video_list_item));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        GoodsVideotListViewHolder nearByViewHolder = (GoodsVideotListViewHolder) holder;
        // Both casts assume the holder comes from getViewHolder and the data from getVideoList's
        // model list.
        GoodsVideoListModel nearbyMode = (GoodsVideoListModel) data;
        nearByViewHolder.updateUI(this, nearbyMode);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("全部视频")
                .builder();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // goodsId is read before super.initView(), so it is already set by the time the base setup
        // runs.
        goodsId = getIntent().getStringExtra("goodsId");
        super.initView();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Item animations are turned off for this grid.
        mRecyclerView.setItemAnimator(null);
        // The divider is given the arguments 10 and 2, with 2 matching the column count above.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(10, 2));
    }
}
