/*
 * Adapter for a list of EvaluateModel items, each row inflated from item_evaluate; it starts with
 * a null data list, and its convert step sets nothing on the row.
 */
package com.garvetra.app_user.ui.shop.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.goods.model.EvaluateModel;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateModel, BaseViewHolder> {
    public EvaluateAdapter() {
        // The second argument is the starting data list, passed here as null.
        super(R.layout.item_evaluate,null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, EvaluateModel evaluateModel) {

    }
}
