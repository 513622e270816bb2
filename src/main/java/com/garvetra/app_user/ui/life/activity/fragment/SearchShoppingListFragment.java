/*
 * Searches the stores of the current city by keyword, one page at a time, and feeds them into the
 * inherited store list. setKeyword stores the term, and loadListData sends it with the inherited
 * page number and city id. The response callback parses the page and hands it to setListData.
 * Retry clears the adapter, shows the loading state and runs the same load again.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.os.Bundle;

import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.LifeApi;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.ui.life.model.StoreListModel;
import com.garvetra.app_user.util.ListUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.JSONUtils;
import function.widget.ListRefreshState;

import java.util.ArrayList;

/**
 * "找商户" of the life search: the stores selling a ticket whose name holds the keyword, in the
 * city, shown and opened like the category store list.
 */
public class SearchShoppingListFragment extends StoreListFragment {
    /**
     * Starts empty, so a load that runs before setKeyword searches with an empty term.
     */
    private String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the adapter first keeps rows from the failed attempt from staying under the new
        // load.
        setOnRetryListener(() -> {
            BaseRecyclerViewAdapter adapter = getAdapter();
            if (adapter != null) {
                adapter.clearDatas();
            }
            updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
            loadListData();
        });
    }

    @Override
    public void loadListData() {
        LifeApi lifeApi = new LifeApi(getActivity(), baseRestApi -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
            ArrayList<Store> list = new ArrayList<>();
            // Only status 2 has its body parsed. A missing model or an empty list turns it into
            // status 1, and any other status keeps the empty list.
            if (dataStatus.getStatus() == 2) {
                StoreListModel storeListModel = JSONUtils.getObject(baseRestApi.responseData, StoreListModel.class);
                if (storeListModel == null || ListUtil.isEmpty(storeListModel.list)) {
                    dataStatus.setStatus(1);
                } else {
                    list = storeListModel.list;
                }
            }
            // Runs on every outcome, so a failed page still reaches the list as an empty page.
            setListData(list);
            // The state layout changes only on the first load; refreshes and later pages leave it
            // alone.
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                updateLoadingStatus(dataStatus);
            }
        });
        lifeApi.getShoppingListByKeyword(keyword, kPage, cityId);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
