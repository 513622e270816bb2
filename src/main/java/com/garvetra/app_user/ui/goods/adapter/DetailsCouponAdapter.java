/*
 * Adapter that binds RSCommentListModel items to the item_coupon_v2 row layout; convert sets
 * nothing, so each row shows only what that layout defines by itself.
 */
package com.garvetra.app_user.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.wb.base.bean.result.RSCommentListModel;

public class DetailsCouponAdapter extends BaseQuickAdapter<RSCommentListModel, BaseViewHolder> {
    public DetailsCouponAdapter() {
        super(R.layout.item_coupon_v2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RSCommentListModel item) {
    }
}
