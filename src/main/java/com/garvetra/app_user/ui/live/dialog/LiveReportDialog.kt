/*
 * Shows a list of report reasons loaded from the server and sends a report for the live once a
 * reason is tapped. bindView binds the streamer name, sets up the list adapter and only then calls
 * getReportData. This order matters because the load's callback writes into the lateinit adapter.
 * A tap on a row calls reportLive with that reason's id, and the dialog closes only when the
 * server call passes ApiHelper.filterError.
 */
package com.garvetra.app_user.ui.live.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.JsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_user.R
import com.garvetra.app_user.databinding.DialogLiveReportBinding
import com.garvetra.app_user.http.ApiHelper
import com.garvetra.app_user.http.BaseRestApi
import com.garvetra.app_user.model.LiveReportModel
import com.garvetra.app_user.model.VideoModel
import com.garvetra.app_user.ui.dynamic.api.DynamicApi
import com.selmevia.foundation.BR
import function.callback.ICallback1
import function.utils.JSONUtils
import function.utils.ToastUtils
import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider
import function.widget.dialog.BaseDialog
import org.json.JSONArray

/**
 * Description:  直播间举报dlg
 */
class LiveReportDialog(activity: Context, private var mLiveInfo: VideoModel) :
    BaseDialog<DialogLiveReportBinding>(activity) {

    private var mActivity = activity
    /**
     * Assigned in bindView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var reportListAdapter: BaseQuickAdapter<LiveReportModel, BaseViewHolder>
    override fun getLayoutRes() = R.layout.dialog_live_report


    init {
        initBaseData()
    }

    override fun getAnim() = R.style.AnimBottom

    override fun bindView() {
        super.bindView()
        binding.setVariable(BR.liveName, mLiveInfo.nickname)
        // Forces the liveName binding to apply now instead of on the next frame.
        binding.executePendingBindings()
        // The adapter starts with no data (null list); rows come only from getReportData.
        reportListAdapter = object : BaseQuickAdapter<LiveReportModel, BaseViewHolder>(R.layout.item_report_list, null) {
            override fun convert(holder: BaseViewHolder, item: LiveReportModel) {
                holder.getView<TextView>(R.id.tv_reason).text=item.name
                holder.itemView.setOnClickListener {
                    // The reason id goes to the server together with this live's liveId and
                    // roomId.
                    reportLive(item.id)
                }
            }
        }
        binding.rvReport.adapter = reportListAdapter
        binding.rvReport.layoutManager = LinearLayoutManager(context)
        binding.rvReport.addItemDecoration(RecyclerViewDivider.Builder(mActivity).color(R.color.color_E7E7E7).size(1).build())
        getReportData()
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_cancel -> dismiss()
        }
    }

    /**
     * 直播间举报
     *
     */
    fun reportLive(reportId: String) {
        val dynamicApi = DynamicApi(mActivity, ICallback1 { baseRestApi: BaseRestApi ->
            if (ApiHelper.filterError(baseRestApi)) {
                ToastUtils.show(R.string.report_success)
                // Only a success that passes filterError closes the dialog; on failure the list
                // stays open and nothing is shown from here.
                dismiss()
            }
        })
        dynamicApi.reportLive(reportId, mLiveInfo.liveId, mLiveInfo.roomId)
    }


    /**
     * 获取举报表单数据
     *
     */
    private fun getReportData() {
        val dynamicApi = DynamicApi(mActivity, ICallback1 { baseRestApi: BaseRestApi ->
            if (ApiHelper.filterError(baseRestApi)) {
                // If the response has no "data" array this yields null, so nothing is added and
                // the list stays empty.
                val jsonArray: JSONArray? = JsonUtils.getJSONArray(baseRestApi.responseData, "data", null)
                if (jsonArray != null) {
                    val reportData: List<LiveReportModel> = JSONUtils.getObjectList(jsonArray, LiveReportModel::class.java)
                    // addData appends rows, so a second load would repeat every reason.
                    reportListAdapter.addData(reportData)
                    reportListAdapter.notifyDataSetChanged()
                }
            }
        })
        dynamicApi.getReportData()
    }
}
