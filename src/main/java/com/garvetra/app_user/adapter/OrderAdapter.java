/*
 * Adapter for an order list in which each row shows the business name and nests a vertical list of
 * that order's goods. It builds a fresh GoodsAdapter for every bind.
 */
package com.garvetra.app_user.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.OrderModel;

public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {
    /**
     * Holds only the nested adapter built by the latest bind, since each convert call overwrites
     * it.
     */
    private GoodsAdapter adapter;
    private RecyclerView recyclerView;

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        // The nested RecyclerView comes from the row being bound, so a recycled row reuses the
        // same view and gets a new adapter.
        recyclerView = helper.getView(R.id.recyclerview);
        helper.setText(R.id.tv_shopName,item.getBusinessName());

        // A new LinearLayoutManager is set on every bind, so the nested list always lays out
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each bind builds a new GoodsAdapter on the row's own goods list.
        adapter = new GoodsAdapter();
        recyclerView.setAdapter(adapter);
        // setNewInstance hands the order's goods list to the nested adapter.
        adapter.setNewInstance(item.getOrderGoodsInfoList());
    }
}
