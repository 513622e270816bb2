/*
 * Shows each RepostEntity as one row of a report reason list, writing its name into the reason
 * text view. The quick adapter base class handles inflation and recycling.
 */
package com.garvetra.app_user.ui.live.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.common.msg.RepostEntity

class ReportListAdapter : BaseQuickAdapter<RepostEntity, BaseViewHolder>(R.layout.item_report_list) {
    override fun convert(holder: BaseViewHolder, item: RepostEntity) {
        val tvReason = holder.getView<TextView>(R.id.tv_reason)
        tvReason.text = item.name
    }
}
