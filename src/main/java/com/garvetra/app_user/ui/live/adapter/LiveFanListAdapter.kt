/*
 * Renders a ranked fan list in which each row shows a rank marker, avatar, nickname and coin
 * amount from one LiveRoomFanListEntity. The row's adapter position alone decides the rank, so the
 * list order sets the ranking. The first three rows get distinct medal images, and later rows get
 * a number.
 */
package com.garvetra.app_user.ui.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.common.msg.LiveRoomFanListEntity
import function.utils.imageloader.ImageLoader

class LiveFanListAdapter : BaseQuickAdapter<LiveRoomFanListEntity, BaseViewHolder>(R.layout.item_live_fan_list) {
    override fun convert(holder: BaseViewHolder, item: LiveRoomFanListEntity) {
        var img_num = holder.getView<ImageView>(R.id.img_num)
        var tv_num = holder.getView<TextView>(R.id.tv_num)
        // Every branch sets both the image and the text visibility, so a recycled row never keeps
        // the previous row's rank marker.
        if (holder.position == 0) {
            img_num!!.visibility = View.VISIBLE
            tv_num.visibility = View.GONE
            ImageLoader.loadImage(context, img_num, R.mipmap.img_fan_first)
        } else if (holder.position == 1) {
            img_num!!.visibility = View.VISIBLE
            tv_num.visibility = View.GONE
            ImageLoader.loadImage(context, img_num, R.mipmap.img_fan_second)
        } else if (holder.position == 2) {
            img_num!!.visibility = View.VISIBLE
            tv_num.visibility = View.GONE
            ImageLoader.loadImage(context, img_num, R.mipmap.img_fan_thir)
        } else {
            img_num!!.visibility = View.GONE
            tv_num.visibility = View.VISIBLE
            // Positions start at zero, so the fourth row (position 3) shows "4".
            tv_num.text = (holder.position + 1).toString()
        }
        ImageLoader.loadImage(context, holder.getView(R.id.user_img), item.getImagePath())
        holder.setText(R.id.tv_user_name, item.nickName)
        holder.setText(R.id.tv_price, item.coinAmount.toString())
    }
}
