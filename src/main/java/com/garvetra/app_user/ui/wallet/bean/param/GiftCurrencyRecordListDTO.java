/*
 * Adds text filters to the paging fields inherited from BaseListDTO; every filter stays null until
 * set, and none is validated.
 */
package com.garvetra.app_user.ui.wallet.bean.param;

import com.wb.base.bean.param.BaseListDTO;
import java.io.Serializable;

/**
 * 礼物币交易记录的筛选: 起止日期, 交易类型和交易编号; 分页来自 BaseListDTO.
 */
public class GiftCurrencyRecordListDTO extends BaseListDTO implements Serializable {

    /**
     * Kept as a string, so its format and its order relative to endTime are left to the caller.
     */
    private String beginTime;
    private String endTime;
    private String tradeCode;
    private String orderNo;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
