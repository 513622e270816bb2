/*
 * Shows a centered modal dialog with a title, a message and up to two buttons, through a companion
 * that keeps a reference to the most recently shown instance. showDialog builds the dialog, fills
 * its views through setContext, attaches the listeners and the owner activity, then shows it. A
 * dismiss listener clears the shared reference. A click on either button closes the dialog first
 * and then calls the listener for that button. dismissDialog closes the tracked dialog only when
 * its owner's string form matches the given activity.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.liteav.demo.common.utils.TCUtils
import com.wb.base.R

import function.utils.imageloader.ImageLoader

/**
 * A null context fails at the non-null assertion before any view is built.
 */
class CentralLiveDialog(
    context: Context?,
    alert: Boolean,
) : Dialog(context!!, R.style.utils_circle_dialog),

    View.OnClickListener {

    val tv_title: TextView
    val tv_msg: TextView

    val tv_left: TextView
    val tv_right: TextView

    var mOnLeftListener: OnLeftListener? = null

    var mOnRightListener: OnRightListener? = null

    init {
        val rootview = LayoutInflater.from(context).inflate(com.garvetra.app_user.R.layout.custom_live_dialog, null)
        tv_title = rootview.findViewById<View>(com.lxj.xpopupext.R.id.tv_title) as TextView
        tv_msg = rootview.findViewById<View>(R.id.tv_msg) as TextView
        tv_left = rootview.findViewById<View>(com.garvetra.app_user.R.id.Rtv_left) as TextView
        tv_right = rootview.findViewById<View>(com.garvetra.app_user.R.id.Rtv_righ) as TextView
        tv_left.setOnClickListener(this)
        tv_right.setOnClickListener(this)
        setContentView(rootview)
        val window = window
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        val d = window.windowManager.defaultDisplay
        // The dialog is 85 percent of the display width, truncated to an int; for example, a 1080
        // px display gives 918 px.
        params.width = (d.width * 0.85).toInt()
        window.attributes = params
        window.setWindowAnimations(R.style.utils_circle_dialog_Animation)
    }

    /**
     * A null leftText or rightText hides that button, while an empty string still shows it. The
     * gravity value applies only to the message text.
     */
    fun setContext(
        title: String?,
        context: String?,
        leftText: String?,
        rightText: String?,
        gravity: Int,
        isPhotoText: Boolean
    ) {
        if (isPhotoText) {
            findViewById<ImageView>(com.garvetra.app_user.R.id.user_img).visibility = View.VISIBLE
            // The message holds the text and the avatar URL, joined by the chaifeng separator
            var user_xx = context!!.split(this.context.getString(R.string.chaifeng))
            // The message must contain the separator. If it has none, the split yields one element
            // and reading index 1 throws.
            tv_msg.text = user_xx.get(0)
            ImageLoader.loadRoundImage(this.context, findViewById(com.garvetra.app_user.R.id.user_img), user_xx.get(1), 100)
        } else {
            findViewById<ImageView>(com.garvetra.app_user.R.id.user_img).visibility = View.GONE
            tv_msg.setText(context)
        }
        // This is applied after either branch, so it covers both the plain and the photo layout.
        tv_msg.setGravity(gravity)


        if (leftText == null) {
            tv_left.visibility = View.GONE
        } else {
            tv_left.visibility = View.VISIBLE
            tv_left.text = leftText
        }
        if (rightText == null) {
            tv_right.visibility = View.GONE

        } else {
            tv_right.visibility = View.VISIBLE
            tv_right.text =rightText
        }
        // The title is set last. A null title is passed straight to setText.
        tv_title.setText(title)

    }

    /**
     * dismiss runs before any callback, so the dialog closes even when no listener is set for the
     * clicked button.
     */
    override fun onClick(v: View) {
        dismiss()
        if (v.id == com.garvetra.app_user.R.id.Rtv_righ) {
            if (mOnRightListener != null) {
                mOnRightListener!!.onClick(this)
                // This returns early so that a right click never falls through to the left-button
                // check.
                return
            }
        }
        if (v.id == com.garvetra.app_user.R.id.Rtv_left) {
            if (mOnLeftListener != null) {
                mOnLeftListener!!.onClick(this)
            }
        }

    }

    fun setRightListener(l: OnRightListener?) {
        mOnRightListener = l
    }

    fun setLeftListener(l: OnLeftListener?) {
        mOnLeftListener = l
    }

    interface OnRightListener {
        fun onClick(dialog: CentralLiveDialog)
    }

    interface OnLeftListener {
        fun onClick(dialog: CentralLiveDialog)
    }

    companion object {
        /**
         * Each showDialog call overwrites this reference with the new instance. It is cleared by
         * the dismiss listener or by dismissDialog.
         */
        var yangDialog: CentralLiveDialog? = null

        @JvmOverloads
        fun showDialog(
            mActivity: Activity?,
            title: String?,
            msg: String?,
            leftText: String?,
            rightText: String?,
            leftListener: OnLeftListener?,
            rightListener: OnRightListener?,
            gravity: Int = Gravity.CENTER,
            cancelable: Boolean = false,
            is_photo_text: Boolean = false
        ) {
            // Nothing is built or shown when TCUtils reports that the activity is finished.
            if (TCUtils.activityIsFinished(mActivity)) return
            yangDialog = CentralLiveDialog(mActivity, false)
            yangDialog!!.setCancelable(cancelable)
            yangDialog!!.setCanceledOnTouchOutside(cancelable)
            yangDialog!!.setContext(title, msg, leftText, rightText, gravity, is_photo_text)
            yangDialog!!.setRightListener(rightListener)
            yangDialog!!.setLeftListener(leftListener)
            // The owner activity is stored so that dismissDialog can match the dialog against a
            // caller's activity later.
            yangDialog!!.setOwnerActivity(mActivity!!)
            yangDialog!!.setOnDismissListener {
                yangDialog = null
            }
            yangDialog!!.show()
        }


        /**
         * Nothing happens unless a tracked dialog is showing and has an owner whose toString
         * equals that of mActivity.
         */
        fun dismissDialog(mActivity: Activity) {
            if (yangDialog != null) {
                if (yangDialog!!.isShowing()) {
                    if (yangDialog!!.getOwnerActivity() != null) {
                        if (yangDialog!!.getOwnerActivity().toString() == mActivity.toString()) {
                            yangDialog!!.dismiss()
                            // The reference is cleared here as well as in the dismiss listener, so
                            // it reads null right after this call returns.
                            yangDialog = null
                        }
                    }
                }
            }
        }
    }
}
