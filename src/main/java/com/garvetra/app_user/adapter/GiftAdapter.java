/*
 * Lists AddressModel rows with the item_giftitem layout; convert writes nothing into the row, so
 * every row shows the layout as inflated.
 */
package com.garvetra.app_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AddressModel;

public class GiftAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    public GiftAdapter() {
        super(R.layout.item_giftitem,null);
    }

    @Override
    protected void convert(BaseViewHolder helper,  AddressModel item) {

    }
}
