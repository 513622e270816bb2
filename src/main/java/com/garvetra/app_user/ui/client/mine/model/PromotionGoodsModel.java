/*
 * Serializable bean for one promotable product, filled through setters. Prices, commission,
 * proportion and sales count are all strings, held as set without parsing or rounding.
 * collectStatus is the only int field.
 */
package com.garvetra.app_user.ui.client.mine.model;

import java.io.Serializable;

/**
 * 推广大厅/我的商品库里的商品. collectStatus: 0 已加入我的商品库, 1 未加入.
 */
public class PromotionGoodsModel implements Serializable {

    private String id;
    private String cover;
    private String name;
    /**
     * proportion and commission are stored separately, and nothing here derives one from the other
     * or from a price.
     */
    private String proportion;
    private String commission;
    private String salesNum;
    private String scribingPrice;
    private String minPrice;
    private String seckillPrice;
    /**
     * An unset collectStatus defaults to 0, which under the meaning stated above reads as already
     * added.
     */
    private int collectStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getScribingPrice() {
        return scribingPrice;
    }

    public void setScribingPrice(String scribingPrice) {
        this.scribingPrice = scribingPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }
}
