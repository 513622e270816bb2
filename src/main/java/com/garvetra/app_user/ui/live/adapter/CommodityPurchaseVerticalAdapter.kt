/*
 * Binds each product card in the live-room cart: image, name, a price from the first spec, a spec
 * tag list, the chosen quantity with minus and plus buttons, and an order button that posts the
 * goods id on the default EventBus. The spec adapter and both quantity listeners receive the item
 * together with holders that wrap this row's views.
 */
package com.garvetra.app_user.ui.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.common.msg.GetFeaturedEntity
import com.garvetra.app_user.ui.live.common.msg.LiveGoodsIdBean
import com.zhy.view.flowlayout.TagFlowLayout
import function.utils.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

/**
 * 直播购物车竖版卡片：规格标签、数量加减、立即下单
 */
class CommodityPurchaseVerticalAdapter : BaseQuickAdapter<GetFeaturedEntity, BaseViewHolder>(R.layout.item_commodity_purchase_vertical) {
    override fun convert(holder: BaseViewHolder, item: GetFeaturedEntity) {
        ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.img_goods), item.cover)
        holder.setText(R.id.goods_name, item.goodsName)
        val spec = item.goodSpeces?.firstOrNull()
        // 秒杀商品显示秒杀价
        holder.setText(R.id.tv_new_price, "￥" + ((if (item.seckillFlag) spec?.priceSpike else spec?.price) ?: ""))

        val idFlowlayout = Ref.ObjectRef<TagFlowLayout>()
        idFlowlayout.element = holder.getView(R.id.id_flowlayout)
        idFlowlayout.element.adapter = CommodityPurchaseVerticalLableAdapter(this, idFlowlayout, item, item.goodSpeces)

        val tvNum = Ref.ObjectRef<TextView>()
        tvNum.element = holder.getView(R.id.tv_num)
        // The count comes from the item, not the view, so a recycled row shows its own item's
        // quantity.
        tvNum.element.text = item.quantitySelectedNum.toString()
        holder.getView<View>(R.id.jian_btn).setOnClickListener(CommodityPurchaseVerticalDecreaseClickListener(item, tvNum))
        holder.getView<View>(R.id.jia_btn).setOnClickListener(CommodityPurchaseVerticalIncreaseClickListener(item, tvNum))
        holder.getView<View>(R.id.tv_lijixiadan).setOnClickListener {
            EventBus.getDefault().post(LiveGoodsIdBean(item.goodsId))
        }
    }
}
