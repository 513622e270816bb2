package com.garvetra.app_user.ui.live.common.msg

/**
 * 直播间底部关注状态
 */
class LiveRefreshFanBean(var is_refrsh: Boolean = false) {
}
