/*
 * A view holder that keeps the Context passed to its constructor in a private field and calls
 * initView once from that constructor; updateItem takes a MemberModel.
 */
package com.garvetra.app_user.ui.client.shop.fragment;

import android.content.Context;
import android.view.View;

import com.garvetra.app_user.bean.MemberModel;

import function.adapter.viewholder.BaseViewHolder;

public class FlashSaleViewholder extends BaseViewHolder {
    private Context context = null;

    public FlashSaleViewholder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        initView();
    }

    private void initView() {
    }

    public void updateItem(MemberModel goodsModel) {
    }
}
