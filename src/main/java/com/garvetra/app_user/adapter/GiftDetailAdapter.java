/*
 * Lists AddressModel rows with the item_giftitem_detail layout; convert binds nothing, so each row
 * shows the layout's own content.
 */
package com.garvetra.app_user.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AddressModel;

public class GiftDetailAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    RecyclerView recyclerView;
    GiftAdapter adapter;
    public GiftDetailAdapter() {
        super(R.layout.item_giftitem_detail,null);
    }

    @Override
    protected void convert(BaseViewHolder helper,  AddressModel item) {}

}
