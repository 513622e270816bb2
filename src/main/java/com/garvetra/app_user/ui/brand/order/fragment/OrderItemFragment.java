/*
 * Shows one tab of the order-detail list on the refresh-list base class, keyed by a status code
 * passed in through the arguments. newInstance stores the code under "orderStatus" and onAttach
 * reads it back. loadListData fills the rows, and getViewHolder renders each one with an
 * OrderViewHolder.
 */
package com.garvetra.app_user.ui.brand.order.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.order.viewholder.OrderViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class OrderItemFragment extends RefreshFragment {
    private int orderStatus;
    private ArrayList<String> arrayList = new ArrayList<>();

    public static OrderItemFragment newInstance(int orderStatus) {
        OrderItemFragment orderItemFragment = new OrderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        orderItemFragment.setArguments(bundle);
        return orderItemFragment;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments exist only when the fragment was built by newInstance; otherwise orderStatus
        // keeps its default of 0.
        if (getArguments() != null) {
            orderStatus = getArguments().getInt("orderStatus");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_layout;
    }


    @Override
    public void loadListData() {
        // Appends five null rows to the field list and hands that same list to setListData, so
        // rows from earlier calls stay in it.
        for (int i = 0; i < 5; i++) {
            arrayList.add(null);
        }
        setListData(arrayList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new OrderViewHolder(inflateContentView(R.layout.item_order_brand), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        OrderViewHolder vh = (OrderViewHolder) viewHolder;
    }
}
