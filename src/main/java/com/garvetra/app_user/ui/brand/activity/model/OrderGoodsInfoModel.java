/*
 * A serializable data holder for one goods record, kept as private fields with one getter and one
 * setter each. The only logic is that getPrice returns 0.0 when no price is stored.
 * LiveGoodsViewHolder reads these fields to fill one list row: image path, status, name, level-one
 * name, the four price-range strings, seckill time and join number. Java serialization needs every
 * field type to be serializable too. Integer, Double and String all are, so the whole object can
 * be written as a unit.
 */
package com.garvetra.app_user.ui.brand.activity.model;

import java.io.Serializable;

public class OrderGoodsInfoModel implements Serializable {
    /**
     * Ids, counts and flags are boxed Integers, so each one can be null when its source leaves it
     * out. Their getters pass that null through unchanged.
     */
    private Integer businessGoodsId;
    private Integer businessId;
    private Integer freight;
    private String goodsAttrName;
    private Integer goodsId;
    private String goodsImagePath;
    private String goodsName;
    private Integer goodsNature;
    private Integer goodsSpecsId;
    private Integer levelOneId;
    /**
     * Shown by LiveGoodsViewHolder as the row's second text line, with an empty string appended.
     */
    private String levelOneName;
    private Integer num;
    private Integer oneCommission;
    /**
     * Boxed like the other numbers, but it is the one field whose getter substitutes a default.
     */
    private Double price;
    private Integer seckillFlag;
    private Integer shelfFlag;
    private Integer twoCommission;
    /**
     * LiveGoodsViewHolder maps 1, 2 and 3 to three badge images and texts, and blanks the badge
     * for any other value. It unboxes the value for those comparisons, so a row shown there needs
     * a non-null status.
     */
    private Integer status;
    /**
     * Kept as text and shown after a fixed label as given, with no date parsing or formatting.
     */
    private String seckillTime;
    private Integer id;
    /**
     * The four range bounds are strings, unlike the numeric price. LiveGoodsViewHolder prints each
     * pair unparsed as min~max after a currency sign, so min "10" and max "20" show as ￥10~20.
     */
    private String maxPrice;
    private String minPrice;
    private String name;
    private String maxSeckillPrice;
    private String minSeckillPrice;
    /**
     * A string, so the row's %s format slot prints whatever text is stored, even a non-numeric
     * one.
     */
    private String joinNumber;
    /**
     * This is the path the live-goods row loads its picture from; goodsImagePath is a separate
     * field.
     */
    private String imagePath;

    public String getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getMinSeckillPrice() {
        return minSeckillPrice;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMinSeckillPrice(String minSeckillPrice) {
        this.minSeckillPrice = minSeckillPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }



    public String getLevelOneName() {
        return levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMaxSeckillPrice() {
        return maxSeckillPrice;
    }

    public void setMaxSeckillPrice(String maxSeckillPrice) {
        this.maxSeckillPrice = maxSeckillPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSeckillTime() {
        return seckillTime;
    }

    public void setSeckillTime(String seckillTime) {
        this.seckillTime = seckillTime;
    }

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

    /**
     * Returns 0.0 in place of null, so a caller doing arithmetic on the result never unboxes null;
     * an unset price reads as 0.0. The setter still stores null as given, so the field itself can
     * be null.
     */
    public Double getPrice() {
        if (price == null) return 0d;
        return price;
    }

    public void setPrice(Double price) {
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
