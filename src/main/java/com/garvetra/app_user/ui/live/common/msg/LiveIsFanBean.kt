package com.garvetra.app_user.ui.live.common.msg

/**
 * 直播间关注状态变化
 */
class LiveIsFanBean(var liveId : String = "") {
}
