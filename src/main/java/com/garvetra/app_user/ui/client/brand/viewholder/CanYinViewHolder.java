/*
 * Row holder that only keeps the Context it was created with next to the item view; it binds no
 * data of its own.
 */
package com.garvetra.app_user.ui.client.brand.viewholder;

import android.content.Context;
import android.view.View;

import function.adapter.viewholder.BaseViewHolder;

public class CanYinViewHolder extends BaseViewHolder {

    private Context context = null;

    public CanYinViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }
}
