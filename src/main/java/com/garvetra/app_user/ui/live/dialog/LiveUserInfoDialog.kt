/*
 * Shows one audience member's profile from a live room and lets the viewer follow them or mute
 * them for a chosen time. On construction it fetches the member's info and binds it to the layout
 * model. Follow taps send a request, then fetch the info again so the bound follow state
 * refreshes. Mute taps load the list of mute times once, cache it in mMuteTimeList and show it in
 * a single reused picker. The picked name is then mapped back to its id for the mute request.
 */
package com.garvetra.app_user.ui.live.dialog

import android.app.Activity
import android.content.Context
import android.view.View

import com.garvetra.app_user.R
import com.garvetra.app_user.databinding.DialogLiveUserInfoBinding
import com.garvetra.app_user.http.ApiHelper
import com.garvetra.app_user.http.BaseRestApi
import com.garvetra.app_user.roomutil.commondef.AudienceInfoModel
import com.garvetra.app_user.roomutil.commondef.MuteTimeListModel
import com.garvetra.app_user.ui.dynamic.api.DynamicApi
import com.wb.base.bean.DialogItemBean
import com.wb.base.dialog.SelectSingleDialog

import function.callback.ICallback1
import function.utils.EmptyUtil
import function.utils.JSONUtils
import function.utils.ToastUtils
import function.widget.dialog.BaseDialog
import function.widget.dialog.CommonPopDialog

import org.json.JSONArray

class LiveUserInfoDialog(
    context: Context,
    userId: String,
    liveId: String,
    roomId: String
) :
    BaseDialog<DialogLiveUserInfoBinding>(context) {
    var mUserId: String
    var mLiveId: String
    var mRoomId: String
    /**
     * Created on first display and reused afterwards, so its items are the ones from the list
     * passed the first time.
     */
    var mMuteTimeDialog: SelectSingleDialog? = null
    /**
     * Cache of mute times from the server. It stays empty until a fetch returns a data array, so
     * an empty result causes a new fetch on the next tap.
     */
    var mMuteTimeList: ArrayList<MuteTimeListModel> = ArrayList()

    /**
     * The ids must be stored before getAudiInfo runs, because the request reads them.
     */
    init {
        mUserId = userId
        mLiveId = liveId
        mRoomId = roomId
        initBaseData()
        getAudiInfo()
    }

    private fun getAudiInfo() {
        DynamicApi(mContext, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi?) {
                // The model is only replaced when the response passes the error filter; on failure
                // the layout keeps the model it already had.
                if (ApiHelper.filterError(baseRestApi, true)) {
                    val audienceInfoModel = JSONUtils.getObject(
                        baseRestApi?.responseData,
                        AudienceInfoModel::class.java
                    )
                    binding.model = audienceInfoModel
                    binding.executePendingBindings()
                }
            }
        }).getAudiInfo(mUserId, mLiveId, mRoomId)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_live_user_info
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_follow -> {
                if (EmptyUtil.isNotEmpty(binding)) {
                    if (EmptyUtil.isNotEmpty(binding.model)) {
                        // Being followed already means this tap unfollows, so it is confirmed
                        // first; otherwise the request goes out at once. Both paths send the same
                        // follow request.
                        val isFollow: Boolean = binding.model!!.alrFollow()
                        if (isFollow) {
                            CommonPopDialog.create(mContext)
                                .setBodyMessage(R.string.confirm_cancel_follow)
                                .setSureButtonListener(object : CommonPopDialog.OnButtonClickListener {
                                    override fun onClick(it: View?) {
                                        follow()
                                    }
                                })
                                .show()
                        } else {
                            follow()
                        }
                    }
                }
            }
            R.id.tv_mute -> {
                getMuteTimeList()
            }
        }
    }

    private fun follow() {
        DynamicApi(mContext, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi?) {
                if (ApiHelper.filterError(baseRestApi, true)) {
                    // Fetching the info again replaces binding.model, so the next tap reads the
                    // new follow state.
                    getAudiInfo()
                }
            }
        }).follow(mLiveId, "3", mUserId, mRoomId, binding?.model?.userType)
    }

    private fun getMuteTimeList() {
        if (EmptyUtil.isEmpty(mMuteTimeList)) {
            DynamicApi(mContext, object : ICallback1<BaseRestApi> {
                override fun callback(baseRestApi: BaseRestApi?) {
                    // The filter's result is not checked here; the picker opens whenever the
                    // response holds a data array.
                    ApiHelper.filterError(baseRestApi, true)
                    val jsonArray: JSONArray? =
                        JSONUtils.getJSONArray(baseRestApi?.responseData, "data", null)
                    jsonArray?.let {
                        mMuteTimeList = JSONUtils.getObjectList(
                            jsonArray,
                            MuteTimeListModel::class.java
                        )
                        showMuteTimeDialog(mMuteTimeList)
                    }
                }
            }).getMuteList()
        } else {
            showMuteTimeDialog(mMuteTimeList)
        }
    }

    private fun showMuteTimeDialog(muteTimeList: List<MuteTimeListModel>) {
        if (mMuteTimeDialog == null) {
            mMuteTimeDialog = SelectSingleDialog.Builder(mContext as Activity?)
                .setTitle(context.getString(R.string.please_choose_mute_time))
                .setData(transformToStringArray(muteTimeList))
                .setOnSelectListener(object : SelectSingleDialog.OnItemSelectListener {
                    override fun onItemSelect(muteTime: String?) {
                        muteTime?.let { muteUser(it) }
                    }
                })
                .show()
        }
        // Runs on every call, so later taps reopen the same picker with the items it was built
        // with.
        mMuteTimeDialog?.show()
    }

    private fun muteUser(muteTime: String) {
        val muteId = getMuteId(muteTime)
        DynamicApi(mContext, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi?) {
                if (ApiHelper.filterError(baseRestApi, true)) {
                    ToastUtils.show(R.string.operate_success)
                }
            }
        }).muteUser(muteId, mRoomId, mUserId, mLiveId)
    }

    /**
     * Matches by display name, and the first mute time whose name equals the picked text supplies
     * the id. If none matches, an empty string is returned.
     */
    private fun getMuteId(muteTime: String): String? {
        mMuteTimeList.forEach { model ->
            if (model.name.equals(muteTime)) {
                return model.id
            }
        }
        return ""
    }

    /**
     * Wraps each name in a DialogItemBean with the selected flag set to false, keeping the order
     * of the server list.
     */
    private fun transformToStringArray(muteTimeList: List<MuteTimeListModel>): ArrayList<DialogItemBean> {
        val muteTimeListTemp = ArrayList<DialogItemBean>()
        muteTimeList.forEach { mode ->
            muteTimeListTemp.add(DialogItemBean(mode.name, false))
        }
        return muteTimeListTemp
    }

    interface OnMuteTimeSelectListener {
        fun onMuteTimeSelect(muteTime: String)
    }
}
