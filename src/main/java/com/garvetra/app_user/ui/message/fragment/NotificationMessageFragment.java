/*
 * Supplies the notification tab of the message center as a RefreshFragment typed to
 * NotificationMessageModel. loadListData builds ten model objects for setListData, getViewHolder
 * wraps an inflated item layout in a NotificationMessageViewHolder, and BindViewHolder does
 * nothing per row.
 */
package com.garvetra.app_user.ui.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.message.model.NotificationMessageModel;
import com.garvetra.app_user.ui.message.viewholder.NotificationMessageViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class NotificationMessageFragment extends RefreshFragment<NotificationMessageModel> {


    @Override
    public void loadListData() {
        ArrayList<NotificationMessageModel> list=new ArrayList<>();
        for (int i = 0; i < 10 ; i++) {
            list.add(new NotificationMessageModel());
            setListData(list);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, so every row is built from the same layout and holder type.
        return new NotificationMessageViewHolder(inflateContentView(R.layout.item_conversation_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position,
                               Object data) {
    }

}
