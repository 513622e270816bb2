/*
 * Shows a full-screen background video and opens operator one-key login. initView places a
 * ShanYanVideoView behind the bound layout, initData starts a bundled raw video in it, and
 * onResume and onPause resume and pause playback. The login button sets the auth theme and opens
 * the auth page. A successful callback passes its token to login, which exchanges it through
 * UserApi, stores the token and user info, notifies both event buses and finishes with RESULT_OK.
 * The activity also listens on the Otto bus and closes itself when it receives
 * RefreshEvent.关闭视频登录页.
 */
package com.garvetra.app_user.ui.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.orhanobut.logger.Logger
import com.garvetra.app_user.AppContext
import com.garvetra.app_user.R
import com.garvetra.app_user.databinding.ActivityVideoIntroBinding
import com.garvetra.app_user.helper.IntentHelper
import com.garvetra.app_user.http.ApiHelper
import com.garvetra.app_user.http.BaseRestApi
import com.garvetra.app_user.jpush.JPushSetAliasHelper
import com.garvetra.app_user.ui.user.LoginActivity
import com.garvetra.app_user.ui.user.api.UserApi
import com.garvetra.app_user.util.ShanYanVideoView
import com.garvetra.app_user.util.ShanyanConfigUtils
import com.garvetra.app_user.util.VideoUtils
import com.squareup.otto.Subscribe
import com.wb.base.enums.RefreshEvent
import com.wb.base.util.Event
import com.wb.base.util.EventBusUtils
import com.wb.base.util.EventCode

import function.base.activity.BaseActivity
import function.base.event.BusProvider
import function.callback.ICallback1
import function.utils.JSONUtils
import function.utils.ToastUtils
import function.utils.statusbar.StatusBarUtil

import model.UserInfoBean

import org.json.JSONObject

class VideoIntroActivity : BaseActivity<ActivityVideoIntroBinding>() {
    /**
     * Created in initView and null before that, which is why onResume and onPause check it first.
     */
    private  var mVideoView: ShanYanVideoView?=null

    companion object{
        /**
         * Compared with the innerCode of the page-open result and with the code of the login
         * callback; any other value is treated as failure.
         */
        const val AUTH_NORMAL=1000
        fun start(context: Context) {
            val intent = Intent(context, VideoIntroActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
       return R.layout.activity_video_intro
    }

    override fun isDataBinding(): Boolean {
        return true
    }
    override fun setTitleBar() {

    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        mVideoView = ShanYanVideoView(applicationContext)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Index 0 puts the video beneath every other child of rootView, so the buttons and text
        // stay on top of it.
        binding.rootView.addView(mVideoView, 0, layoutParams)
    }

    override fun initData() {
        VideoUtils.startBgVideo(
            mVideoView,
            applicationContext,"android.resource://" + packageName + "/" + R.raw.webvideo
        )
    }

    override fun onResume() {
        super.onResume()
        if (mVideoView != null) {
            // A null isPlaying counts as not playing, so playback restarts on every return to the
            // screen unless it is already running.
            if (!(mVideoView?.isPlaying()?:false)) {
                mVideoView?.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (mVideoView != null) {
            mVideoView?.pause()
        }
    }
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_close -> {
                finish()
            }

            R.id.bt_login -> {
                openLoginActivity()
            }

            R.id.tv_change_login_way ->{
                // Opens the other login screen on top of this one without finishing it.
                IntentHelper.startActivity(this, LoginActivity::class.java)
            }
        }
    }
    private fun openLoginActivity() {
        // The theme is set before each openLoginAuth call so the auth page always uses the config
        // from ShanyanConfigUtils.getCConfig.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(
            ShanyanConfigUtils.getCConfig(
                applicationContext
            )
        )
        // The first listener reports whether the auth page opened, and the second reports what the
        // user did on it; JSON parse errors in either one are caught and only printed.
        OneKeyLoginManager.getInstance()
            .openLoginAuth(true, OpenLoginAuthListener { code, result ->
                try {
                    Logger.e("授权页面打开result==>$result\ncode-->$code")
                    // Only innerCode is checked here, and any value other than 1000 shows the
                    // failure toast.
                    if (JSONObject(result).optInt("innerCode") != AUTH_NORMAL) {
                        ToastUtils.show(R.string.one_key_login_failure_hint)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, OneKeyLoginListener { code, result ->
                try {
                    Logger.e("授权页面回调result==>$result\ncode-->$code")
                    if (code != AUTH_NORMAL) {
                        Logger.e(JSONObject(result).optString("innerDesc"))
                    } else {
                        // The token is read only when code is 1000; optString returns an empty
                        // string if the key is missing, and that value is still sent.
                        login(JSONObject(result).optString("token"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
    }
    private fun login(token: String) {
        // phoneLoginV1 receives the token along with an empty string and 3 as its other arguments.
        UserApi(this, ICallback1<BaseRestApi> {
            if (ApiHelper.filterError(it, true)) {
                val userInfoBean = JSONUtils.getObject(it.responseData, UserInfoBean::class.java)
                if (userInfoBean != null) {
                    // The token is saved only when it is present and non-empty, but user info is
                    // saved whenever parsing succeeds.
                    if (userInfoBean.tokenInfo != null
                        && !TextUtils.isEmpty(userInfoBean.tokenInfo.tokenValue)
                    ) {
                        AppContext.getInstance()
                            .appPref
                            .saveUserToken(userInfoBean.tokenInfo.tokenValue)
                    }
                    AppContext.getInstance().appPref.saveUserInfoV1(userInfoBean)
                }
                // These steps run on every accepted response, even if the user info failed to
                // parse: the alias is set, both the Otto bus and EventBusUtils are notified so
                // listeners on either hear about the login, and then the activity closes with
                // RESULT_OK.
                JPushSetAliasHelper.setAlias()
                BusProvider.getInstance().post(RefreshEvent.更新用户信息)
                EventBusUtils.sendEvent(Event<Any>(EventCode.LOGIN_SUCCESS))
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // A rejected response overwrites the stored token with an empty string.
                AppContext.getInstance().appPref.saveUserToken("")
            }
        })
            .phoneLoginV1(token, "", 3)
    }


    override fun finish() {
        super.finish()
        // The slide-out animation runs on every finish, including finishes from login, close and
        // the refresh event.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out)
    }

    override fun needRegisterEvent(): Boolean {
        // Returning true asks the base class to register for events, and refresh below depends on
        // that to receive anything.
        return true
    }

    @Subscribe
    fun refresh(refreshEvent: RefreshEvent) {
        if (refreshEvent == RefreshEvent.关闭视频登录页) {
            // The isFinishing check prevents a second finish when the activity is already closing,
            // for example after login.
            if (!isFinishing) {
                finish()
            }
        }
    }
}
