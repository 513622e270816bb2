/*
 * Shows the blocked words as tags in a TagFlowLayout, backed by the list that the activity owns
 * and changes. Each tag is inflated fresh with its text and a delete icon. Tapping the icon passes
 * the word itself, not its position, to the listener, which performs the server deletion and the
 * refresh.
 */
package com.garvetra.app_user.ui.live.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garvetra.app_user.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class BlockWordListAdapter(context: Context, onBlockWordDeleteListener: OnBlockWordDeleteListener, blockWord: ArrayList<String>) : TagAdapter<String>(blockWord) {
    var mContext = context

    var mOnBlockWordDeleteListener = onBlockWordDeleteListener
    override fun getView(parent: FlowLayout?, position: Int, blockWord: String?): View {
        val v: View = View.inflate(mContext, R.layout.item_tl_block_word, null)
        val tvBlockWord = v.findViewById<TextView>(R.id.tv_block_word)
        val ivDelete = v.findViewById<ImageView>(R.id.iv_delete)
        ivDelete.setOnClickListener {
            // A null word is never passed on; the listener field itself is non-null by type.
            if (mOnBlockWordDeleteListener != null && blockWord != null) {
                mOnBlockWordDeleteListener.blockWordDelete(blockWord)
            }
        }
        tvBlockWord.text = blockWord
        return v
    }

    interface OnBlockWordDeleteListener {
        fun blockWordDelete(blockWord: String)
    }
}
