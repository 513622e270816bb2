/*
 * Carries one RSListSecKillGoods entry: a canSecKill flag and eight String fields for ids, image
 * path, name, stock and prices. Each field has a plain getter and setter, with no conversion or
 * null handling.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

public class RSListSecKillGoods implements Serializable {
    /**
     * A primitive boolean, so it reads false until set; its getter uses the is prefix,
     * isCanSecKill, as bean conventions expect for booleans.
     */
    private boolean canSecKill;
    private String goodsId;
    private String imagePath;
    private String name;
    /**
     * remainStock and the three price fields are Strings, so comparing or summing them needs
     * parsing first. A null or non-numeric value fails at that parse, not when it is set here.
     */
    private String remainStock;
    private String scribingPrice;
    /**
     * skGoodsId and skTimeId are kept as text beside goodsId; the class does not tie them
     * together.
     */
    private String skGoodsId;
    private String skPrice;
    private String skTimeId;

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
