/*
 * Holds one ordered goods line as private boxed fields, each reached by a plain getter and setter
 * with no checks or conversion. Because every number is an Integer rather than an int, an unset
 * value is null. Unboxing it, as in int p = getPrice(), throws NullPointerException, so callers
 * must test for null first.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * Serializable with only Integer and String fields, both of which are Serializable, so an instance
 * can be written as a whole.
 */
public class OrderGoodsInfoModel implements Serializable {
    private Integer businessGoodsId;
    private Integer businessId;
    private Integer freight;
    private String goodsAttrName;
    private Integer goodsId;
    private String goodsImagePath;
    private String goodsName;
    /**
     * goodsNature, seckillFlag and shelfFlag are Integer codes with no meaning fixed here; the
     * class stores whatever the setter is given.
     */
    private Integer goodsNature;
    private Integer goodsSpecsId;
    private Integer levelOneId;
    /**
     * num is boxed; multiplying getNum() by getPrice() unboxes both, so either being null throws
     * before a product is formed.
     */
    private Integer num;
    private Integer oneCommission;
    /**
     * Price, freight and both commissions are whole Integer values, so no fractional amount can be
     * stored in them.
     */
    private Integer price;
    private Integer seckillFlag;
    private Integer shelfFlag;
    private Integer twoCommission;

    public Integer getBusinessGoodsId() {
        return businessGoodsId;
    }

    public void setBusinessGoodsId(Integer businessGoodsId) {
        this.businessGoodsId = businessGoodsId;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public Integer getFreight() {
        return freight;
    }

    public void setFreight(Integer freight) {
        this.freight = freight;
    }

    public String getGoodsAttrName() {
        return goodsAttrName;
    }

    public void setGoodsAttrName(String goodsAttrName) {
        this.goodsAttrName = goodsAttrName;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImagePath() {
        return goodsImagePath;
    }

    public void setGoodsImagePath(String goodsImagePath) {
        this.goodsImagePath = goodsImagePath;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsNature() {
        return goodsNature;
    }

    public void setGoodsNature(Integer goodsNature) {
        this.goodsNature = goodsNature;
    }

    public Integer getGoodsSpecsId() {
        return goodsSpecsId;
    }

    public void setGoodsSpecsId(Integer goodsSpecsId) {
        this.goodsSpecsId = goodsSpecsId;
    }

    public Integer getLevelOneId() {
        return levelOneId;
    }

    public void setLevelOneId(Integer levelOneId) {
        this.levelOneId = levelOneId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getOneCommission() {
        return oneCommission;
    }

    public void setOneCommission(Integer oneCommission) {
        this.oneCommission = oneCommission;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getSeckillFlag() {
        return seckillFlag;
    }

    public void setSeckillFlag(Integer seckillFlag) {
        this.seckillFlag = seckillFlag;
    }

    public Integer getShelfFlag() {
        return shelfFlag;
    }

    public void setShelfFlag(Integer shelfFlag) {
        this.shelfFlag = shelfFlag;
    }

    public Integer getTwoCommission() {
        return twoCommission;
    }

    public void setTwoCommission(Integer twoCommission) {
        this.twoCommission = twoCommission;
    }
}
