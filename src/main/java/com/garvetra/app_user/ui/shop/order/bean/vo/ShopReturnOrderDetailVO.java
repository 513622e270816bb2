/*
 * Holds the details of one return or refund request: its id and the order it belongs to, the shop
 * name, the goods summary, the amounts, the applicant's reason and explanation, the merchant's
 * rejection reasons, a logistics number, and a timestamp for each step. Like the order detail
 * class it has only getters, setters and a logging toString, so the step to show is read from
 * statusCode and the matching time or reason field.
 */
package com.garvetra.app_user.ui.shop.order.bean.vo;

import com.garvetra.app_user.model.OrderGoodsModel;

import java.io.Serializable;

/**
 * Implements Serializable so it can be passed in an Intent extra or Bundle; the nested
 * OrderGoodsModel is written too and must be serializable when non-null.
 */
public class ShopReturnOrderDetailVO implements Serializable
{
    private String adoptTime;//同意时间
    private String applyTime;//申请时间
    /**
     * autoReceiveTime and autoRefundTime are plain strings like the other times; nothing here
     * computes or counts down to them.
     */
    private String autoReceiveTime;//商品自动收货时间
    private String autoRefundTime;//商家自动退款时间
    private String cancelTime;//撤销时间
    private String id;//id
    private String logisticsOrderNo;//物流订单id
    private OrderGoodsModel orderGoodsBasicInfo;//商品基本信息
    private String orderId;//订单id
    private String orderNo;//订单号
    /**
     * price has no label here and is kept separate from refundPrice. Both are primitive doubles
     * that read 0.0 until set, so an unset amount looks the same as zero.
     */
    private double price;
    /**
     * reason and refundExplain are two separate texts, and neither is checked for null or length
     * here.
     */
    private String reason;//申请原因
    private String receiveGoodsTime;//商家收到货时间
    private String refundExplain;//申请理由
    private double refundPrice;//退款金额
    /**
     * The field, getter and setter share this spelling, so a rename has to change all three
     * together, along with any mapping that relies on the field name.
     */
    private String refundSucessTime;//退款成功时间
    /**
     * Primitive int, so it reads 0 when unset.
     */
    private int refundType;//退款类型
    /**
     * Two rejection texts are kept apart, one for a refused application and one for a refused
     * refund, in line with the REJECT and REFUND_REJECT codes listed for statusCode.
     */
    private String rejectApplyReason;//拒绝申请原因
    private String rejectRefundReason;//拒绝退款原因
    private String shopName;//店铺名
    private String statusCode;//状态码UNTREATED:"待处理"    REJECT:"拒绝"    ADOPT:"同意"    WAIT_SEND:"等待用户发货"    WAIT_RECEIVE:"等待商户收货"    REMITTANCE:"已打款"    REFUND_REJECT:"拒绝退款"    REVOKE:"撤销"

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

    public OrderGoodsModel getOrderGoodsBasicInfo() {
        return orderGoodsBasicInfo;
    }

    public void setOrderGoodsBasicInfo(OrderGoodsModel orderGoodsBasicInfo) {
        this.orderGoodsBasicInfo = orderGoodsBasicInfo;
    }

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

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // The label reads ReturnOrderDetailVO, not the class name. Strings are single-quoted and
        // numbers are not; for example, a refundPrice of 20 prints as refundPrice=20.0.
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
