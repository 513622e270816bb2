/*
 * Binds StoreInfoModel entries to the item_search_store layout; convert sets nothing, so each row
 * shows the layout exactly as inflated.
 */
package com.garvetra.app_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.StoreInfoModel;

public class StoreAdapter extends BaseQuickAdapter<StoreInfoModel, BaseViewHolder> {
    public StoreAdapter() {
        super(R.layout.item_search_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoModel item) {

    }
}
