/*
 * Supplies the coupon list item layout for a list of strings to the quick adapter base class,
 * which inflates each row.
 */
package com.garvetra.app_user.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_user.R

class CouponListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coupon_list) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
