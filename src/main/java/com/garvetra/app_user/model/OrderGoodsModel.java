/*
 * One goods line inside an order, read-only: id, name, image, attribute name, and price and
 * quantity, both of which are kept as strings.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;

/**
 * 订单中的商品
 */
public class OrderGoodsModel implements Serializable {

    private String goodsId;
    private String goodsName;
    private String goodsImagePath;
    private String goodsAttrName;
    /**
     * Price as text; parse it before adding or comparing amounts.
     */
    private String price;
    private String num;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImagePath() {
        return goodsImagePath;
    }

    public String getGoodsAttrName() {
        return goodsAttrName;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }
}
