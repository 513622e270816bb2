/*
 * Fills each grid cell from a LiveDataViewModel with its count and title text and an image
 * resource.
 */
package com.garvetra.app_user.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.model.LiveDataViewModel;

public class LiveDataViewGridAdapter extends BaseQuickAdapter<LiveDataViewModel, BaseViewHolder> {

    public LiveDataViewGridAdapter() {
        super(R.layout.item_live_data_view_grid);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveDataViewModel item) {
        baseViewHolder.setText(R.id.count_tv, item.getCount());
        baseViewHolder.setText(R.id.txt_title, item.getTitle());
        // getResId must return a drawable resource id, because it goes straight to
        // setImageResource.
        baseViewHolder.setImageResource(R.id.iv_user_head, item.getResId());
    }
}
