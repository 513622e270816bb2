/*
 * Row holder for chat list rows, typed to ConversationMessageModel. Both initView and updateUI are
 * empty, so no child views are looked up and no model data is bound to the row.
 */
package com.garvetra.app_user.ui.message.viewholder;

import android.content.Context;
import android.view.View;

import com.garvetra.app_user.ui.message.model.ConversationMessageModel;

import function.adapter.viewholder.CommonViewHolder;

public class ConversationMessageViewHolder extends CommonViewHolder<ConversationMessageModel> {
    public ConversationMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View convertView) {

    }

    @Override
    public void updateUI(Context context, ConversationMessageModel mData) {

    }
}
