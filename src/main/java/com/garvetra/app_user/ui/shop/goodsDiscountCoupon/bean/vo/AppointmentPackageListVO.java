/*
 * Holds one gift-pack booking row as received: who booked, how many people are coming and when. It
 * has no logic beyond its getters and setters.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

/**
 * 大礼包预约记录
 */
public class AppointmentPackageListVO implements Serializable {

    private String giftName;//礼包名称
    private String nickName;//用户昵称
    private String phone;//手机号
    /**
     * The value reads 0 when never set, so a list that shows it directly would print 0 people.
     */
    private int peopleNumber;//到店人数
    /**
     * Two times are kept: receiveTime is the planned arrival and gmtCreate is when the booking was
     * made. Both are raw text, so parse them before comparing or formatting.
     */
    private String receiveTime;//预约到店时间
    private String gmtCreate;//预约时间

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

}
