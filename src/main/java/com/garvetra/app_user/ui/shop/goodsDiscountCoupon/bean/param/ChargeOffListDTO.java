/*
 * Adds an optional time window to the base list request for redemption records. Both bounds are
 * Strings in the format given above.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * 核销记录的请求参数: 核销时间段 (yyyy-MM-dd HH:mm:ss), 未选时不传
 */
public class ChargeOffListDTO extends BaseListDTO {

    /**
     * The value stays null when no range is picked, and nothing compares the start with the end.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
