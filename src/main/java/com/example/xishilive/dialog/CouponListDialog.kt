/*
 * A full-width bottom dialog, half the screen tall, that lists coupons in a RecyclerView. The
 * dialog, its adapter and the click callback all sit in static companion fields. Each new dialog's
 * init replaces the adapter field with a fresh adapter bound to that dialog's list. showDialog
 * creates and shows the dialog, then fills that adapter with six placeholder rows. After the
 * dialog is shown, dismissing it clears the static reference and notifies the registered callback
 * with null. The close icon dismisses through dismissDialog using the owner activity.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvetra.app_user.ui.live.adapter.CouponListAdapter
import com.garvetra.app_user.ui.live.common.utils.TCUtils
import com.wb.base.R

class CouponListDialog(context: Context?) : Dialog(context!!, R.style.utils_circle_dialog) {

    companion object {
        var yangDialog: CouponListDialog? = null
        var mSetOnClick : setOnClick? = null
        /**
         * Reassigned in every dialog's init, so it always refers to the adapter of the most
         * recently constructed dialog.
         */
        var CouponListAdapter: CouponListAdapter? = null
        fun showDialog(mActivity: Activity?) {
            if (com.tencent.liteav.demo.common.utils.TCUtils.activityIsFinished(mActivity)) {
                return
            }
            yangDialog = CouponListDialog(mActivity)
            yangDialog!!.setCancelable(true)
            yangDialog!!.setCanceledOnTouchOutside(true)

            yangDialog!!.ownerActivity = mActivity!!
            yangDialog!!.setOnDismissListener{
                yangDialog = null
            }
            yangDialog!!.show()
            // A dialog keeps one dismiss listener, so this replaces the one above. From here on,
            // dismissing clears yangDialog and notifies mSetOnClick with null.
            yangDialog!!.setOnDismissListener{
                yangDialog = null
                mSetOnClick?.onClick(null)
            }
            // Six empty strings give the adapter six rows. The adapter was created by the
            // constructor call above, so it is non-null here.
            var ll = ArrayList<String>()
            ll.add("")
            ll.add("")
            ll.add("")
            ll.add("")
            ll.add("")
            ll.add("")
            CouponListAdapter!!.setNewData(ll)
        }

        fun dismissDialog(mActivity: Activity) {
            if (yangDialog != null) {
                if (yangDialog!!.isShowing) {
                    if (yangDialog!!.ownerActivity != null) {
                        // Owners are compared by their toString text.
                        if (yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                            yangDialog!!.dismiss()
                            yangDialog = null
                        }
                    }
                }
            }
        }
        /**
         * The callback is stored statically, so it stays registered across later dialogs until it
         * is replaced.
         */
        fun setOnClick(setOnClick : setOnClick){
            mSetOnClick = setOnClick
        }
    }
    init {
        val view = LayoutInflater.from(context).inflate(com.garvetra.app_user.R.layout.coupon_list_dialog, null)
        setContentView(view)
        val window = window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        //获取手机屏幕宽度
        val manager = window.windowManager
        val d = manager.defaultDisplay
        params.width = d.width
        // For example, a 1080×2340 display gives a 1080-pixel-wide sheet that is 1170 pixels tall.
        params.height=d.height/2

        window.attributes = params
        window.setWindowAnimations(R.style.BottomDialogAnimation)
        findViewById<ImageView>(com.garvetra.app_user.R.id.goods_close).setOnClickListener {
            // This relies on yangDialog still pointing at this dialog with its ownerActivity set,
            // as showDialog arranges.
            dismissDialog(yangDialog!!.ownerActivity!!)
        }


        // The list is set up through TCUtils before its adapter is attached on the lines below.
        TCUtils.initList(this.context, findViewById(com.garvetra.app_user.R.id.rv_coupon), 1, 0, com.wb.base.R.color.TransColor)
        CouponListAdapter= CouponListAdapter()
        findViewById<RecyclerView>(com.garvetra.app_user.R.id.rv_coupon).adapter=CouponListAdapter
    }

    interface setOnClick{
        fun onClick(v:View?)
    }
}
