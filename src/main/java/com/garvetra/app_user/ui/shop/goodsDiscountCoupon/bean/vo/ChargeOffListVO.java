/*
 * Serializable holder for a list response: a total record count and one list of ReservationVO
 * rows. totalNumber is stored apart from the list, so it can differ from giftUserRecord.size().
 * The list stays null until it is set.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;
import java.util.List;

public class ChargeOffListVO implements Serializable {
    /*总条数*/
    private int totalNumber;
    /*列表*/
    private List<ReservationVO> giftUserRecord;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public List<ReservationVO> getGiftUserRecord() {
        return giftUserRecord;
    }

    public void setGiftUserRecord(List<ReservationVO> giftUserRecord) {
        this.giftUserRecord = giftUserRecord;
    }

    @Override
    public String toString() {
        return "ChargeOffListVO{" +
                "totalNumber=" + totalNumber +
                ", giftUserRecord=" + giftUserRecord +
                '}';
    }

}
