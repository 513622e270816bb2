package com.garvetra.app_user.ui.live.common.msg

/**
 * 直播间违规拉出
 */
class LiveViolationModel {
    /**
     * Both values default to empty strings rather than null.
     */
    var liveId   = "" //直播id
    var hintMsg  = "" //提示信息
}
