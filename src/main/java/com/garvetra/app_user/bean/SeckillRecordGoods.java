/*
 * Describes one SeckillRecordGoods item. Every String getter turns a null field into an empty
 * string, while the two double prices default to 0.0 and are returned as stored. Setters store
 * their argument unchanged, null included, and the substitution happens only on reading.
 */
package com.garvetra.app_user.bean;

public class SeckillRecordGoods {

    private String id;
    private String goodsName;
    private String classification;
    private String imagePath;
    /**
     * minSeckillPrice and maxSeckillPrice are doubles, so an unset price reads 0.0 and looks like
     * a real zero. Binary doubles also cannot hold every decimal amount exactly: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double minSeckillPrice;
    private double maxSeckillPrice;
    private String status;
    /**
     * minPrice and maxPrice are text, unlike the seckill prices; an empty string from the getter
     * means unset and will not parse as a number.
     */
    private String minPrice;
    private String maxPrice;
    private String seckillTime;

    /**
     * Since getters map null to an empty string, callers can call String methods on the result
     * directly, but cannot learn whether the value was ever set.
     */
    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName==null?"":goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getClassification() {
        return classification==null?"":classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getImagePath() {
        return imagePath==null?"":imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public double getMinSeckillPrice() {
        return minSeckillPrice;
    }

    public void setMinSeckillPrice(double minSeckillPrice) {
        this.minSeckillPrice = minSeckillPrice;
    }

    public double getMaxSeckillPrice() {
        return maxSeckillPrice;
    }

    public void setMaxSeckillPrice(double maxSeckillPrice) {
        this.maxSeckillPrice = maxSeckillPrice;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMinPrice() {
        return minPrice==null?"":minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice==null?"":maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getSeckillTime() {
        return seckillTime==null?"":seckillTime;
    }

    public void setSeckillTime(String seckillTime) {
        this.seckillTime = seckillTime;
    }
}
