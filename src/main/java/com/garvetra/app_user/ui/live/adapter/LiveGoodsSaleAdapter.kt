/*
 * Binds per-goods sales rows from a finished live session, showing the name, click count, sales
 * count and amount. Row backgrounds alternate by position to form stripes.
 */
package com.garvetra.app_user.ui.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.common.msg.LiveEndEntity

class LiveGoodsSaleAdapter :
    BaseQuickAdapter<LiveEndEntity.UserLiveBroadcastRecordGoodsVoBean, BaseViewHolder>(R.layout.item_live_goods_sale) {
    override fun convert(holder: BaseViewHolder, item: LiveEndEntity.UserLiveBroadcastRecordGoodsVoBean) {
        // Even layout positions (0, 2, …) get the pale pink and odd ones get white. Both branches
        // set a colour, so recycled rows never keep a stale stripe.
        if (holder.layoutPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.container_ll, Color.parseColor("#FFF8F9"))
        } else {
            holder.setBackgroundColor(R.id.container_ll, Color.WHITE)
        }
        holder.setText(R.id.goods_name_tv, item.goodsName)
        // These fields are already strings, so toString passes them through unchanged.
        holder.setText(R.id.click_count_tv, item.clickNum.toString())
        holder.setText(R.id.sale_count_tv, item.salesNum.toString())
        holder.setText(R.id.goods_price_tv, item.amount.toString())
    }


}
