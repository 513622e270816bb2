/*
 * Binds each gift to its dialog_item_gift row through data binding, with the row's look driven by
 * the bound GiftListEntity.
 */
package com.garvetra.app_user.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.garvetra.app_user.R;
import com.garvetra.app_user.databinding.DialogItemGiftBinding;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;

import java.util.List;

/**
 * 礼物adapter
 *
 */
public class LiveGiftAdapter extends BaseQuickAdapter<GiftListEntity, BaseViewHolder> {

    public LiveGiftAdapter(List<GiftListEntity> data) {
        super(R.layout.dialog_item_gift, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListEntity item) {
        Logger.e("select---->" + item.isSelect());
        // The binding is recovered from the holder's view on each bind, and executePendingBindings
        // applies the model at once, so selection flags changed before a notify show in that same
        // pass.
        DialogItemGiftBinding androidBinding = DataBindingUtil.bind(helper.itemView);
        androidBinding.setModel(item);
        androidBinding.executePendingBindings();
    }
}
