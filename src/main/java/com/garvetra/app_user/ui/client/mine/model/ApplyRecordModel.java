/*
 * Holds one apply record as returned by the server and read by Gson. It covers identity-card
 * details, a reason, live-proof data and sales figures such as goods count, income and pending
 * amounts. Every value is kept as a string and exposed through plain getters and setters with no
 * checks. The class is Serializable, so an instance can be passed in an Intent or Bundle.
 */
package com.garvetra.app_user.ui.client.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyRecordModel implements Serializable {
    //图片地址
    @SerializedName("imagPath")
    private String imagePath;
    /**
     * Counts and amounts are strings, so callers must parse them before doing arithmetic. A key
     * missing from the JSON leaves its field null.
     */
    private String goodsNumber;
    private String income;
    private String pending;
    private String promotionNumber;
    private String id;
    //真实姓名
    private String realName;
    //身份证号
    private String idCard;
    //身份证正面
    private String cardFront;
    //身份证反面
    private String cardBack;
    private String reason;
    /**
     * Kept exactly as the server sends it; nothing in this class checks its format.
     */
    private String liveCertificate;
    //次数
    private String liveTimes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCardFront() {
        return cardFront;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public String getCardBack() {
        return cardBack;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLiveCertificate() {
        return liveCertificate;
    }

    public void setLiveCertificate(String liveCertificate) {
        this.liveCertificate = liveCertificate;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getLiveTimes() {
        return liveTimes;
    }

    public void setLiveTimes(String liveTimes) {
        this.liveTimes = liveTimes;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getPromotionNumber() {
        return promotionNumber;
    }

    public void setPromotionNumber(String promotionNumber) {
        this.promotionNumber = promotionNumber;
    }
}
