/*
 * A serializable line of an order request: goods id, spec id and quantity, all strings with plain
 * getters and setters.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;

/**
 * 下单的商品：商品、规格与数量
 */
public class GoodsInfoModel implements Serializable {

    private String goodsId;
    private String specsId;
    /**
     * The quantity is kept as text, so callers pass a string such as "2", not a number.
     */
    private String num;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecsId() {
        return specsId;
    }

    public void setSpecsId(String specsId) {
        this.specsId = specsId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
