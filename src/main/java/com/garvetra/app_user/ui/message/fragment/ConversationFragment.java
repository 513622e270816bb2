/*
 * Supplies the chat tab of the message center as a RefreshFragment typed to
 * ConversationMessageModel. loadListData builds ten model objects for setListData, getViewHolder
 * wraps the conversation item layout in a ConversationMessageViewHolder, and BindViewHolder does
 * nothing per row.
 */
package com.garvetra.app_user.ui.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.message.model.ConversationMessageModel;
import com.garvetra.app_user.ui.message.viewholder.ConversationMessageViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class ConversationFragment extends RefreshFragment<ConversationMessageModel> {


    @Override
    public void loadListData() {
        ArrayList<ConversationMessageModel> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new ConversationMessageModel());
            setListData(list);

        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, so every row uses the conversation layout and the same holder type.
        return new ConversationMessageViewHolder(inflateContentView(R.layout.item_conversation_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object model) {
    }
}
