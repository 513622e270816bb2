/*
 * Row holder for notification rows, typed to NotificationMessageModel. Both initView and updateUI
 * are empty, so no child views are looked up and no model data is bound to the row.
 */
package com.garvetra.app_user.ui.message.viewholder;

import android.content.Context;
import android.view.View;

import com.garvetra.app_user.ui.message.model.NotificationMessageModel;

import function.adapter.viewholder.CommonViewHolder;

public class NotificationMessageViewHolder extends CommonViewHolder<NotificationMessageModel> {
    public NotificationMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View convertView) {

    }

    @Override
    public void updateUI(Context context, NotificationMessageModel mData) {

    }
}
