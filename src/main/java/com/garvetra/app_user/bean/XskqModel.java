/*
 * Holds one goods row: its ids, name, image, two prices, remaining stock and a canSecKill flag,
 * read and written through plain getters and setters. The getters return fields as they are, so
 * any unset String comes back null, not empty. Nothing here parses, validates or derives a value.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

public class XskqModel implements Serializable {
    private String skGoodsId;
    private String skTimeId;
    private String goodsId;
    private String name;
    private String imagePath;
    /**
     * The two prices and the stock below are strings. Nothing here parses them or checks that the
     * stock is non-negative.
     */
    private String skPrice;
    private String scribingPrice;
    private String remainStock;
    /**
     * This is a primitive boolean, so it is false until setCanSecKill(true) is called. Its getter
     * uses the "is" prefix of the bean convention for booleans.
     */
    private boolean canSecKill;

    public boolean isCanSecKill() {
        return canSecKill;
    }

    public void setCanSecKill(boolean canSecKill) {
        this.canSecKill = canSecKill;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemainStock() {
        return remainStock;
    }

    public void setRemainStock(String remainStock) {
        this.remainStock = remainStock;
    }

    public String getScribingPrice() {
        return scribingPrice;
    }

    public void setScribingPrice(String scribingPrice) {
        this.scribingPrice = scribingPrice;
    }

    public String getSkGoodsId() {
        return skGoodsId;
    }

    public void setSkGoodsId(String skGoodsId) {
        this.skGoodsId = skGoodsId;
    }

    public String getSkPrice() {
        return skPrice;
    }

    public void setSkPrice(String skPrice) {
        this.skPrice = skPrice;
    }

    public String getSkTimeId() {
        return skTimeId;
    }

    public void setSkTimeId(String skTimeId) {
        this.skTimeId = skTimeId;
    }
}
