/*
 * Binds each row of the host's goods list: image, name, the first spec's price, a row number
 * counted from 1, and a badge shown only for main-push goods.
 */
package com.garvetra.app_user.ui.live.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.common.msg.GetFeaturedEntity
import function.utils.imageloader.ImageLoader

/**
 * 主播的直播商品管理列表（房间 groupId）
 */
class GoodsMannagementListAdapter(val groupId: String) : BaseQuickAdapter<GetFeaturedEntity, BaseViewHolder>(R.layout.item_commodity_purchase_horizontal) {
    override fun convert(holder: BaseViewHolder, item: GetFeaturedEntity) {
        ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.img_goods), item.cover)
        holder.setText(R.id.goods_name, item.goodsName)
        // Always uses price, never priceSpike, and shows nothing when there is no spec.
        holder.setText(R.id.tv_new_price, item.goodSpeces?.firstOrNull()?.price ?: "")
        // Position 0 shows 1. This id comes from the base module's R.
        holder.setText(com.wb.base.R.id.tv_num, (holder.layoutPosition + 1).toString())
        holder.getView<View>(R.id.rtv_ismainpush).visibility = if (item.mainPush) View.VISIBLE else View.GONE
    }
}
