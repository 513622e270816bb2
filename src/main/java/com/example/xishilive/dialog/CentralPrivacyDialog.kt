/*
 * A centred confirmation dialog whose message can hold two tappable agreement links, and whose
 * right button goes ahead only once a checkbox is ticked. The companion's showDialog builds one
 * instance, fills it through setContext, attaches the listeners and the owner activity, and keeps
 * it in a shared static field that its dismiss listener clears again. The init block inflates the
 * layout, binds the views and routes both buttons to onClick. onClick calls the matching listener
 * and then dismisses. dismissDialog closes the stored dialog only when the given activity matches
 * its owner.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.garvetra.app_user.view.web.WebViewActivity
import com.tencent.liteav.demo.beauty.utils.ResourceUtils
import com.tencent.liteav.demo.common.utils.TCUtils
import com.wb.base.R
import function.utils.ToastUtils

class CentralPrivacyDialog(context: Context?, alert: Boolean) :
    Dialog(context!!, R.style.utils_circle_dialog), View.OnClickListener {
    /**
     * 点击确认按钮回调接口
     */
    var mOnRightListener: OnRightListener? = null

    /**
     * 点击取消按钮回调接口
     */
    var mOnLeftListener: OnLeftListener? = null

    /**
     * 标题
     */
    val tv_title: TextView

    /**
     * 内容
     */
    val tv_msg: TextView

    /**
     * 左边按钮
     */
    val tv_left: TextView

    /**
     * 右边按钮
     */
    val tv_right: TextView

    /**
     * 勾选框
     */
    val cb_privacy: CheckBox
    fun setRightListener(l: OnRightListener?) {
        mOnRightListener = l
    }

    fun setLeftListener(l: OnLeftListener?) {
        mOnLeftListener = l
    }

    /**
     * Here the parameter named context is the message text, while this.context is the dialog's
     * Context. A null leftText or rightText hides that button instead of leaving it empty.
     */
    fun setContext(
        title: String?, context: String?,
        leftText: String?, rightText: String?, gravity: Int, isPhotoText: Boolean
    ) {
        if (isPhotoText) {
            // In the photo-text mode the message is split on the R.string.chaifeng string and only
            // the piece before the first separator is shown, so for a message "A<sep>B" the view
            // shows "A".
            val user_xx =
                context!!.split(this.context.getString(R.string.chaifeng))
            tv_msg.text = user_xx[0]
        } else {
            val ssb = SpannableStringBuilder()
            ssb.append(context)

            //设置部分文字点击事件
            val content = "《用户协议》"
            val content2 = "《隐私政策》"
            // The link opens WebViewActivity on ownerActivity, which showDialog sets before the
            // dialog is shown.
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        ownerActivity, "用户协议",
                        "https://www.site.example/staticresource/live/userAgreement.html",
                        false
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Replacing the default link colour and underline makes the tappable title
                    // read as highlighted text rather than a standard link.
                    ds.color = ResourceUtils.getResources().getColor(R.color.color_ff6582)
                    ds.isUnderlineText = false
                }
            }
            // The span covers the first occurrence of the bracketed title. That title is six
            // characters long, so if it starts at index 10, the span covers 10 to 16.
            ssb.setSpan(
                clickableSpan,
                context!!.indexOf(content),
                context.indexOf(content) + content.length,
                0
            )

            //设置部分文字点击事件
            val clickableSpan2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        ownerActivity, "隐私政策",
                        "https://www.site.example/staticresource/live/privacyPolicy.html",
                        false
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourceUtils.getResources().getColor(R.color.color_ff6582)
                    ds.isUnderlineText = false
                }
            }
            ssb.setSpan(
                clickableSpan2,
                context.indexOf(content2),
                context.indexOf(content2) + content2.length,
                0
            )
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans,
            // and both links would stay inert.
            tv_msg.movementMethod = LinkMovementMethod.getInstance()
            tv_msg.text = ssb
        }
        tv_msg.gravity = gravity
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
            tv_right.text = rightText
        }
        tv_title.text = title
    }

    override fun onClick(v: View) {
        if (v.id == com.garvetra.app_user.R.id.Rtv_righ) {
            // With no right listener registered, the right button does nothing, whatever the
            // checkbox state. With a listener but an unticked box, a toast is shown and the dialog
            // stays open.
            if (mOnRightListener != null) {
                if (cb_privacy.isChecked) {
                    if (null != mOnRightListener) {
                        mOnRightListener!!.onClick(this)
                    }
                    dismiss()
                } else {
                    ToastUtils.show("请先同意用户协议和隐私政策")
                }
            }
        } else if (v.id == com.garvetra.app_user.R.id.Rtv_left) {
            // The left button likewise dismisses only when a left listener has been set.
            if (mOnLeftListener != null) {
                mOnLeftListener!!.onClick(this)
                dismiss()
            }
        }
    }

    /**
     * 点击确认按钮回调接口
     */
    interface OnRightListener {
        fun onClick(dialog: CentralPrivacyDialog?)
    }

    /**
     * 点击取消按钮回调接口
     */
    interface OnLeftListener {
        fun onClick(dialog: CentralPrivacyDialog?)
    }

    companion object {
         /**
          * Holds the most recently shown dialog. Each showDialog call overwrites it.
          */
         var yangDialog: CentralPrivacyDialog? = null

        @JvmOverloads
         fun showDialog(
            mActivity: Activity?, title: String?, msg: String?,
            leftText: String?, rightText: String?, leftListener: OnLeftListener?, rightListener: OnRightListener?,
            gravity: Int = Gravity.CENTER, cancelable: Boolean = false, is_photo_text: Boolean = false
        ) {
            // Nothing is created or shown when TCUtils reports the activity as finished.
            if (TCUtils.activityIsFinished(mActivity)) {
                return
            }
            yangDialog = CentralPrivacyDialog(mActivity, false)
            yangDialog!!.setCancelable(cancelable)
            yangDialog!!.setCanceledOnTouchOutside(cancelable)
            yangDialog!!.setContext(title, msg, leftText, rightText, gravity, is_photo_text)
            yangDialog!!.setRightListener(rightListener)
            yangDialog!!.setLeftListener(leftListener)
            // The owner activity is needed both by the link spans and by dismissDialog's owner
            // comparison.
            yangDialog!!.ownerActivity = mActivity!!
            // Clearing the static field on any dismissal stops it from keeping a closed dialog and
            // its activity reachable.
            yangDialog!!.setOnDismissListener { dialog: DialogInterface? ->
                yangDialog = null
            }
            yangDialog!!.show()
        }

        fun dismissDialog(mActivity: Activity) {
            if (yangDialog != null) {
                if (yangDialog!!.isShowing) {
                    if (yangDialog!!.ownerActivity != null) {
                        // Owners are matched by the text of their toString, not by reference.
                        if (yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                            yangDialog!!.dismiss()
                            yangDialog = null
                        }
                    }
                }
            }
        }
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(com.garvetra.app_user.R.layout.custom_privacy_dialog, null)
        tv_title = contentView.findViewById<View>(com.lxj.xpopupext.R.id.tv_title) as TextView
        tv_msg = contentView.findViewById<View>(R.id.tv_msg) as TextView
        tv_left = contentView.findViewById<View>(com.garvetra.app_user.R.id.Rtv_left) as TextView
        tv_right = contentView.findViewById<View>(com.garvetra.app_user.R.id.Rtv_righ) as TextView
        cb_privacy = contentView.findViewById<View>(com.garvetra.app_user.R.id.cb_privacy) as CheckBox
        tv_left.setOnClickListener(this)
        tv_right.setOnClickListener(this)
        setContentView(contentView)
        val window = window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER

        //获取手机屏幕宽度
        val manager = window.windowManager
        val d = manager.defaultDisplay
        // For example, a display 1080 pixels wide gives a dialog 918 pixels wide.
        params.width = (d.width * 0.85).toInt()
        window.attributes = params
        window.setWindowAnimations(R.style.utils_circle_dialog_Animation)
    }
}
