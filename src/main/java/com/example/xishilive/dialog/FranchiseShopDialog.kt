/*
 * Shows a bottom-sheet list of franchise stores and tracks the one open instance in companion
 * state. showDialog builds the dialog, whose init inflates the layout, sizes the window and stores
 * a new list adapter in the companion. showDialog then shows the dialog and fills that adapter.
 * dismissDialog closes the dialog only for the activity that owns it. The dismiss listener clears
 * the shared reference and calls any registered setOnClick callback with a null view.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ruffian.library.RTextView
import com.garvetra.app_user.ui.live.adapter.FranchiseStoreListAdapter
import com.garvetra.app_user.ui.live.common.utils.TCUtils
import com.garvetra.app_user.ui.dynamic.ApplyJoiningActivity
import com.wb.base.R

/**
 * 加盟店铺列表底部弹窗
 *
 **/
class FranchiseShopDialog(context: Context?) :
    Dialog(context!!, R.style.utils_circle_dialog) {

    /**
     * Callback run with a null view each time the dialog is dismissed, whichever button or gesture
     * closed it.
     */
    interface setOnClick {
        fun onClick(v: View?)
    }

    companion object {
        /**
         * Reference to the open dialog, cleared on dismiss so a later dismissDialog call does
         * nothing.
         */
        var yangDialog: FranchiseShopDialog? = null
        var mSetOnClick:setOnClick ?= null
        /**
         * Replaced by each dialog's init, so it refers to the list of the most recently built
         * dialog.
         */
        var franchiseStoreListAdapter: FranchiseStoreListAdapter? = null
        fun showDialog(mActivity: Activity?) {
            if (com.tencent.liteav.demo.common.utils.TCUtils.activityIsFinished(mActivity)) return
            yangDialog = FranchiseShopDialog(mActivity)
            yangDialog!!.setCancelable(true)
            yangDialog!!.setCanceledOnTouchOutside(true)
            // dismissDialog compares against this owner, and the close and manage buttons pass it
            // back in.
            yangDialog!!.setOwnerActivity(mActivity!!)
            yangDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { yangDialog = null })
            yangDialog!!.show()
            // 替换上面的监听，关闭时回调外部点击事件
            yangDialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
                yangDialog = null
                if (mSetOnClick != null) {
                    mSetOnClick!!.onClick(null)
                }
            })

            // Six empty entries give six rows; the adapter filled here was created by this
            // dialog's init during construction.
            val ll: MutableList<String> = ArrayList()
            ll.add("")
            ll.add("")
            ll.add("")
            ll.add("")
            ll.add("")
            ll.add("")
            franchiseStoreListAdapter!!.setNewData(ll)

        }

        fun dismissDialog(mActivity: Activity) {
            if (null != yangDialog) {
                if (yangDialog!!.isShowing) {
                    if (null != yangDialog!!.ownerActivity) {
                        // Activities are matched by toString, so a call from any other activity
                        // leaves the dialog open.
                        if (yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                            yangDialog!!.dismiss()
                            yangDialog = null
                        }
                    }
                }
            }
        }

        fun setOnClick(setOnClick: setOnClick){
            mSetOnClick = setOnClick
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(com.garvetra.app_user.R.layout.franchise_shop_dialog, null)
        this.setContentView(view)
        val window = this.window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        val manager = window.windowManager
        val d = manager.defaultDisplay
        params.width = d.width
        // Height is half the display plus 100, so a 1920 px display gives 1060.
        params.height = (d.height / 2) + 100
        window.attributes = params
        window.setWindowAnimations(R.style.BottomDialogAnimation)
        findViewById<ImageView>(com.garvetra.app_user.R.id.goods_close).setOnClickListener {
            dismissDialog(
                yangDialog!!.ownerActivity!!
            )
        }
        TCUtils.initList(
            this.context,
            findViewById<RecyclerView>(com.garvetra.app_user.R.id.rv_goods),
            1,
            0,
            R.color.TransColor
        )
        franchiseStoreListAdapter = FranchiseStoreListAdapter()
        findViewById<RecyclerView>(com.garvetra.app_user.R.id.rv_goods).adapter = franchiseStoreListAdapter

        findViewById<RTextView>(com.garvetra.app_user.R.id.goods_management).setOnClickListener{
          // Starts the joining activity first, then closes the dialog, which also fires the
          // dismiss callback.
          context!!.startActivity(Intent(context,ApplyJoiningActivity::class.java))
            dismissDialog(
                yangDialog!!.ownerActivity!!
            )
        }

    }
}
