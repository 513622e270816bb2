/*
 * Shows a full-width menu dialog pinned to the bottom of the screen, with four option entries and
 * a cancel entry, and keeps the most recently shown one in a companion-level reference. Callers
 * register one shared listener with setOnClick and then call showDialog with an activity.
 * dismissDialog closes the tracked dialog only when it belongs to the given activity. Option taps
 * pass the tapped view to the listener and then close the dialog through dismissDialog.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.content.Context
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.tencent.liteav.demo.common.utils.TCUtils
import com.wb.base.R

class BottomLiveMoreDialog(context: Context?) : Dialog(context!!, R.style.utils_circle_dialog) {


    interface setOnClick {
        fun onClick(view: View?)
    }

    companion object {
        /**
         * This lives in the companion, so one listener serves every dialog and stays set after a
         * dismissal until it is replaced.
         */
        var mSetOnClick: setOnClick? = null

        var yangDialog: BottomLiveMoreDialog? = null
        fun showDialog(mActivity: Activity?) {
            // A finished activity cannot host a window, so no dialog is created and the tracked
            // reference keeps its previous value.
            if (TCUtils.activityIsFinished(mActivity)) {
                return
            }
            yangDialog = BottomLiveMoreDialog(mActivity)
            yangDialog!!.setCancelable(true)
            yangDialog!!.setCanceledOnTouchOutside(true)
            yangDialog!!.ownerActivity = mActivity!!
            yangDialog!!.setOnDismissListener {
                yangDialog = null
            }
            yangDialog!!.show()
            // This replaces the listener set above, so it also does the reset to null. Every
            // dismissal, including one after a button tap, then calls onClick(null).
            yangDialog!!.setOnDismissListener {
                // The identity check stops a newer dialog, shown before this dismissal callback
                // runs, from losing its tracked reference.
                if (yangDialog === it) {
                    yangDialog = null
                }
                if (mSetOnClick != null) {
                    mSetOnClick!!.onClick(null)
                }
            }

        }

        fun dismissDialog(mActivity: Activity) {
            if (yangDialog != null) {
                if (yangDialog!!.isShowing) {
                    if (yangDialog!!.ownerActivity != null) {
                        // Owners are matched by their toString text, which by default is the class
                        // name plus an identity hash, so a dialog owned by another activity stays
                        // open.
                        if (yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                            yangDialog!!.dismiss()
                            yangDialog = null
                        }
                    }
                }
            }
        }

        fun setOnClick(setOnClick: setOnClick) {
            mSetOnClick = setOnClick
        }
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(com.garvetra.app_user.R.layout.pop_live_user_info, null)

        // 将布局设置给Dialog
        setContentView(view)

        var window = window
        var lp = window!!.attributes
        lp!!.gravity = Gravity.BOTTOM
        var manager = window!!.getWindowManager()
        var d = manager.defaultDisplay
        // The width is set to the display's full pixel width, and the bottom gravity keeps the
        // window against the lower edge.
        lp!!.width = d.width
        window.setAttributes(lp as WindowManager.LayoutParams)

        // 将属性设置给窗体
        window!!.setWindowAnimations(R.style.BottomDialogAnimation)

        findViewById<TextView>(com.garvetra.app_user.R.id.txt_liwu).setOnClickListener {
            // With no listener registered, tapping an option does nothing and the dialog stays
            // open.
            if (mSetOnClick != null) {
                mSetOnClick!!.onClick(it)
                dismissDialog(yangDialog!!.ownerActivity!!)
            }
        }
        findViewById<TextView>(com.garvetra.app_user.R.id.txt_shenqing).setOnClickListener {
            if (mSetOnClick != null) {
                mSetOnClick!!.onClick(it)
                dismissDialog(yangDialog!!.ownerActivity!!)
            }
        }
        findViewById<TextView>(com.garvetra.app_user.R.id.txt_lianmei).setOnClickListener {
            if (mSetOnClick != null) {
                mSetOnClick!!.onClick(it)
                dismissDialog(yangDialog!!.ownerActivity!!)
            }
        }
        findViewById<TextView>(com.garvetra.app_user.R.id.txt_jubao).setOnClickListener {
            if (mSetOnClick != null) {
                mSetOnClick!!.onClick(it)
                dismissDialog(yangDialog!!.ownerActivity!!)
            }
        }

        // Cancel only closes the dialog, so the listener hears of it solely through the dismissal
        // callback.
        findViewById<TextView>(com.garvetra.app_user.R.id.txt_cancel).setOnClickListener {
            dismissDialog(yangDialog!!.ownerActivity!!)
        }
    }
}
