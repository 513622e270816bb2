/*
 * One goods record shared by the list, cart and promotion screens, with overlapping fields
 * (several ids, names, images and prices) that are filled according to where the record came from.
 * Apart from toggle, only buyCount and checked have setters, so they are the only state the app
 * changes through this class; every other field is read through its getter.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品（列表、购物车、推广商品共用）
 */
public class GoodsModel implements Serializable {

    private String id;
    private String goodsId;
    private String skuId;
    private String cartId;
    private String name;
    private String goodsName;
    private String imagePath;
    private String cover;
    private String productPicture;
    private String skuImage;
    /**
     * Never initialized here, so it stays null until something assigns it; getImages hands out
     * this same list, so a caller's changes show here.
     */
    private ArrayList<String> images;
    private String levelOneName;
    private String skuProp;
    /**
     * The only price held as a number; minPrice, maxPrice, scribingPrice and seckillPrice are
     * strings and must be parsed before any arithmetic.
     */
    private double price;
    private String minPrice;
    private String maxPrice;
    private String scribingPrice;
    private String seckillPrice;
    private String commission;
    private String proportion;
    private String salesNum;
    private int stock;
    private int collectStatus;
    private int buyCount;
    /**
     * Client-side selection flag, starting false, flipped by toggle and set directly by
     * setChecked.
     */
    private boolean checked;

    /**
     * 切换选中状态
     */
    public void toggle() {
        // Flips the flag rather than setting it, so calling twice restores the first state; use
        // setChecked when the target state is known.
        checked = !checked;
    }

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getName() {
        return name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCover() {
        return cover;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getLevelOneName() {
        return levelOneName;
    }

    public String getSkuProp() {
        return skuProp;
    }

    public double getPrice() {
        return price;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getScribingPrice() {
        return scribingPrice;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public String getCommission() {
        return commission;
    }

    public String getProportion() {
        return proportion;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public int getStock() {
        return stock;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public int getBuyCount() {
        return buyCount;
    }

    /**
     * No range check: zero, negative or any other int is stored as given.
     */
    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
