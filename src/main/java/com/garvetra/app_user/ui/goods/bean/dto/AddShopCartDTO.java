/*
 * Request body for adding goods to the cart: the count, sku id and goods id, all set at
 * construction, with no getters.
 */
package com.garvetra.app_user.ui.goods.bean.dto;

import java.io.Serializable;

/**
 * 加入购物车：数量、规格 id 与商品 id
 */
public class AddShopCartDTO implements Serializable {

    private int buyCount;
    private String skuId;
    private String goodsId;

    public AddShopCartDTO(int buyCount, String skuId, String goodsId) {
        this.buyCount = buyCount;
        this.skuId = skuId;
        this.goodsId = goodsId;
    }
}
