/*
 * Holds one product in a live room's goods bag. The card adapters price it from the first entry of
 * goodSpeces, and quantitySelectedNum is set locally and starts at 0.
 */
package com.garvetra.app_user.ui.live.common.msg

/**
 * 直播间商品袋里的一件商品
 */
class GetFeaturedEntity {
    var goodsId: Int = 0
    var goodsName: String? = null
    var cover: String? = null
    /**
     * 划线价
     */
    var scribingPrice: String? = null
    /**
     * 是否主推
     */
    var mainPush: Boolean = false
    /**
     * 是否秒杀
     */
    var seckillFlag: Boolean = false
    /**
     * May be null or empty, and the adapters then show no price.
     */
    var goodSpeces: List<GoodSpecesBean>? = null
    /**
     * 本地选择的购买数量
     */
    var quantitySelectedNum: Int = 0

    /**
     * 商品规格
     */
    class GoodSpecesBean {
        var id: String? = null
        var attributes: String? = null
        var price: String? = null
        /**
         * 秒杀价
         */
        var priceSpike: String? = null
        var stock: Int = 0
    }
}
