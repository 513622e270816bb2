/*
 * Shows the stores matching the keyword held by the hosting AllSearchActivity as a refreshable,
 * paged list. loadListData asks SearchApi for one page and passes the parsed StoreInfoModel list
 * to setListData. On an API error or a response with no data array, it passes an empty list
 * instead. Each row is drawn by SearchStoreViewHolder and opens StoreDetailActivity for its store
 * when tapped. A posted PageType.搜索店铺 event reruns the same load, so the search uses whatever
 * keyword the activity holds at that moment.
 */
package com.garvetra.app_user.ui.client.home.search;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.ui.client.home.viewholder.SearchStoreViewHolder;
import com.garvetra.app_user.ui.client.shop.api.SearchApi;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.PageType;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class SearchStoreFragment extends RefreshFragment {

    /**
     * Takes no arguments because the fragment reads its keyword from the host activity at load
     * time, not from fragment arguments.
     */
    public static SearchStoreFragment getSearchStoreFragment() {
        return new SearchStoreFragment();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadListData() {
        // Every branch of the callback ends in exactly one setListData call, so the list always
        // receives a result, even when the request fails or the data array is missing.
        SearchApi searchApi = new SearchApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi baseRestApi) {
                if (ApiHelper.filterError(baseRestApi)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<StoreInfoModel> storeInfoModels = JSONUtils.getObjectList(jsonArray, StoreInfoModel.class);
                        setListData(storeInfoModels);
                    } else {
                        setListData(new ArrayList<>());
                    }
                } else {
                    setListData(new ArrayList<>());
                }
            }
        });
        // kPage comes from RefreshFragment and is passed as the page of results to request.
        searchApi.searchStore(getKeyword(), kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new SearchStoreViewHolder(inflateContentView(R.layout.item_search_store));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        SearchStoreViewHolder searchStoreViewHolder = (SearchStoreViewHolder) viewHolder;
        StoreInfoModel storeInfoModel = (StoreInfoModel) data;
        searchStoreViewHolder.updateUI(getActivity(), storeInfoModel);
        // The listener is set again on every bind, so a recycled row opens the store it currently
        // shows; the store id is passed as a string.
        searchStoreViewHolder.itemView.setOnClickListener(v -> {
            StoreDetailActivity.showStoreDetailActivity(getContext(), String.valueOf(storeInfoModel.getStoreId()));
        });
    }

    @Override
    protected boolean needRegisterEvent() {
        // Asks the base class to register this fragment for events; refresh below only receives
        // posts through that registration.
        return true;
    }

    @Subscribe
    public void refresh(PageType pageType) {
        if (pageType == PageType.搜索店铺) {
            loadListData();
        }
    }

    private String getKeyword() {
        // Under any other host activity the keyword is an empty string, and the search runs with
        // it.
        if (getActivity() instanceof AllSearchActivity) {
            AllSearchActivity searchActivity = (AllSearchActivity) getActivity();
            return searchActivity.getKeyword();
        }
        return "";
    }
}
