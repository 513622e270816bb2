/*
 * Shows the mine-page tabs as a label with an icon, using the item's name and image resource id.
 */
package com.garvetra.app_user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MineTabModel;

public class MineTabAdapter extends BaseQuickAdapter<MineTabModel, BaseViewHolder> {
    public MineTabAdapter() {
        super(R.layout.item_minetab,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTabModel item) {
        helper.setText(R.id.minetab_tv,item.name);
        ImageView bg = (ImageView) helper.getView(R.id.minetab_img);
        bg.setImageResource(item.img);
    }
}
