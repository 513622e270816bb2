/*
 * Serializable holder for one return or refund request's detail: identifiers of the request and
 * its order, shop name, price and refund amount, the time of each stage, reasons and explanations,
 * the logistics number, one goods entry, a refund type and a status code. It has no logic: every
 * field is read and written through a matching getter and setter, and toString prints every field.
 * Amounts are doubles, times are strings kept as supplied, and the goods entry is held by
 * reference.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.vo;

import com.garvetra.app_user.model.OrderGoodsModel;

import java.io.Serializable;

/**
 * Serializing an instance also writes the nested OrderGoodsModel, which must itself be
 * serializable when it is set.
 */
public class ReturnOrderDetailVO implements Serializable {

    /**
     * 退货/退款时间
     */
    private String adoptTime;

    /**
     * 申请时间
     */
    private String applyTime;
    /**
     * 退货退款自动收货
     */
    private String autoReceiveTime;

    /**
     * 退货自动退款
     */
    private String autoRefundTime;
    /**
     * 取消时间
     */
    private String cancelTime;
    /**
     * id
     */
    private String id;
    /**
     * 物流单号
     */
    private String logisticsOrderNo;
    /**
     * 商品信息
     */
    private OrderGoodsModel orderGoodsBasicInfo;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 单价
     */
    private double price;
    /**
     * 退款原因
     */
    private String reason;
    /**
     * 收货时间
     */
    private String receiveGoodsTime;
    /**
     * 退货/退款说明
     */
    private String refundExplain;
    /**
     * 退款金额
     */
    private double refundPrice;
    /**
     * 退货/退款成功时间
     */
    private String refundSucessTime;
    /**
     * 退货类型
     */
    private int refundType;
    /**
     * 拒绝申请理由
     */
    private String rejectApplyReason;
    /**
     * 拒绝退款的理由
     */
    private String rejectRefundReason;
    /**
     * 店家名称
     */
    private String shopName;

    /**
     * 状态码
     */
    private String statusCode;

    /**
     * The time fields are independent strings: nothing checks their format or order, so for
     * example applyTime need not precede cancelTime.
     */
    public String getAdoptTime() {
        return adoptTime;
    }

    public void setAdoptTime(String adoptTime) {
        this.adoptTime = adoptTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAutoReceiveTime() {
        return autoReceiveTime;
    }

    public void setAutoReceiveTime(String autoReceiveTime) {
        this.autoReceiveTime = autoReceiveTime;
    }

    public String getAutoRefundTime() {
        return autoRefundTime;
    }

    public void setAutoRefundTime(String autoRefundTime) {
        this.autoRefundTime = autoRefundTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        this.logisticsOrderNo = logisticsOrderNo;
    }

    /**
     * Returns the stored goods object itself, not a copy, so edits made through it are seen by
     * every holder of this detail.
     */
    public OrderGoodsModel getOrderGoodsBasicInfo() {
        return orderGoodsBasicInfo;
    }

    public void setOrderGoodsBasicInfo(OrderGoodsModel orderGoodsBasicInfo) {
        this.orderGoodsBasicInfo = orderGoodsBasicInfo;
    }

    /**
     * id, orderId and orderNo are three separate strings; nothing here keeps them consistent with
     * one another.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * price and refundPrice are stored independently and neither is derived from the other; e.g.
     * price 20.0 and refundPrice 15.0 are held just as given.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReceiveGoodsTime() {
        return receiveGoodsTime;
    }

    public void setReceiveGoodsTime(String receiveGoodsTime) {
        this.receiveGoodsTime = receiveGoodsTime;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundSucessTime() {
        return refundSucessTime;
    }

    public void setRefundSucessTime(String refundSucessTime) {
        this.refundSucessTime = refundSucessTime;
    }

    /**
     * refundType is an int that defaults to 0 when never set; in the list item it is read together
     * with the status code to pick the shown text and colour.
     */
    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    /**
     * Both rejection reasons stay null until set; no code here ties them to statusCode.
     */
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * statusCode is a raw string, not checked against any set of known values.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Single-quoted string fields print 'null' when unset; the goods entry is printed through its
     * own toString.
     */
    @Override
    public String toString() {
        return "ReturnOrderDetailVO{" +
                "adoptTime='" + adoptTime + '\'' +
                ", applyTime='" + applyTime + '\'' +
                ", autoReceiveTime='" + autoReceiveTime + '\'' +
                ", autoRefundTime='" + autoRefundTime + '\'' +
                ", cancelTime='" + cancelTime + '\'' +
                ", id='" + id + '\'' +
                ", logisticsOrderNo='" + logisticsOrderNo + '\'' +
                ", orderGoodsBasicInfo=" + orderGoodsBasicInfo +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", price=" + price +
                ", reason='" + reason + '\'' +
                ", receiveGoodsTime='" + receiveGoodsTime + '\'' +
                ", refundExplain='" + refundExplain + '\'' +
                ", refundPrice=" + refundPrice +
                ", refundSucessTime='" + refundSucessTime + '\'' +
                ", refundType=" + refundType +
                ", rejectApplyReason='" + rejectApplyReason + '\'' +
                ", rejectRefundReason='" + rejectRefundReason + '\'' +
                ", shopName='" + shopName + '\'' +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}
