/*
 * Loads one page of tickets that match keyword and cityId, using the parent list's paging state,
 * and passes them to setListData even when the page is empty. The loading status is shown only
 * while the list is in its initial state, so later pages never swap the list for a state layout.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.LifeApi;
import com.garvetra.app_user.ui.life.model.GoodsTicketListModel;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.util.ListUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.JSONUtils;
import function.widget.ListRefreshState;

import java.util.ArrayList;

/**
 * "找团购" of the life search: the tickets whose name holds the keyword, in the city, as the ticket
 * grid.
 */
public class SearchGoodsTicketListFragment extends GoodsTicketListFragment {
    /**
     * Empty until setCityId is called, and sent as it is.
     */
    private String cityId = "";

    @Override
    public void loadListData() {
        LifeApi api = new LifeApi(getActivity(), apiData -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(apiData);
            ArrayList<SimpleGoodsTicket> list = new ArrayList<>();
            if (dataStatus.getStatus() == 2) {
                GoodsTicketListModel goodsTicketListModel = JSONUtils.getObject(apiData.responseData, GoodsTicketListModel.class);
                if (goodsTicketListModel == null || ListUtil.isEmpty(goodsTicketListModel.list)) {
                    // No parsed model or no tickets turns the success status into status 1; the
                    // list handed on stays empty.
                    dataStatus.setStatus(1);
                } else {
                    list = goodsTicketListModel.list;
                }
            }
            // Called for every outcome: on an error or no results it receives an empty list.
            setListData(list);
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                updateLoadingStatus(dataStatus);
            }
        });
        api.getGoodsTicketListByKeyWord(keyword, kPage, cityId);
    }

    @Override
    public void reload() {
        BaseRecyclerViewAdapter adapter = getAdapter();
        if (adapter != null) {
            // Old rows, for example from an earlier keyword, are dropped before the loading status
            // shows, so they do not stay visible during the reload.
            adapter.clearDatas();
        }
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        reloadData();
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
