/*
 * Holds one gift's data for gift list screens and extends BaseObservable for data binding. Reading
 * id falls back to giftId, and setting giftCount keeps sendGiftCount in step as an "X"-prefixed
 * label. clone copies most fields into a new instance.
 */
package com.garvetra.app_user.ui.live.common.msg

import androidx.databinding.BaseObservable
import function.utils.EmptyUtil

/**
 * 礼物列表
 */
class GiftListEntity : BaseObservable() {

    var userAvatar: String? = null
    var userName: String? = null
    var giftValue: Int = 0
    get() {
        return field
    }

    // Falls back to giftId when id is empty
    var id: String? = "null"
    get() {
        // The getter never overwrites the stored field; it only chooses which value to return.
        return if (EmptyUtil.isNotEmpty(field) ) {
            field
        } else {
            giftId
        }
    }
    var giftName: String? = "null"
    var coinAmount: Int = 0
    var image: String? = "null"
    var giftCount: Int = 1
    set(value) {
        // For example, giftCount = 3 sets sendGiftCount to "X3". sendGiftCount can also be
        // assigned directly, so the two can drift apart.
        field = value
        sendGiftCount = "X"+value.toString()
    }
    var createTime: String? = "null"
    var isSelect: Boolean = false
    var giftId: String? = null
    var userId: String? = "null"
    var giftSort: Int = 0
    var status: Int = 0
    var sendGiftCount: String = "X1"
    var active: Int = 0
    /**
     * giftCount, status and active are not copied, so the copy keeps 1, 0 and 0 while
     * sendGiftCount is copied as is. id is read through its getter, so an empty id is stored in
     * the copy as the giftId value.
     */
    fun clone(): GiftListEntity {
        val tempObj = GiftListEntity()
        tempObj.coinAmount = coinAmount
        tempObj.createTime = createTime
        tempObj.giftName = giftName
        tempObj.giftValue = giftValue
        tempObj.sendGiftCount = sendGiftCount
        tempObj.id = id
        tempObj.giftId = giftId
        tempObj.giftSort = giftSort
        tempObj.image = image
        tempObj.isSelect = isSelect
        tempObj.userAvatar = userAvatar
        tempObj.userName = userName
        tempObj.userId = userId
        return tempObj
    }
}
