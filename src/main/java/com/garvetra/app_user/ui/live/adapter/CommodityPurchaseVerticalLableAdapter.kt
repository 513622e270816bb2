/*
 * Shows each goods spec's attributes as a selectable tag inside the TagFlowLayout held in the Ref.
 * It uses the outer adapter's context for inflating views and reading colors. Selection and
 * unselection recolor the tag's text and border in place.
 */
package com.garvetra.app_user.ui.live.adapter

import android.view.LayoutInflater
import android.view.View
import com.ruffian.library.RTextView
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.common.msg.GetFeaturedEntity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlin.jvm.internal.Ref

class CommodityPurchaseVerticalLableAdapter(private val outerAdapter: CommodityPurchaseVerticalAdapter, private val id_flowlayout: Ref.ObjectRef<*>, private val item: GetFeaturedEntity?, datas: List<GetFeaturedEntity.GoodSpecesBean?>?) : TagAdapter<GetFeaturedEntity.GoodSpecesBean?>(datas) {
    override fun getView(parent: FlowLayout, position: Int, bean: GetFeaturedEntity.GoodSpecesBean?): View {
        val inflater: LayoutInflater = LayoutInflater.from(outerAdapter.context)
        // Inflating against the flow layout gives the tag its layout params. attachToRoot is false
        // because the flow layout adds the view itself.
        val view = inflater.inflate(R.layout.item_purchase_vertical, id_flowlayout.element as TagFlowLayout, false)
        val Rtv_chima = view.findViewById<RTextView>(R.id.Rtv_chima)
        // Each spec must be non-null, or the !! throws.
        Rtv_chima.text = bean!!.attributes
        return view
    }

    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        val Rtv_chima = view!!.findViewById<RTextView>(R.id.Rtv_chima)
        // The selected state uses a single color resource for both the text and the border.
        Rtv_chima.setTextColor(outerAdapter.context.resources.getColor(R.color.color_ff6582))
        Rtv_chima.setBorderColorNormal(outerAdapter.context.resources.getColor(R.color.color_ff6582))
    }

    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        val Rtv_chima = view!!.findViewById<RTextView>(R.id.Rtv_chima)
        // Unselecting restores separate default colors for the text and the border.
        Rtv_chima.setTextColor(outerAdapter.context.resources.getColor(R.color.color_222))
        Rtv_chima.setBorderColorNormal(outerAdapter.context.resources.getColor(R.color.color_cccccc))
    }
}
