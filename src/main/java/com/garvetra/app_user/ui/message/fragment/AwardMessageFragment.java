/*
 * Supplies the award tab of the message center as a RefreshFragment. loadListData hands the base
 * class a list of rows, getViewHolder inflates the award item layout into a new holder, and
 * BindViewHolder leaves each row as inflated.
 */
package com.garvetra.app_user.ui.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.message.model.AwardMessageModel;
import com.garvetra.app_user.ui.message.viewholder.AwardMessageViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class AwardMessageFragment extends RefreshFragment {


    @Override
    public void loadListData() {
        // Five default-constructed AwardMessageModel objects are added, and then the finished list
        // is passed on in a single call.
        ArrayList list=new ArrayList();
        for (int i = 0; i < 5; i++) {
            list.add(new AwardMessageModel());
        }

        setListData(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, so every row gets the same layout and holder type.
        return new AwardMessageViewHolder(inflateContentView(R.layout.item_award_message_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position,
                               Object data) {
    }

}
