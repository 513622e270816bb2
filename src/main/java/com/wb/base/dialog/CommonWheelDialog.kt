/*
 * Shows a title and a wheel of string items, configured through the nested Builder. The Builder
 * only stores values, and build hands it to the constructor, which keeps it and runs initBaseData.
 * Nothing reaches the views until show, which copies the title, items, selected index and listener
 * onto the binding. The dialog reads the builder on every show, so Builder changes made after
 * build still take effect.
 */
package com.wb.base.dialog

import android.content.Context

import com.wb.base.R
import com.wb.base.databinding.DialogCommonWheelBinding
import com.wb.base.view.WheelView

import function.widget.dialog.BaseDialog

class CommonWheelDialog(builder: Builder) : BaseDialog<DialogCommonWheelBinding>(builder.mContext) {

    private var mBuilder: Builder

    init {
        mBuilder = builder
        initBaseData()
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_common_wheel
    }

    override fun show() {
        bindingData()
        super.show()
    }

    /**
     * If binding is null, the title, items, selection and listener are all left unset.
     */
    private fun bindingData() {
        binding?.tvTitle?.text = mBuilder.mTitle
        binding?.wheelView?.setItems(mBuilder.mWheelData)
        binding?.wheelView?.setSelection(mBuilder.mSelectedIndex)
        binding?.wheelView?.setOnWheelViewListener(mBuilder.mOnWheelViewListener)
    }

    class Builder(context: Context?) {
        var mContext: Context? = context
        var mWheelData: ArrayList<String> = arrayListOf()
        var mOnWheelViewListener: WheelView.OnWheelViewListener? = null
        /**
         * Defaults to the first item, and nothing here checks it against the size of mWheelData.
         */
        var mSelectedIndex: Int = 0
        var mTitle: String? = null

        fun wheelData(wheelData: ArrayList<String>) = apply {
            this.mWheelData = wheelData
        }

        fun setSelectedIndex(selectedIndex: Int) = apply {
            this.mSelectedIndex = selectedIndex
        }

        fun setonWheelViewListener(onWheelViewListener: WheelView.OnWheelViewListener) = apply {
            this.mOnWheelViewListener = onWheelViewListener
        }

        fun setTitle(title: String) = apply {
            this.mTitle = title
        }

        fun build() = CommonWheelDialog(this)
    }
}
