/*
 * A plain mutable holder of coin amounts, ids and totals, each defaulting to zero.
 */
package com.garvetra.app_user.ui.live.common.msg

class LiveCoinEntity {

    var coinAmount : Int = 0
    var giftCoinId : Long = 0
    var amount :Int = 0
    var giveAmount : Int = 0
    var userId : Int = 0
    var totalAmount : Int = 0
}
