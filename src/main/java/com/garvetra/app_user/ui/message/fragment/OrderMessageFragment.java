/*
 * Supplies the order tab of the message center as a RefreshFragment typed to OrderMessageModel.
 * loadListData hands the base class a list of rows, getViewHolder inflates the order item layout
 * into an OrderMessageViewHolder, and BindViewHolder leaves rows as inflated.
 */
package com.garvetra.app_user.ui.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.message.model.OrderMessageModel;
import com.garvetra.app_user.ui.message.viewholder.OrderMessageViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class OrderMessageFragment extends RefreshFragment<OrderMessageModel> {


    @Override
    public void loadListData() {
        // Five default-constructed models are added, and then the finished list is passed on in a
        // single call.
        ArrayList<OrderMessageModel> list=new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new OrderMessageModel());
        }
        setListData(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, so every row gets the same layout and holder type.
        return new OrderMessageViewHolder(inflateContentView(R.layout.item_order_message_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
    }


}
