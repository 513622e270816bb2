/*
 * Holds end-of-live summary statistics as strings, along with an optional list of per-goods sales
 * rows. The nested bean is the item type that LiveGoodsSaleAdapter binds.
 */
package com.garvetra.app_user.ui.live.common.msg

class LiveEndEntity {
    var id: String = ""
    var watchNum: String = ""
    var fansNum: String = ""
    var coinNum: String = ""
    var commentNum: String = ""
    var saleAmount: String = ""
    var pointNum: String = ""
    var saleNum: String = ""
    /**
     * Unlike the counters, which default to empty strings, the three time fields default to null.
     */
    var cumulativeTime: String? = null
    var liveStartTime: String? = null
    var liveEndTime: String? = null
    var guideInPeople: String = ""
    var guideInNum: String = ""
    /**
     * This list stays null unless it is set.
     */
    var userLiveBroadcastRecordGoodsVo: List<UserLiveBroadcastRecordGoodsVoBean>? = null


    class UserLiveBroadcastRecordGoodsVoBean {
        var goodsName: String? = null
        var clickNum: String = ""
        var amount: String = ""
        var salesNum: String = ""
    }
}
