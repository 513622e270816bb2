/*
 * Shows a paged list of stores for one category and city, fetched through LifeApi and drawn with
 * ShoppingItemViewHolder rows; tapping a row opens that store's detail screen. The base list
 * fragment calls loadListData, which sends the request with the inherited page number kPage. The
 * callback hands the rows to setListData and, only during the first load, sets the state layout
 * from the response status. The retry action clears the adapter and loads again. Category, city
 * and the refresh switch must be set before the view is built, since initView and each request
 * read them.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.ui.life.api.LifeApi;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.ui.life.model.StoreListModel;
import com.garvetra.app_user.ui.life.view.ShoppingItemViewHolder;
import com.garvetra.app_user.util.ListUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.CacheViewListFragment;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.JSONUtils;
import function.widget.ListRefreshState;

import java.util.ArrayList;

public class StoreListFragment extends CacheViewListFragment {

    /**
     * Sent as-is with every store request; stays an empty string when no setter is called.
     */
    public String categoryId = "";
    public String cityId = "";

    /**
     * Read only once, in initView, so setEnableRefresh has an effect only when it is called before
     * the view is created.
     */
    private boolean enableRefresh = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retry from the state layout goes through reload, so the old rows are cleared before the
        // new request goes out.
        setOnRetryListener(this::reload);
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();

        refreshLayout.setEnableRefresh(enableRefresh);

        if (mEmptyLayout != null) {
            mEmptyLayout.setPadding(0, 0, 0, 0);
        }


        if (_adapter != null) {
            _adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<Store>() {
                @Override
                public void onItemClick(View covertView, int position, Store shopping) {
                    if (shopping != null) {
                        //条状商家详情
                        startActivity(ShoppingDetailActivity.getIntent(getActivity(), shopping.id));
                    }
                }
            });
        }
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    @Override
    public void loadListData() {
        getShoppingList();
    }

    private void getShoppingList() {
        LifeApi lifeApi = new LifeApi(getActivity(), baseRestApi -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);

            ArrayList<Store> list = new ArrayList<>();

            // 2 = 有数据, 1 = 无数据
            if (dataStatus.getStatus() == 2) {
                // A status-2 response can still hold no stores. A null model or an empty list, for
                // example zero items on the page, downgrades the status to 1 so the empty layout
                // is shown instead.
                StoreListModel shoppingListModel = JSONUtils.getObject(baseRestApi.responseData, StoreListModel.class);

                if (shoppingListModel == null || ListUtil.isEmpty(shoppingListModel.list)) {
                    dataStatus.setStatus(1);
                } else {
                    list = shoppingListModel.list;
                }
            }

            //加入数据列表
            setListData(list);

            //数据状态
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                // Only the first load drives the state layout. On later pages or refreshes the
                // status is ignored, and setListData has already received either the rows or an
                // empty list.
                updateLoadingStatus(dataStatus);
            }
        });

        // kPage is the inherited page counter, and a new LifeApi with its own callback is built
        // for each page.
        lifeApi.getShoppingList(categoryId, kPage, cityId);
    }

    private void reload() {
        BaseRecyclerViewAdapter adapter = getAdapter();

        if (adapter != null) {
            adapter.clearDatas();
        }

        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        getShoppingList();
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        ShoppingItemViewHolder shoppingItemViewHolder = ShoppingItemViewHolder.create(getContext(), mRecyclerView);
        // Store rows in this list are drawn without the card background.
        shoppingItemViewHolder.hideCardView();
        return shoppingItemViewHolder;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        if (viewHolder instanceof ShoppingItemViewHolder){
            ShoppingItemViewHolder shoppingItemViewHolder = (ShoppingItemViewHolder) viewHolder;
            // The data is cast to Store; a holder of any other type is left unbound.
            shoppingItemViewHolder.bind((Store) data);
        }
    }
}
