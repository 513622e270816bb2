/*
 * Shows a bottom-anchored, full-width dialog listing live-stream goods for a group, keeping all
 * state in the companion object so one instance is reachable at a time. showDialog stores the
 * group id, builds the dialog (whose init creates the list adapter and header count), shows it,
 * then fills the adapter from LiveGoodsBean. Dismissal clears the shared instance and calls the
 * registered setOnClick callback with a null view.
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

import androidx.recyclerview.widget.RecyclerView

import com.garvetra.app_user.ui.live.adapter.GoodsMannagementListAdapter
import com.garvetra.app_user.ui.live.common.utils.LiveGoodsBean
import com.garvetra.app_user.ui.live.common.utils.TCUtils
import com.wb.base.R

class BottomLiveGoodsManagementDialog(context: Context?) :
    Dialog(context!!, R.style.utils_circle_dialog) {

    /**
     * Shared state: the adapter and yangDialog stay null until showDialog has built a dialog.
     */
    companion object {
        var yangDialog: BottomLiveGoodsManagementDialog? = null
        var GoodsMannagementListAdapter: GoodsMannagementListAdapter? = null
        var mSetOnClick: setOnClick? = null

        var mGroupId = ""

        fun showDialog(mActivity: Activity?, mGroupId: String) {
            if (com.tencent.liteav.demo.common.utils.TCUtils.activityIsFinished(mActivity)) return
            // The adapter is created in the constructor and reads the group id from here
            BottomLiveGoodsManagementDialog.mGroupId = mGroupId
            yangDialog = BottomLiveGoodsManagementDialog(mActivity)
            yangDialog!!.setCancelable(true)
            yangDialog!!.setCanceledOnTouchOutside(true)
            yangDialog!!.ownerActivity = mActivity!!
            // This listener is replaced by the one set after show(), so only the second runs on
            // dismissal.
            yangDialog!!.setOnDismissListener {
                yangDialog = null
            }
            yangDialog!!.show()
            yangDialog!!.setOnDismissListener {
                yangDialog = null
                mSetOnClick?.onClick(null)
            }

            // Must follow construction because the adapter is assigned in init; the list is the
            // same one counted in the header.
            GoodsMannagementListAdapter!!.setNewData(LiveGoodsBean.instance!!.dynamicModels)

        }

        fun dismissDialog(mActivity: Activity) {
            if (yangDialog != null && yangDialog!!.isShowing) {
                // Dismisses only when the dialog belongs to the given activity, compared by
                // toString(); another activity leaves it open.
                if (yangDialog!!.ownerActivity == null) return
                if (yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                    yangDialog!!.dismiss()
                    yangDialog = null
                }
            }
        }

        fun setOnClick(b: setOnClick) {
            mSetOnClick = b
        }
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(com.garvetra.app_user.R.layout.live_goods_management_dialog, null)
        setContentView(view)
        val window = window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        val m = window.windowManager
        val d = m.defaultDisplay
        // Width is set to the display width so the sheet spans the screen.
        params.width = d.width
        window.attributes = params
        window.setWindowAnimations(R.style.BottomDialogAnimation)


        findViewById<ImageView>(com.garvetra.app_user.R.id.goods_close).setOnClickListener {
            // Passes the dialog's own owner activity, so the ownership check in dismissDialog
            // matches.
            dismissDialog(yangDialog!!.ownerActivity!!)

        }

        TCUtils.initList(this.context, findViewById(com.garvetra.app_user.R.id.rv_goods), 1, 0, R.color.TransColor)

        GoodsMannagementListAdapter = GoodsMannagementListAdapter(mGroupId)
        findViewById<RecyclerView>(com.garvetra.app_user.R.id.rv_goods).adapter = GoodsMannagementListAdapter

        // The count is read once, when the dialog is built.
        findViewById<TextView>(com.garvetra.app_user.R.id.goods_num).text =
            "全部商品(${LiveGoodsBean.instance!!.dynamicModels.size})"

    }

    /**
     * Called with null from the dismiss listener set in showDialog.
     */
    interface setOnClick {
        fun onClick(v: View?)
    }

}
