/*
 * Plain serializable bean that carries an application to join an activity: the stated conditions,
 * the gift's name, count and id, and the original and bundle prices. It has no logic beyond
 * getters, setters and a debug string. Until they are set, the count and both prices read as 0 and
 * the strings read as null.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param;

import java.io.Serializable;

public class ApplyJoinDTO implements Serializable {



    /*活动声明条件*/
    private String conditions;
    /*赠品名称*/
    private String gaveGift;

    /*赠品数量*/
    private int gaveNum;
    /*赠品id*/
    private String giftId;

    /*商品原价*/
    private double price;
    /*礼包总价*/
    private double totalPrice;



    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getGaveGift() {
        return gaveGift;
    }

    public void setGaveGift(String gaveGift) {
        this.gaveGift = gaveGift;
    }

    public int getGaveNum() {
        return gaveNum;
    }

    public void setGaveNum(int gaveNum) {
        this.gaveNum = gaveNum;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Builds a one-line debug string in which string fields are wrapped in single quotes and
     * numbers are printed raw. An unset string therefore shows as 'null' in quotes, and an unset
     * count shows as 0.
     */
    @Override
    public String toString() {
        return "ApplyJoinDTO{" +
                "conditions='" + conditions + '\'' +
                ", gaveGift='" + gaveGift + '\'' +
                ", gaveNum=" + gaveNum +
                ", giftId='" + giftId + '\'' +
                ", price=" + price +
                ", totalPrice=" + totalPrice +
                '}';
    }
}
