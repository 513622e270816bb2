package com.garvetra.app_user.ui.live.common.msg

/**
 * 商品购买结果 --- 关闭弹框
 */
class CommodityPurchaseClose(var is_success: Boolean = false) {
}
