/*
 * Shows a bottom dialog that chooses among four live-stream clarity levels, indexed 0 to 3. The
 * choice is kept in an ObservableInt that is bound to the layout variable choosePosition and
 * starts from LiveClarityHelper's current clarity. A click maps the view id to an index, saves it
 * through LiveClarityHelper, reports it to the listener and closes the dialog.
 */
package com.garvetra.app_user.ui.live.dialog

import android.content.Context
import android.view.View

import androidx.databinding.ObservableInt

import com.garvetra.app_user.R
import com.garvetra.app_user.databinding.DialogLiveClarityChooseBinding
import com.garvetra.app_user.util.LiveClarityHelper
import com.selmevia.foundation.BR

import function.widget.dialog.BaseDialog

/**
 *
@Description:   直播清晰度选择弹窗
 */
class LiveClarityChooseDialog(context: Context, onClarityChooseListener: OnClarityChooseListener) : BaseDialog<DialogLiveClarityChooseBinding>(context) {

    var mOnClarityChooseListener: OnClarityChooseListener

    var mChoosePosition: ObservableInt

    init {
        mOnClarityChooseListener = onClarityChooseListener
        mChoosePosition = ObservableInt(LiveClarityHelper.instance.currentClarity)
        initBaseData()
    }

    override fun bindView() {
        super.bindView()
        // Because an ObservableInt is bound, calling set() in onClick updates the layout without
        // rebinding.
        binding.setVariable(BR.choosePosition, mChoosePosition)
        binding.executePendingBindings()
    }


    override fun getLayoutRes(): Int {
        return R.layout.dialog_live_clarity_choose
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        // Maps each option to an index; for example, tv_height_clarity gives 2. Any other id, or a
        // null view, leaves the index unchanged, but the save, the callback and the dismiss still
        // run.
        when {
            id == R.id.tv_blue_light -> {
                mChoosePosition.set(0)
            }
            id == R.id.tv_super_clarity -> {
                mChoosePosition.set(1)
            }
            id == R.id.tv_height_clarity -> {
                mChoosePosition.set(2)
            }
            id == R.id.tv_common_clarity -> {
                mChoosePosition.set(3)
            }
        }
        LiveClarityHelper.instance.saveChooseClarity(mChoosePosition.get())
        mOnClarityChooseListener.clarityChoose(mChoosePosition.get())
        dismiss()
    }

    override fun getAnim(): Int {
        return R.style.BaseBottomDialog
    }

    interface OnClarityChooseListener {
        /**
         * Receives the index that was just saved, from 0 to 3.
         */
        fun clarityChoose(chooseClarity: Int)
    }
}
