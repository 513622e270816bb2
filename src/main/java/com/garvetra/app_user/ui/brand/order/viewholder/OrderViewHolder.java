/*
 * Holds a row view for the order list together with the Context passed in by OrderItemFragment.
 */
package com.garvetra.app_user.ui.brand.order.viewholder;

import android.content.Context;
import android.view.View;

import function.adapter.viewholder.BaseViewHolder;

public class OrderViewHolder extends BaseViewHolder {
    private Context context = null;
    public OrderViewHolder(View view, Context context) {
        super(view);
        this.context=context;
    }
}
