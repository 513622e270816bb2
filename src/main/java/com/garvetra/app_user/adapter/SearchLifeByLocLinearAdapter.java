package com.garvetra.app_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.LifeCouponModel;

public class SearchLifeByLocLinearAdapter extends BaseQuickAdapter<LifeCouponModel, BaseViewHolder> {
    public SearchLifeByLocLinearAdapter() {
        super(R.layout.item_search_life_location_linear);
    }

    /**
     * Binds nothing, so each row shows item_search_life_location_linear exactly as inflated.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final LifeCouponModel item) {
    }
}
