/*
 * Styles two buttons per goods row by the parity of its position and ignores the string item: even
 * rows show the checked images, odd rows the normal ones.
 */
package com.garvetra.app_user.ui.live.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;

import function.utils.DimensUtils;

public class LiveManageGoodsAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public LiveManageGoodsAdapter() {
        super(R.layout.item_live_manage_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        Button msBtn=helper.getView(R.id.ms_btn);
        Button ztBtn=helper.getView(R.id.zt_btn);

        // Each branch sets background and padding on both buttons, so a recycled row carries
        // nothing over; the DimensUtils.dip2px(getContext(), 20) padding goes on the right for
        // even rows such as position 0 and on the left for odd rows such as position 1, with the
        // other sides zero.
        if(helper.getLayoutPosition()%2==0){
            msBtn.setBackground(getContext().getDrawable(R.mipmap.ic_live_manage_goods_ms_checked));
            msBtn.setPadding(0,0, DimensUtils.dip2px(getContext(),20),0);
            ztBtn.setBackground(getContext().getDrawable(R.mipmap.ic_live_manage_goods_zt_checked));
            ztBtn.setPadding(0,0, DimensUtils.dip2px(getContext(),20),0);
        }else{
            msBtn.setBackground(getContext().getDrawable(R.mipmap.ic_live_manage_goods_ms_normal));
            msBtn.setPadding(DimensUtils.dip2px(getContext(),20),0,0,0);
            ztBtn.setBackground(getContext().getDrawable(R.mipmap.ic_live_manage_goods_zt_normal));
            ztBtn.setPadding(DimensUtils.dip2px(getContext(),20),0,0,0);
        }
    }
}
