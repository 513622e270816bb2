/*
 * Binds featured goods rows for the live shopping list. A row whose item has mainPush set shows
 * the spike price, the order button and the view link, and its container is enabled. Other rows
 * show the normal price and a details button, and their container is disabled. The order button
 * posts a LiveGoodsIdBean on the default EventBus. The details button and the enabled container
 * open GoodsDetailsActivity.
 */
package com.garvetra.app_user.ui.live.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.RTextView
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity
import com.garvetra.app_user.ui.live.common.msg.GetFeaturedEntity
import com.garvetra.app_user.ui.live.common.msg.LiveGoodsIdBean
import function.utils.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus

/**
 *         *********** 👻👻 Work Desc: 👻👻***********
 *         直播购物车✨
 */
class CommodityPurchaseHorizontalAdapter : BaseQuickAdapter<GetFeaturedEntity, BaseViewHolder>(R.layout.item_commodity_purchase_horizontal) {
    override fun convert(holder: BaseViewHolder, item: GetFeaturedEntity) {
        ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.img_goods), item.cover)
        // The number counts down from the list size. With 5 items, the first row shows 5 and the
        // last shows 1.
        holder.getView<RTextView>(com.wb.base.R.id.tv_num).text = (data.size - holder.position).toString()
        holder.getView<RTextView>(R.id.rtv_ismainpush).visibility = if (item.mainPush) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.goods_name).text = item.goodsName

        val tv_new_price: TextView = holder.getView(R.id.tv_new_price)
        // Reads only the first spec, so goodSpeces must be non-null and non-empty, or this throws.
        tv_new_price.text = if (item.mainPush) item.goodSpeces!![0].priceSpike.toString() else item.goodSpeces!![0].price.toString()

        val tv_old_price: TextView = holder.getView(R.id.tv_old_price)
        val paint = tv_old_price.paint
        // ORs in the strike-through flag and keeps the paint's existing flags.
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tv_old_price.text = item.scribingPrice.toString()

        val cl_xpxq: ConstraintLayout = holder.getView(R.id.cl_xpxq)
        val tv_xiangqing: RTextView = holder.getView(R.id.tv_xiangqing)
        val tv_lijixiadan: RTextView = holder.getView(R.id.tv_lijixiadan)
        val tv_chakan: TextView = holder.getView(R.id.tv_chakan)
        if (item.mainPush) {
            tv_lijixiadan.visibility = View.VISIBLE
            tv_xiangqing.visibility = View.GONE
            tv_chakan.visibility = View.VISIBLE
            // A disabled view does not run its click listener, so tapping the container opens
            // details only for main-push items.
            cl_xpxq.isEnabled=true


        } else {
            tv_lijixiadan.visibility = View.GONE
            tv_xiangqing.visibility = View.VISIBLE
            tv_chakan.visibility = View.GONE
            cl_xpxq.isEnabled=false

        }
        // Listeners are set again on every bind, so a reused row acts on its current item.
        holder.getView<RTextView>(R.id.tv_lijixiadan).setOnClickListener {
            EventBus.getDefault().post(LiveGoodsIdBean(item.goodsId))
        }
        tv_xiangqing.setOnClickListener {
            Goods_Details(item)
        }
        cl_xpxq.setOnClickListener {
            Goods_Details(item)
        }

    }

    fun Goods_Details(item: GetFeaturedEntity) {
        GoodsDetailsActivity.start(context, item.goodsId.toString() + "")
    }
}
