/*
 * Serves as the "more" menu of a live room, with buttons to close, share, pick a clarity and
 * report. A LiveClarityChooseDialog is built once with this dialog as its listener, so a chosen
 * clarity comes back through clarityChoose, which swaps the top icon of the clarity button.
 * bindView applies the clarity held by LiveClarityHelper so the icon is right from the start.
 * Sharing builds a ShareBottomDialog from the live info and passes a successful share on to the
 * OnShareSuccessListener given by the caller.
 */
package com.garvetra.app_user.ui.live.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.garvetra.app_user.AppContext
import com.garvetra.app_user.R
import com.garvetra.app_user.databinding.DialogLiveMoreBinding
import com.garvetra.app_user.dialog.ShareBottomDialog
import com.garvetra.app_user.dialog.ShareBottomDialog.Builder.shareSuccessCallBack
import com.garvetra.app_user.dialog.ShareBottomDialog.shareType
import com.garvetra.app_user.model.VideoModel
import com.garvetra.app_user.util.LiveClarityHelper
import com.wb.base.constant.SystemApi
import function.widget.dialog.BaseDialog

/**
 * Description: 直播间更多信息dialog
 */
class LiveMoreInfoDialog(activity: Context, private var mLiveInfo: VideoModel, var mOnShareSuccessListener: OnShareSuccessListener) : BaseDialog<DialogLiveMoreBinding>(activity), LiveClarityChooseDialog.OnClarityChooseListener {

    private var mActivity = activity
    var mLiveClarityChooseDialog: LiveClarityChooseDialog
    override fun getLayoutRes() = R.layout.dialog_live_more

    init {
        // The property has no initializer, so it must be assigned in init; this runs before
        // initBaseData.
        mLiveClarityChooseDialog = LiveClarityChooseDialog(context, this@LiveMoreInfoDialog)
        initBaseData()
    }

    override fun bindView() {
        super.bindView()
        clarityChoose(LiveClarityHelper.instance.currentClarity)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_close -> dismiss()
            R.id.tv_share -> share()
            R.id.tv_clarity -> mLiveClarityChooseDialog.show()
            // Each tap creates a new report dialog for the same live info.
            R.id.tv_report -> LiveReportDialog(mActivity, mLiveInfo).show()
        }
    }


    /**
     * 分享
     */
    private fun share() {
        var title = "正在拷贝商机直播，快来看吧~"
        var content: String = ""
        var img: String = ""
        // If the logged-in user is the streamer, the share uses their avatar and a title with
        // their nickname. Other viewers share the live screenshot under the default title. An
        // empty field leaves the default in place, so img can stay an empty string.
        if (TextUtils.equals(mLiveInfo.userId, AppContext.getInstance().appPref.userInfo1.userId)) {
            if (!TextUtils.isEmpty(mLiveInfo.avatar)) {
                img = mLiveInfo.avatar.toString()
            }
            if (!TextUtils.isEmpty(mLiveInfo.nickname)) {
                title = "【${mLiveInfo.nickname.toString()}】正在拷贝商机直播，快来看吧~"
            }
        } else {
            if (!TextUtils.isEmpty(mLiveInfo.realTimeScreenshot)) {
                img = mLiveInfo.realTimeScreenshot.toString()
            }
        }
        // The live title becomes the share body; with no title the body stays empty.
        if (!TextUtils.isEmpty(mLiveInfo.title)) {
            content = mLiveInfo.title.toString()
        }
        ShareBottomDialog.Builder(mActivity)
                .setTitle(title)
                .setContent(content)
                .setUrl(SystemApi.getShareUrl())
                .setShareSource(ShareBottomDialog.Builder.LIVE)
                .setLiveId(mLiveInfo.liveId)
                .setRoomId(mLiveInfo.roomId)
                .setType(shareType.HTML.type)
                .setThumbImageUrl(img)
                .setShareSuccessCallBack(object : shareSuccessCallBack {
                    override fun shareSuccess() {
                        mOnShareSuccessListener.shareSuccess()
                    }
                })
                .show()
    }

    /**
     * 直播间清晰度选择回调
     */
    override fun clarityChoose(chooseClarity: Int) {
        // This starts as the high-clarity icon, so a value outside 0 to 3, say 5, keeps that icon.
        // For example, 1 gives the super icon and 3 the common one.
        var img = R.mipmap.icon_live_height_clarity
        when (chooseClarity) {
            2 -> img = R.mipmap.icon_live_height_clarity
            1 -> img = R.mipmap.icon_live_super_clarity
            0 -> img = R.mipmap.icon_live_blue_clarity
            3 -> img = R.mipmap.icon_live_common_clarity
        }
        // Only the top drawable is set, so the left, right and bottom drawables are cleared.
        binding.tvClarity.setCompoundDrawablesWithIntrinsicBounds(0, img, 0, 0)
    }

    interface OnShareSuccessListener {
        fun shareSuccess()
    }

}
