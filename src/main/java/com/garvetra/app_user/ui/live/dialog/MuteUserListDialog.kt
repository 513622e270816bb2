/*
 * Shows the muted users of a live room in a list and lets the host unmute them one at a time.
 * bindView sets up the list and loads the first page. The refresh and load-more callbacks call the
 * same loader, which replaces the adapter data on REFRESH_LOAD and appends on LOAD_MORE. mPageNum
 * and hasNextPage keep the paging state between calls. resetData sets them back to the first page
 * before a refresh.
 */
package com.garvetra.app_user.ui.live.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garvetra.app_user.R
import com.garvetra.app_user.databinding.DialogMuteListBinding
import com.garvetra.app_user.http.ApiHelper
import com.garvetra.app_user.http.BaseRestApi
import com.garvetra.app_user.roomutil.commondef.AudienceInfoModel
import com.garvetra.app_user.ui.dynamic.api.DynamicApi
import com.garvetra.app_user.ui.live.adapter.MuteUserListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import function.callback.ICallback1
import function.enums.LoadState
import function.utils.JSONUtils
import function.utils.ToastUtils
import function.widget.dialog.BaseDialog

import org.json.JSONArray

class MuteUserListDialog(context: Context, liveId: String, roomId: String) : BaseDialog<DialogMuteListBinding>(context),
    MuteUserListAdapter.OnUnMuteBtClickListener, OnRefreshListener, OnLoadMoreListener {
    var mLiveId: String = ""
    var mRoomId: String = ""
    var mPageNum: Int = 1
    /**
     * Taken from each response; it falls back to false when the field is missing, which marks the
     * list as having no more data.
     */
    var hasNextPage: Boolean = true
    var mMuteUserListAdapter: MuteUserListAdapter = MuteUserListAdapter(this)

    init {
        mLiveId = liveId
        mRoomId = roomId
        initBaseData()
    }

    override fun bindView() {
        super.bindView()
        binding.refreshView.setOnRefreshListener(this)
        binding.refreshView.setOnLoadMoreListener(this)
        // Both gestures are switched off here, so with this setup the list comes only from the
        // initial load below.
        binding.refreshView.isEnableLoadMore = false
        binding.refreshView.isEnableRefresh = false
        binding.rvMuteUserList.layoutManager = LinearLayoutManager(mContext)
        binding.rvMuteUserList.adapter = mMuteUserListAdapter
        getMuteUserList(LoadState.REFRESH_LOAD)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_mute_list
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        resetData()
        getMuteUserList(LoadState.REFRESH_LOAD)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getMuteUserList(LoadState.LOAD_MORE)
    }

    private fun getMuteUserList(loadState: LoadState) {
        DynamicApi(mContext, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi?) {
                ApiHelper.filterError(baseRestApi, true)
                // Read before the data check, so a response without hasNextPage ends paging even
                // when it carries no list.
                hasNextPage = JSONUtils.getBoolean(baseRestApi?.responseData, "hasNextPage", false)
                val jsonArray: JSONArray? =
                    JSONUtils.getJSONArray(baseRestApi?.responseData, "data", null)
                // The refresh and load-more indicators are only finished when a data array
                // arrives.
                jsonArray?.let {
                    binding.refreshView.finishRefresh()
                    binding.refreshView.finishLoadMore()
                    val muteUserList = JSONUtils.getObjectList(
                        jsonArray,
                        AudienceInfoModel::class.java
                    )
                    // For example, a refresh that returns three users leaves exactly those three
                    // rows. A load-more that returns three adds them after the rows already shown.
                    if (loadState == LoadState.REFRESH_LOAD) {
                        mMuteUserListAdapter.data.clear()
                    }
                    mMuteUserListAdapter.addData(muteUserList)
                    if (!hasNextPage) {
                        binding.refreshView.setNoMoreData(true)
                    }
                }
            }
        }).getMuteUserList(mLiveId, mRoomId, mPageNum)
    }

    private fun resetData() {
        hasNextPage = true
        // Page numbering starts at 1, and this value is what the next request sends.
        mPageNum = 1
    }

    override fun getAnim(): Int {
        return R.style.BottomDialogAnimation
    }

    /**
     * On success the item is flagged and the whole list is redrawn so its row reflects the change;
     * on failure nothing changes locally.
     */
    override fun onUnMuteBtClick(item: AudienceInfoModel) {
        DynamicApi(mContext, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi?) {
                if (ApiHelper.filterError(baseRestApi, true)) {
                    ToastUtils.show(R.string.un_mute_success)
                    item.setAlrMute(true)
                    mMuteUserListAdapter.notifyDataSetChanged()
                }
            }
        }).unMuteUser(mRoomId, item.userId, mLiveId)
    }
}
