/*
 * Row holder for GoodsModel items in the seckill list, built on CommonViewHolder. It keeps no view
 * references, and both initView and updateUI leave the inflated row exactly as it is.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;

import com.garvetra.app_user.model.GoodsModel;

import function.adapter.viewholder.CommonViewHolder;

/**
 * 秒杀专区
 */
public class SeckillGoodsViewHolder extends CommonViewHolder<GoodsModel> {

    public SeckillGoodsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void updateUI(Context context, GoodsModel model) {

    }
}
