/*
 * Shows an item_live_gift_rank row per string; convert binds nothing, so each row shows the
 * layout's own content.
 */
package com.garvetra.app_user.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;

public class LiveGiftRankAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public LiveGiftRankAdapter() {
        super(R.layout.item_live_gift_rank);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}
