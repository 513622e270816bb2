/*
 * One redemption record of a gift pack: which pack, the gift given, who used it and when, all kept
 * as plain text.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

/**
 * 大礼包核销记录
 */
public class ReservationVO implements Serializable {

    private String giftName;//礼包名称
    private String gaveGift;//赠送的礼品
    private String useName;//使用人
    /**
     * The use time is raw text, so sorting records by it compares strings, which orders them
     * correctly only if every value shares one fixed-width format.
     */
    private String useTime;//核销时间

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGaveGift() {
        return gaveGift;
    }

    public void setGaveGift(String gaveGift) {
        this.gaveGift = gaveGift;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

}
