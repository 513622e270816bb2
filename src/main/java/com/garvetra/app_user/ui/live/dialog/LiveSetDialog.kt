/*
 * Serves as the streamer's settings menu: it opens the block-word settings screen or the mute list
 * dialog, or toggles the camera mirror. Whether mirroring can change (mIsEnable) is set only in
 * the constructor. The current state lives in mMirrorOpen. updateMirrorStatus redraws the mirror
 * button, saves the state to the app preferences and tells the OnMirrorChangeListener. The
 * isInitConfig flag suppresses the toast and the listener call for the first render done in init.
 */
package com.garvetra.app_user.ui.live.dialog

import android.content.Context
import android.view.View
import com.garvetra.app_user.AppContext
import com.garvetra.app_user.R
import com.garvetra.app_user.databinding.DialogLiveSetBinding
import com.garvetra.app_user.ui.live.BlockWordSetActivity
import function.utils.EmptyUtil
import function.utils.ToastUtils
import function.widget.dialog.BaseDialog

/**
 * Description: 直播间直播设置Dialog
 */
class LiveSetDialog(context: Context, liveId: String, roomId: String, mirrorOpen: Boolean, isEnable: Boolean, onMirrorChangeListener: OnMirrorChangeListener) : BaseDialog<DialogLiveSetBinding>(context) {
    private var mRoomId: String = roomId
    private var mMirrorOpen: Boolean = mirrorOpen
    private var mIsEnable: Boolean = isEnable
    private var mLiveId: String = liveId
    private var mOnMirrorChangeListener: OnMirrorChangeListener = onMirrorChangeListener

    override fun getLayoutRes() = R.layout.dialog_live_set

    init {
        initBaseData()
        // Runs with isInitConfig true, so the button is drawn and, when enabled, the state is
        // saved, but no toast or callback fires.
        updateMirrorStatus(mIsEnable, mMirrorOpen, true)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_close -> dismiss()
            R.id.tv_block_word_set -> BlockWordSetActivity.start(mContext, mLiveId, mRoomId)
            R.id.tv_mute_list -> showMuteListDialog()
            // Taps are ignored while mirroring is disabled; otherwise the stored state is
            // inverted, for example true becomes false.
            R.id.tv_mirror -> if (mIsEnable) updateMirrorStatus(true, !mMirrorOpen, false)
        }
    }

    /**
     * 切换镜像更新UI
     *
     * @param enable       mirrorOpen  能否翻转 是否翻转 是否为首次进入房间调用
     */
    private fun updateMirrorStatus(enable: Boolean, mirrorOpen: Boolean, isInitConfig: Boolean) {
        // When disabled, mMirrorOpen and the saved preference stay untouched and only the disabled
        // icon and text are shown.
        if (enable) {
            mMirrorOpen = mirrorOpen
            binding.tvMirror.setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (mirrorOpen) R.mipmap.icon_mirror_open else R.mipmap.icon_mirror_close, 0, 0)
            binding.tvMirror.text = context.getString(if (mirrorOpen) R.string.mirror_open else R.string.mirror_close)
            if (!isInitConfig)
                ToastUtils.show(context.getString(if (mirrorOpen) R.string.open_mirror_hint else R.string.close_mirror_hint))
            AppContext.getInstance().appPref.saveMirrorStatus(mMirrorOpen)
        } else {
            binding.tvMirror.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_mirror_unenable, 0, 0)
            binding.tvMirror.text = context.getString(R.string.mirror_un_enable)
        }
        // The listener receives the flags passed in, not the fields, and is skipped during the
        // initial render.
        if (EmptyUtil.isNotEmpty(mOnMirrorChangeListener) && !isInitConfig) {
            mOnMirrorChangeListener.onMirrorChange(enable, mirrorOpen)
        }
    }

    override fun getAnim(): Int {
        return R.style.BottomDialogAnimation
    }

    //显示禁言名单dialog
    private fun showMuteListDialog() {
        val muteUserListDialog = MuteUserListDialog(mContext, mLiveId, mRoomId)
        muteUserListDialog.show()
        // This dialog closes once the mute list has been shown, so the two are never open
        // together.
        dismiss()
    }

    /**
     * 镜像改变监听
     */
    interface OnMirrorChangeListener {
        /**
         * @param mirrorEnable false 不能切换   true 可以切换
         */
        fun onMirrorChange(mirrorEnable: Boolean, isMirrorOpen: Boolean)
    }
}
