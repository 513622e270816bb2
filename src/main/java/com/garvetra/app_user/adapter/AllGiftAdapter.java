/*
 * Supplies one item_allgift row per AddressModel through BaseQuickAdapter, starting from a null
 * data list; convert writes no item fields, so rows show the layout as inflated.
 */
package com.garvetra.app_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AddressModel;

public class AllGiftAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public AllGiftAdapter() {
        super(R.layout.item_allgift, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {

    }
}
