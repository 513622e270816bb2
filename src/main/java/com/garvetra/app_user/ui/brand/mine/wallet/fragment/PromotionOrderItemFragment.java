/*
 * Lists promotion orders for one order status in a refreshable list. newInstance puts the status
 * into the arguments Bundle and onAttach reads it back. loadListData hands rows to the
 * RefreshFragment base through setListData. The base then asks getViewHolder for an
 * OrderViewHolder built from item_order and passes each row to BindViewHolder.
 */
package com.garvetra.app_user.ui.brand.mine.wallet.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.order.viewholder.OrderViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class PromotionOrderItemFragment extends RefreshFragment {

    private int orderStatus;
    private ArrayList<String> arrayList = new ArrayList<>();

    public static PromotionOrderItemFragment newInstance(int orderStatus) {
        PromotionOrderItemFragment orderItemFragment = new PromotionOrderItemFragment();
        Bundle bundle = new Bundle();
        // The key "orderStatus" must match the one read in onAttach, or the status silently falls
        // back to 0.
        bundle.putInt("orderStatus", orderStatus);
        orderItemFragment.setArguments(bundle);
        return orderItemFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments, as when the fragment is built without newInstance, orderStatus keeps
        // its default of 0.
        if (getArguments() != null)
            orderStatus = getArguments().getInt("orderStatus");
    }

    @Override
    public void loadListData() {
        // Adds five null entries to the list field on each call, so the list shows one item_order
        // row per entry.
        for (int i = 0; i < 5; i++) {
            arrayList.add(null);
        }
        setListData(arrayList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new OrderViewHolder(inflateContentView(R.layout.item_order), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
    }

    @Override
    protected int getSpacingInPixels() {
        // Converts the dp_10 dimension to whole pixels for the current screen density.
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }
}
