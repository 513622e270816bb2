package com.garvetra.app_user.ui.live.common.msg

/**
 * 直播间弹出商品
 */
class LiveGoodsIdBean(var goodsid: Int) {
}
