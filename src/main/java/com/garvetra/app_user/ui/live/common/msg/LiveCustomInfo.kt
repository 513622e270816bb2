/*
 * Holds live room statistics as doubles, each defaulting to 0.0.
 */
package com.garvetra.app_user.ui.live.common.msg

class LiveCustomInfo {
    var livePeople: Double = 0.0
    var livePraise: Double = 0.0
    var lIVEGIFT: Double = 0.0
    var lIVECOMMENT: Double = 0.0
    var lIVEHEAT: Double = 0.0
}
