/*
 * Serializable request body for a refund or return application, tied to an order by orderNo.
 * refundMoney is a double, so a value such as 0.1 is not exact in binary and should be formatted
 * before display or comparison. It is 0.0 when never set.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.param;

import java.io.Serializable;

/**
 * 申请退款/退货的内容: 原因, 说明, 退货物流单号和退款金额.
 */
public class ApplyReturnDetailDTO implements Serializable {

    private String explain;
    private String logisticsOrderNo;
    private String orderNo;
    private String reason;
    private double refundMoney;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        this.logisticsOrderNo = logisticsOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }
}
