/*
 * Click listener that lowers the item's selected quantity by one and writes the new count into the
 * TextView held in the Ref.
 */
package com.garvetra.app_user.ui.live.adapter

import android.view.View
import android.widget.TextView
import com.garvetra.app_user.ui.live.common.msg.GetFeaturedEntity
import kotlin.jvm.internal.Ref

internal class CommodityPurchaseVerticalDecreaseClickListener constructor(private val item: GetFeaturedEntity, private val tv_num: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(it: View?) {
        // At zero the click does nothing, so the count never goes below 0.
        if(item.quantitySelectedNum<1) return
        item.quantitySelectedNum -= 1
        val view = tv_num.element as TextView
        view.text = item.quantitySelectedNum.toString()
    }

}
