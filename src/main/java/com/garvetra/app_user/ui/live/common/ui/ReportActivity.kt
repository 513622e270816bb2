/*
 * Lets a user report a live stream: the screen fetches violation categories from the server into a
 * list, each tap flips an item's checked flag, and submit posts the checked category ids with the
 * live id from the launching intent. onCreate reads that live info, which the submit handler later
 * dereferences. initView creates the adapter that initData's click listener and fetch callback
 * both use, so initData depends on initView having run first.
 */
package com.garvetra.app_user.ui.live.common.ui

import android.os.Bundle
import android.util.ArrayMap
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ruffian.library.RTextView
import com.garvetra.app_user.R
import com.garvetra.app_user.model.VideoModel
import com.garvetra.app_user.ui.live.adapter.ReportListAdapter
import com.garvetra.app_user.ui.live.common.msg.RepostEntity
import com.garvetra.app_user.ui.live.common.utils.TCUtils
import com.tencent.qcloud.ugckit.utils.ToastUtil
import com.wb.base.bean.param.BaseDTO
import com.wb.base.bean.result.RSBase
import com.wb.base.constant.ApiConstants
import com.sytelio.network.AbstractResponse
import com.sytelio.network.request.IRequest
import function.base.activity.BaseActivity
import function.utils.navigationbar.NavigationBar

class ReportActivity : BaseActivity<ViewDataBinding>() {

    var report_list: MutableList<String> = mutableListOf("淫秽色情内容", "非法政治内容", "出售违禁品", "引导线下转账交易", "出售假冒商品")

    var reportListAdapter: ReportListAdapter? = null

    var liveInfo: VideoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The as cast is non-null, so a missing "liveInfo" extra, or one that is not a VideoModel,
        // throws here rather than leaving liveInfo null.
        liveInfo = intent.getSerializableExtra("liveInfo") as VideoModel
    }

    override fun setTitleBar() {
        NavigationBar.getInstance(this)
            .setTitle("举报")
            .builder()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override fun initView() {
        TCUtils.initList(this, findViewById<RecyclerView>(R.id.rv_report), RecyclerView.VERTICAL, 1, R.color.color_F7F7F7)

        reportListAdapter = ReportListAdapter()
        findViewById<RecyclerView>(R.id.rv_report).adapter = reportListAdapter

        findViewById<RTextView>(R.id.rtv_tijiao).setOnClickListener {
            // With nothing checked, only a toast is shown and no request is sent, which also keeps
            // the substring below from getting a length of -1.
            if (reportListAdapter!!.data
                    .filter { it.is_check }.size == 0) {
                ToastUtil.toastShortMessage("请选择一个举报类型")
            } else {
                // Ids joined with ";" and the trailing separator dropped
                val violationIds = reportListAdapter!!.data.filter { it.is_check }
                    .joinToString("") { t -> t.id.toString() + ";" }.let { it.substring(0, it.length - 1) }

                // For checked items with ids 2 and 5, violationIds is "2;5", and it is sent with
                // the live id under these two keys.
                val m = ArrayMap<String, String>()
                m["liveId"] = liveInfo!!.liveId
                m["violationIds"] = violationIds
                // 发举报
                IRequest.post(
                    this,
                    ApiConstants.举报.url,
                    BaseDTO(m)
                ).execute(object : AbstractResponse<RSBase<Any>>() {
                    override fun onSuccess(result: RSBase<Any>) {
                        // The screen closes only on success; on failure it shows the server
                        // message and keeps the current selection, so the user can submit again.
                        if (result.isSuccess) {
                            ToastUtil.toastShortMessage("举报成功")
                            finish()
                        } else {
                            ToastUtil.toastShortMessage(result.msg)
                        }
                    }
                })
            }

        }

    }

    override fun initData() {
        reportListAdapter?.setOnItemClickListener { adapter, view, position ->
            val liveList = adapter.getItem(position) as RepostEntity
            // Several categories may be checked at once, and tapping a checked item unchecks it;
            // notifyItemChanged redraws just that row.
            liveList.is_check = !liveList.is_check

            reportListAdapter!!.notifyItemChanged(position)
        }


        // 获取举报分类列表
        IRequest.post(
            this,
            ApiConstants.获取违规项列表.url,
            BaseDTO("")
        ).execute(object : AbstractResponse<RSBase<ArrayList<RepostEntity>>>() {
            override fun onSuccess(result: RSBase<ArrayList<RepostEntity>>) {
                if (result.isSuccess) {
                    // setNewData replaces the whole list, so no item is checked until the user
                    // taps one.
                    reportListAdapter!!.setNewData(result.data)
                } else {
                    ToastUtil.toastShortMessage(result.msg)
                }
            }
        })

    }
}
