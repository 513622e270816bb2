/*
 * Lists one store's tickets. The cash tickets given through setVoucherCoupons sit in an expandable
 * header. The group-buy tickets are fetched by store id in startLoad and fill the rows below. Both
 * setters must run before initView and startLoad: initView decides only once whether to add the
 * header, and startLoad reads the store id. Tapping a row opens the ticket detail with its id,
 * type and store id, and retry reruns startLoad.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.activity.GoodsTicketDetailsActivity;
import com.garvetra.app_user.ui.life.api.ShoppingApi;
import com.garvetra.app_user.ui.life.model.GoodsTicketListModel;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.ui.life.view.PanicBuyingExpansionListView;
import com.garvetra.app_user.ui.life.view.goodsticket.GoodsTicketItem_1ViewHolder;
import com.garvetra.app_user.util.ListUtil;

import function.base.fragment.CacheViewFragment;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.widget.recyclerview.BqRecyclerView;
import function.widget.recyclerview.ListDivider;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;

/**
 * The store page's "商品" tab: the store's cash tickets on top, then its group-buy tickets, each
 * opening its detail. The store and its cash tickets are set before the tab is shown.
 */
public class StoreGoodsListFragment extends CacheViewFragment {
    /**
     * Read only in initView; setting it after the view is built adds no header.
     */
    private ArrayList<SimpleGoodsTicket> voucherCoupons;
    /**
     * When null, the request goes out with an empty store id.
     */
    private Store storeDetail;
    /**
     * Null until initView runs. The response callback uses it as the sign that the view exists.
     */
    private RecyclerViewBaseAdapter<SimpleGoodsTicket, GoodsTicketItem_1ViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.shopping_detail_index_layout;
    }

    @Override
    public int getEmptyLayoutResId() {
        return R.layout.brand_center_empty_layout;
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retry repeats the whole request, including the loading state.
        setOnRetryListener(this::startLoad);
    }

    @Override
    public void initView(View contentView) {
        BqRecyclerView rqRecyclerView = contentView.findViewById(R.id.rqRecyclerView);
        RecyclerViewUtil.asList(rqRecyclerView, 0);
        rqRecyclerView.addItemDecoration(new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10), 0));
        adapter = new RecyclerViewBaseAdapter<SimpleGoodsTicket, GoodsTicketItem_1ViewHolder>() {
            @Override
            protected GoodsTicketItem_1ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return GoodsTicketItem_1ViewHolder.create(parent);
            }

            @Override
            protected void onBindDataViewHolder(GoodsTicketItem_1ViewHolder holder, SimpleGoodsTicket data, int position) {
                holder.bind(data);
            }
        };
        adapter.setOnItemClickListener((itemView, ticket, position) ->
                startActivity(GoodsTicketDetailsActivity.getIntent(getActivity(), ticket.id, ticket.couponType, ticket.storeId)));
        // The header is added only when there is at least one cash ticket, and the empty-state
        // check below counts on that.
        if (ListUtil.isNotEmpty(voucherCoupons)) {
            PanicBuyingExpansionListView panicBuyingView = new PanicBuyingExpansionListView(getContext());
            panicBuyingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            panicBuyingView.setMinShowCount(2);
            panicBuyingView.setData(voucherCoupons);
            adapter.addHeaderView(panicBuyingView);
        }
        rqRecyclerView.setAdapter(adapter);
    }

    @Override
    public void startLoad() {
        // The loading state is shown before the request so a retry visibly restarts.
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        ShoppingApi shoppingApi = new ShoppingApi(getActivity(), baseRestApi -> {
            // A response that arrives before initView has built the adapter is dropped without any
            // state change.
            if (adapter == null) {
                return;
            }
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
            if (dataStatus.getStatus() == 2) {
                GoodsTicketListModel listModel = JSONUtils.getObject(baseRestApi.responseData, GoodsTicketListModel.class);
                // A missing model leaves the list null, which then fills the adapter with an empty
                // list.
                ArrayList<SimpleGoodsTicket> groupPurchaseCoupons = listModel != null ? listModel.list : null;
                adapter.dataSetAndNotify(groupPurchaseCoupons != null ? groupPurchaseCoupons : new ArrayList<>());
                // The cash tickets on top count as content even when the store sells no group-buy.
                if (ListUtil.isEmpty(groupPurchaseCoupons) && adapter.getHeaderCount() == 0) {
                    dataStatus.setStatus(1);
                }
            }
            updateLoadingStatus(dataStatus);
        });
        // Always asks for page 1; no later pages are requested.
        shoppingApi.searchStoreGroupPurchaseCoupon(storeDetail != null ? storeDetail.id : "", 1);
    }

    /**
     * Call before the view is created.
     */
    public void setVoucherCoupons(ArrayList<SimpleGoodsTicket> voucherCoupons) {
        this.voucherCoupons = voucherCoupons;
    }

    /**
     * Call before startLoad.
     */
    public void setStoreDetail(Store storeDetail) {
        this.storeDetail = storeDetail;
    }
}
