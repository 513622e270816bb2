/*
 * Serializable model of one goods item with flash-sale data: id, name, main image, first-level
 * category, flash-sale and original price ranges, flash-sale time, status, participant count and a
 * list of specifications. Its getters never return null for strings or for the list. A missing
 * string reads as "" and a missing list reads as a new empty list, so callers can use the values
 * directly.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because it is Serializable, every field type must also be serializable for the object to pass
 * through serialization, including each GoodsType in the list.
 */
public class DirectGoodsModel implements Serializable {
    /**
     * 商品Id
     */
    private String goodsId;
    //商品名字
    private String name;
    //商品主图
    private String imagePath;
    //一级分类ID
    private String levelOneId;
    //一级分类名称
    private String levelOneName;
    //最低秒杀价
    private int minSeckillPrice;
    //最高秒杀价
    private int maxSeckillPrice;
    //最低原价
    private double minPrice;
    //最高原价
    private double maxPrice;
    //秒杀时间
    private String seckillTime;
    /**
     * 状态
     */
    private int status;

    /**
     * 参与人数
     */
    private String joinNumber;

    /**
     * Specification entries, each a GoodsType with its attributes and prices; the field stays null
     * until it is set.
     */
    private List<GoodsType> goodSpecifications;

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLevelOneId() {
        return levelOneId == null ? "" : levelOneId;
    }

    public void setLevelOneId(String levelOneId) {
        this.levelOneId = levelOneId;
    }

    public String getLevelOneName() {
        return levelOneName == null ? "" : levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
    }

    /**
     * Flash-sale prices are ints while the original prices from getMinPrice and getMaxPrice are
     * doubles; no conversion between them happens here.
     */
    public int getMinSeckillPrice() {
        return minSeckillPrice;
    }

    public void setMinSeckillPrice(int minSeckillPrice) {
        this.minSeckillPrice = minSeckillPrice;
    }

    public int getMaxSeckillPrice() {
        return maxSeckillPrice;
    }

    public void setMaxSeckillPrice(int maxSeckillPrice) {
        this.maxSeckillPrice = maxSeckillPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getSeckillTime() {
        return seckillTime == null ? "" : seckillTime;
    }

    public void setSeckillTime(String seckillTime) {
        this.seckillTime = seckillTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The participant count is stored as text, so the getter returns "" rather than 0 when it is
     * absent.
     */
    public String getJoinNumber() {
        return joinNumber==null?"":joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    /**
     * When the field is null, a fresh empty list is returned but not stored, so items added to it
     * are lost; call setGoodSpecifications to keep a list.
     */
    public List<GoodsType> getGoodSpecifications() {
        if (goodSpecifications==null){
            return new ArrayList<GoodsType>();
        }
        return goodSpecifications;
    }

    public void setGoodSpecifications(List<GoodsType> goodSpecifications) {
        this.goodSpecifications = goodSpecifications;
    }
}
