/*
 * Shows one tab of the life-order list, filtered by the LifeOrderType held in the fragment
 * arguments. getOrderListFragment stores the type, and onAttach reads it back before any load.
 * Page loads from RefreshFragment and keyword searches from the host activity both go through
 * getOrderList. getOrderList calls OrderApi with the keyword, the current page kPage, and the
 * type's code, then hands the parsed OrderItemModel list to setListData.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.OrderItemModel;
import com.garvetra.app_user.ui.client.mine.order.viewholder.OrderListItemViewHolder;
import com.garvetra.app_user.ui.client.shop.api.OrderApi;
import com.wb.base.manager.BaseEnumManager.LifeOrderType;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class LifeOrderFragment extends RefreshFragment implements ICallback1<String> {
    private LifeOrderType orderType;
    /**
     * Last search term from the host activity. Later page loads reuse it, and it stays null until
     * the first search.
     */
    private String keyword;

    @Override
    public void initView() {
        super.initView();
        // The cast requires the host to be LifeOrderManageActivity. The host keeps a single
        // callback, so searches reach whichever fragment registered last.
        LifeOrderManageActivity activity = (LifeOrderManageActivity) getActivity();
        activity.setCallback1(this);
    }

    public static LifeOrderFragment getOrderListFragment(LifeOrderType orderType) {
        LifeOrderFragment orderListFragment = new LifeOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderType", orderType);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments are absent, orderType stays null, and getOrderList then dereferences
            // it.
            orderType = (LifeOrderType) getArguments().getSerializable("orderType");
        }
    }

    @Override
    public void loadListData() {
        getOrderList(keyword);
    }

    private void getOrderList(String keyword) {
        OrderApi orderApi = new OrderApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi baseRestApi) {
                // Every failure path passes an empty list rather than returning, so setListData
                // still runs and the refresh state can finish.
                if (ApiHelper.filterError(baseRestApi)) {
                    // The orders come from the top-level "data" array of the response. If that
                    // array is missing, the result counts as no results.
                    JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<OrderItemModel> orderItemModels = JSONUtils.getObjectList(jsonArray, OrderItemModel.class);
                        setListData(orderItemModels);
                    } else {
                        setListData(new ArrayList<OrderItemModel>());
                    }
                } else {
                    setListData(new ArrayList<OrderItemModel>());
                }
            }
        });
        // orderType.type is sent as the status filter, so its value must match what the server
        // expects for that tab.
        orderApi.getOrderList(keyword, kPage, orderType.type);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new OrderListItemViewHolder(inflateContentView(R.layout.item_order_list_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object item) {
        OrderListItemViewHolder listItemViewHolder = (OrderListItemViewHolder) viewHolder;
        OrderItemModel orderItemModel = (OrderItemModel) item;
        listItemViewHolder.updateUI(getActivity(), orderItemModel);
    }

    /**
     * Called from the host's search action. It stores the keyword and reloads the list with kPage
     * unchanged.
     */
    @Override
    public void callback(String keyword) {
        this.keyword = keyword;
        getOrderList(keyword);
    }
}
