/*
 * Query parameters for a paged transaction record list, turned into a URL query string by
 * getParam. Paging values come from the inherited getPage and getRows and are written every time;
 * each filter is appended only when it is set. toString lists the filters but not the paging
 * values.
 */
package com.garvetra.app_user.ui.wallet.bean.param;

import com.wb.base.bean.param.BaseListDTO;
import com.sytelio.basic.util.Utils;

import java.io.Serializable;

/**
 * 交易记录请求类
 */
public class TradingRecordListDTO extends BaseListDTO implements Serializable {

    private String endTime;
    private String orderNo;
    private String startTime;
    private String tradeCode;
    /**
     * Integer rather than int so an unset type stays null and is left out of the query.
     */
    private Integer tradeType;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public Integer getTradeType() {
        return tradeType;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Appends in a fixed order: page, rows, endTime, orderNo, startTime, tradeCode, tradeType.
     * Example: page 1, rows 10, tradeType 2 and nothing else set gives
     * ?page=1&rows=10&tradeType=2. Values are appended verbatim, without URL encoding.
     */
    public String getParam() {
        // The result starts with the question mark, so it is meant to be appended to a path that
        // has no query yet.
        StringBuffer param = new StringBuffer("?page=");
        param.append(getPage());
        param.append("&rows=");
        param.append(getRows());
        // String filters are skipped when Utils.isEmpty reports them empty; tradeType is only
        // checked for null, so a value of 0 is still sent.
        if (!Utils.isEmpty(endTime)) {
            param.append("&endTime=");
            param.append(endTime);
        }
        if (!Utils.isEmpty(orderNo)) {
            param.append("&orderNo=");
            param.append(orderNo);
        }
        if (!Utils.isEmpty(startTime)) {
            param.append("&startTime=");
            param.append(startTime);
        }
        if (!Utils.isEmpty(tradeCode)) {
            param.append("&tradeCode=");
            param.append(tradeCode);
        }
        if (tradeType!=null) {
            param.append("&tradeType=");
            param.append(tradeType);
        }
        return param.toString();
    }

    @Override
    public String toString() {
        return "TradingRecordListDTO{" +
                "endTime='" + endTime + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", startTime='" + startTime + '\'' +
                ", tradeCode='" + tradeCode + '\'' +
                ", tradeType=" + tradeType +
                '}';
    }
}
