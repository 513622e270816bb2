/*
 * Holds one goods entry with its price ranges, seckill time, join count and status, all set
 * through setters and read through getters, with no parsing or checks. Every String getter turns a
 * null field into an empty string, so callers can read an unset model without null checks. Status
 * is a primitive int and reads as 0 until it is set.
 */
package com.garvetra.app_user.bean;

public class SkillGoodsInfoModel {
    private String id;
    private String userId;
    private String businessGoodsId;
    private String name;
    private String imagePath;
    private String levelOneId;
    private String levelOneName;
    /**
     * Both ends of each price range are kept as text, and nothing here checks that a value is
     * numeric or that the minimum is not above the maximum.
     */
    private String minSeckillPrice;
    private String maxSeckillPrice;
    private String minPrice;
    private String maxPrice;
    private String seckillTime;
    private String joinNumber;
    /**
     * Unlike the string fields, status has no null state: it is 0 until setStatus runs.
     */
    private int status;

    /**
     * Returns an empty string when the id was never set or was set to null. Every String getter in
     * this class follows the same rule, so a setter called with null reads back as "".
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBusinessGoodsId() {
        return businessGoodsId == null ? "" : businessGoodsId;
    }

    public void setBusinessGoodsId(String businessGoodsId) {
        this.businessGoodsId = businessGoodsId;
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

    public String getMinSeckillPrice() {
        return minSeckillPrice == null ? "" : minSeckillPrice;
    }

    public void setMinSeckillPrice(String minSeckillPrice) {
        this.minSeckillPrice = minSeckillPrice;
    }

    public String getMaxSeckillPrice() {
        return maxSeckillPrice == null ? "" : maxSeckillPrice;
    }

    public void setMaxSeckillPrice(String maxSeckillPrice) {
        this.maxSeckillPrice = maxSeckillPrice;
    }

    public String getMinPrice() {
        return minPrice == null ? "" : minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice == null ? "" : maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getSeckillTime() {
        return seckillTime == null ? "" : seckillTime;
    }

    public void setSeckillTime(String seckillTime) {
        this.seckillTime = seckillTime;
    }

    /**
     * joinNumber is text, so any arithmetic must parse it first. An unset value reads back as "",
     * and Integer.parseInt rejects that with a NumberFormatException.
     */
    public String getJoinNumber() {
        return joinNumber == null ? "" : joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
