/*
 * Shows interest tiles with a name, a background image and a check mark that reflects each item's
 * chosen flag.
 */
package com.garvetra.app_user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.InterestModel;

public class InterestAdapter extends BaseQuickAdapter<InterestModel, BaseViewHolder> {
    public InterestAdapter() {
        super(R.layout.item_interest,null);
    }

    @Override
    protected void convert(BaseViewHolder helper,  InterestModel item) {
        helper.setText(R.id.interest_tv,item.name);
        ImageView bg = (ImageView) helper.getView(R.id.interest_bg);
        // bg holds a drawable resource id, used directly as the tile image.
        bg.setImageResource(item.bg);

        ImageView choosed = (ImageView)helper.getView(R.id.interest_choosed);
        // The mark is set on every bind, so a reused holder never keeps the previous item's state;
        // after toggling isChoosed, a notify call restyles the tile.
        if(item.isChoosed){
            choosed.setImageResource(R.mipmap.interest_choosed);
        }else {
            choosed.setImageResource(R.mipmap.interest_nochoosed);
        }
    }
}
