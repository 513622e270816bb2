/*
 * Lists audience members with a button whose label and behaviour follow each member's isAlrMute
 * flag. Clicks are handed to the OnUnMuteBtClickListener supplied at construction, and the screen
 * that owns the adapter acts on them.
 */
package com.garvetra.app_user.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_user.R
import com.garvetra.app_user.roomutil.commondef.AudienceInfoModel
import function.widget.drawable.RoundButton

class MuteUserListAdapter(var mOnUnMuteBtClickListener: OnUnMuteBtClickListener) :
    BaseQuickAdapter<AudienceInfoModel, BaseViewHolder>(R.layout.item_rv_muteuser) {
    override fun convert(holder: BaseViewHolder, item: AudienceInfoModel) {
        holder.setText(R.id.tv_name, item.nickname)

        // The label is fixed at bind time, so after the flag changes the row needs a rebind or
        // notify to show the other text.
        holder.setText(R.id.bt_unmute, context.getString(if (item.isAlrMute()) R.string.alr_un_mute else R.string.un_mute))

        val btUnmute = holder.getView<RoundButton>(R.id.bt_unmute)

        // The flag is read at click time, so the listener fires only while isAlrMute() is false,
        // and clicks on a row already marked do nothing.
        btUnmute.setOnClickListener {
            if (!item.isAlrMute()) {
                mOnUnMuteBtClickListener.onUnMuteBtClick(item)
            }
        }
    }

    interface OnUnMuteBtClickListener {
        fun onUnMuteBtClick(item: AudienceInfoModel)
    }
}
