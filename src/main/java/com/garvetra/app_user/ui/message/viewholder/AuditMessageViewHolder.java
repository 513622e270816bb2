/*
 * Row holder for audit messages, typed to AuditMessageModel. Both initView and updateUI are empty,
 * so no child views are looked up and no model data is bound.
 */
package com.garvetra.app_user.ui.message.viewholder;

import android.content.Context;
import android.view.View;

import com.garvetra.app_user.ui.message.model.AuditMessageModel;

import function.adapter.viewholder.CommonViewHolder;

public class AuditMessageViewHolder extends CommonViewHolder<AuditMessageModel> {

    public AuditMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View convertView) {

    }

    @Override
    public void updateUI(Context context, AuditMessageModel mData) {

    }
}
