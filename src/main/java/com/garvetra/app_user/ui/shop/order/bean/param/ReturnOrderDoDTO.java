/*
 * Carries a shop's decision on one return order. The constructor fixes the order number, refund
 * type and result code, and either rejection reason can be added afterwards.
 */
package com.garvetra.app_user.ui.shop.order.bean.param;

import java.io.Serializable;

/**
 * 店铺处理退货单的请求参数. statusCode 取 RefundType 的 type, refundType 取 ReturnRefundType 的 type
 */
public class ReturnOrderDoDTO implements Serializable {

    private String orderNo;//订单号
    private int refundType;//退款类型
    /**
     * Kept as a String, unlike the int refundType above, so the two codes cannot be passed for
     * each other.
     */
    private String statusCode;//处理结果
    private String rejectApplyReason;//拒绝申请原因
    private String rejectRefundReason;//拒绝退款原因

    /**
     * Only the three required values are taken here. rejectApplyReason and rejectRefundReason stay
     * null, and a reason reaches the request only if its setter is called after construction.
     */
    public ReturnOrderDoDTO(String orderNo, int refundType, String statusCode) {
        this.orderNo = orderNo;
        this.refundType = refundType;
        this.statusCode = statusCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getRejectApplyReason() {
        return rejectApplyReason;
    }

    public void setRejectApplyReason(String rejectApplyReason) {
        this.rejectApplyReason = rejectApplyReason;
    }

    public String getRejectRefundReason() {
        return rejectRefundReason;
    }

    public void setRejectRefundReason(String rejectRefundReason) {
        this.rejectRefundReason = rejectRefundReason;
    }

}
