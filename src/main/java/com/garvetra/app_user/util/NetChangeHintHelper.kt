/*
 * Shows a non-Wi-Fi toast once on the live audience screen and once on the short video details
 * screen. The shared instance registers its observer when created. Each connect event stores the
 * new type, re-arms both hint flags if it is not Wi-Fi, then calls showNetTypeHint. The two flags
 * are separate, so each screen gets its own hint after every non-Wi-Fi connect.
 */
package com.garvetra.app_user.util

import com.garvetra.app_user.AppContext
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.dynamic.ShortVideoDetailsActivity
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity

import function.help.ActivityManager
import function.net.NetChangeObserver
import function.net.NetStateReceiver
import function.net.NetUtils
import function.net.NetUtils.NetType
import function.utils.ToastUtils

open class NetChangeHintHelper {

    private var mNetChangeObserver: NetChangeObserver? = null
    /**
     * Starts from the type seen at construction, so a hint can show before any connect event
     * arrives.
     */
    protected var mNetType: NetType = NetUtils.getNetType(AppContext.getInstance())
    protected var mIsLiveFirstHint: Boolean = true
    protected var mIsVideoFirstHint: Boolean = true

    fun addNetObserver() {
        mNetChangeObserver = object : NetChangeObserver {
            override fun onNetConnected(type: NetType) {
                mNetType = type
                if (type != NetType.WIFI) {
                    mIsLiveFirstHint = true
                    mIsVideoFirstHint = true
                }
                showNetTypeHint()
            }

            // A disconnect changes no state, so mNetType keeps the last connected type.
            override fun onNetDisConnect() {

            }
        }
        NetStateReceiver.registerObserver(mNetChangeObserver)
    }

    fun showNetTypeHint() {
        if (NetStateReceiver.isNetworkAvailable() && ActivityManager.getInstance()
                .currentActivity() is TCAudienceActivity
        ) {
            // Clearing the flag after the toast silences later calls until the next non-Wi-Fi
            // connect re-arms it.
            if (mNetType != NetType.WIFI && mIsLiveFirstHint) {
                ToastUtils.show(R.string.not_wifi_network_hint)
                mIsLiveFirstHint = false
            }
        } else if (NetStateReceiver.isNetworkAvailable() && ActivityManager.getInstance()
                .currentActivity() is ShortVideoDetailsActivity
        ) {
            if (mNetType != NetType.WIFI && mIsVideoFirstHint) {
                ToastUtils.show(R.string.not_wifi_network_hint)
                mIsVideoFirstHint = false
            }
        }
    }

    open val netChangeObserver: NetChangeObserver?
        get() = mNetChangeObserver

    private object NetChangeHintHolder {
        // The shared helper follows network changes from its first use on.
        val holder: NetChangeHintHelper = NetChangeHintHelper().apply { addNetObserver() }
    }

    companion object {
        val instance: NetChangeHintHelper
            get() = NetChangeHintHolder.holder
    }
}
