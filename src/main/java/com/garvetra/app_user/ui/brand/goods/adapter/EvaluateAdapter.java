/*
 * Binds EvaluateModel items to rows inflated from R.layout.item_evaluate; the constructor passes
 * null as the initial data, so the adapter starts empty until items are supplied.
 */
package com.garvetra.app_user.ui.brand.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.goods.model.EvaluateModel;

public
class EvaluateAdapter extends BaseQuickAdapter<EvaluateModel, BaseViewHolder> {
    public EvaluateAdapter() {
        super(R.layout.item_evaluate, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateModel item) {

    }
}
