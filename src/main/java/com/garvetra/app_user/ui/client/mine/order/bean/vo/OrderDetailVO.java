/*
 * Serializable holder for one order's detail as shown to the buyer: identifiers, store, money
 * amounts, the time of each stage, the receive address, one goods entry, and status and refund
 * codes. It has no logic: every field is read and written through a matching getter and setter,
 * and toString prints every field. Amounts are doubles and times are strings kept exactly as
 * supplied, so nothing is parsed or rounded here. The nested address and goods objects are held by
 * reference.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.vo;

import com.garvetra.app_user.model.OrderGoodsModel;

import java.io.Serializable;

/**
 * Java serialization also writes the nested AddressVO and OrderGoodsModel, so it fails with
 * NotSerializableException if either is set to an object that is not serializable.
 */
public class OrderDetailVO implements Serializable {

    /**
     * 商户ID
     */
    private String businessId;

    /**
     * 优惠金额
     */
    private double couponPrice;

    /**
     * 发货时间
     */
    private String deliverTime;

    /**
     * 配送费用
     */
    private double deliveryFee;

    /**
     * 评价时间
     */
    private String evaluateTime;

    /**
     * 收货地址信息
     */
    private AddressVO goodsOrderReceiveInfo;

    /**
     * id
     */
    private String id;

    /**
     * 商品信息
     */
    private OrderGoodsModel orderGoodsBasicInfo;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 购买时间  订单时间
     */
    private String orderTime;
     /**
     * 实际支付金额
     */
    private double payPrice;
    /**
     * 支付时间
     */
    private String payTime;
    /**
     * 收货时间
     */
    private String receiveTime;
    /**
     * Kept as a string and only passed through its getter, setter and toString; no code in this
     * class interprets it.
     */
    private String refundExStatus;
    /**
     * 退货状态
     */
    private String refundStatusCode;
    /**
     * 退货类型
     */
    private int refundType;

    /**
     * 订单状态
     */
    private String statusCode;
    /**
     * 商店名称
     */
    private String storeName;
    /**
     * userId
     */
    private String userId;

    /**
     * These getters and setters store and return values unchanged, with no validation, so nulls
     * and any amount pass straight through.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * Amounts are doubles, so a value such as 0.1 is held only approximately in binary floating
     * point, and each amount reads 0.0 until it is set.
     */
    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    /**
     * Returns the stored address object itself, so changes made through it show up in this detail
     * as well.
     */
    public AddressVO getGoodsOrderReceiveInfo() {
        return goodsOrderReceiveInfo;
    }

    public void setGoodsOrderReceiveInfo(AddressVO goodsOrderReceiveInfo) {
        this.goodsOrderReceiveInfo = goodsOrderReceiveInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Like the address, the goods entry is shared by reference, not copied, and is null until set.
     */
    public OrderGoodsModel getOrderGoodsBasicInfo() {
        return orderGoodsBasicInfo;
    }

    public void setOrderGoodsBasicInfo(OrderGoodsModel orderGoodsBasicInfo) {
        this.orderGoodsBasicInfo = orderGoodsBasicInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getRefundExStatus() {
        return refundExStatus;
    }

    public void setRefundExStatus(String refundExStatus) {
        this.refundExStatus = refundExStatus;
    }

    public String getRefundStatusCode() {
        return refundStatusCode;
    }

    public void setRefundStatusCode(String refundStatusCode) {
        this.refundStatusCode = refundStatusCode;
    }

    /**
     * refundType is an int, so a detail that never had it set reports 0, while the string status
     * codes stay null.
     */
    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    /**
     * statusCode is kept as a raw string; nothing here maps it to display text or checks it
     * against known values.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * String fields are quoted with single quotes and print as 'null' when unset; the address and
     * goods objects are printed through their own toString.
     */
    @Override
    public String toString() {
        return "OrderDetailVO{" +
                "businessId='" + businessId + '\'' +
                ", couponPrice=" + couponPrice +
                ", deliverTime='" + deliverTime + '\'' +
                ", deliveryFee=" + deliveryFee +
                ", evaluateTime='" + evaluateTime + '\'' +
                ", goodsOrderReceiveInfo=" + goodsOrderReceiveInfo +
                ", id='" + id + '\'' +
                ", orderGoodsBasicInfo=" + orderGoodsBasicInfo +
                ", orderNo='" + orderNo + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", payPrice=" + payPrice +
                ", payTime='" + payTime + '\'' +
                ", receiveTime='" + receiveTime + '\'' +
                ", refundExStatus='" + refundExStatus + '\'' +
                ", refundStatusCode='" + refundStatusCode + '\'' +
                ", refundType=" + refundType +
                ", statusCode='" + statusCode + '\'' +
                ", storeName='" + storeName + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

}
