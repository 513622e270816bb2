/*
 * Holds one recharge option: the amount paid, the base and bonus coins with their total, plus
 * isActive, isChoose and payNumber, which start at false or zero.
 */
package com.garvetra.app_user.bean

class DictGiftEntity {
    var id = 0
    var createBy:Long = 0
    var gmtCreate: String? = null
    var modifyBy = 0
    var gmtModify: String? = null
    /**
     * 状态
     */
    var status = 0

    /**
     * 充值金额
     */
    var rechargeAmount = 0.0

    /**
     * 所得币
     */
    var coinAmount = 0

    /**
     * 赠送币
     */
    var giveAmount = 0

    /**
     * 所得币合计
     */
    var totalAmount = 0

    var isActive = false

    var isChoose = false

    var payNumber = 0
}
