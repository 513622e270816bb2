/*
 * Holds one shop order's details: ids of the order, merchant and user, the store name, money
 * amounts, a timestamp for each stage, the receiving address, a goods summary, and order and
 * refund status codes. It has only getters, setters and a toString for logging, with no checks or
 * derived values, so callers read the raw fields and decide what to show from statusCode and the
 * refund fields.
 */
package com.garvetra.app_user.ui.shop.order.bean.vo;

import com.garvetra.app_user.model.OrderGoodsModel;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.AddressVO;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can travel in an Intent extra or Bundle. Java
 * serialization also writes the nested AddressVO and OrderGoodsModel, so those must be
 * serializable too, or writing a non-null one throws NotSerializableException.
 */
public class ShopOrderDetailVO implements Serializable
{
    private String businessId;//商户id
    /**
     * The money fields are primitive doubles, so each reads 0.0 until set, and a zero amount
     * cannot be told apart from one that was never filled in.
     */
    private double  couponPrice;//优惠金额
    /**
     * All timestamps are kept as the strings received, with no parsing or format check here, and
     * stay null until set.
     */
    private String deliverTime;//发货时间
    private double deliveryFee;//运费金额
    private String evaluateTime;//评价时间
    /**
     * Nested objects stay null until set; toString then prints them as null instead of failing.
     */
    private AddressVO  goodsOrderReceiveInfo;//物流地址信息
    private String id;//订单id
    private OrderGoodsModel orderGoodsBasicInfo;//订单商品基本信息
    private String orderNo;//订单号
    private String orderTime;//下单时间
    private double  payPrice;//支付金额
    private String payTime;//支付时间
    private String receiveTime;//收货时间
    /**
     * refundExStatus, refundStatusCode and refundType are held apart from statusCode, so an order
     * can carry a refund state alongside its own order status.
     */
    private String refundExStatus;//失败信息
    private String refundStatusCode;//退款状态
    /**
     * A primitive int, so it reads 0 when unset.
     */
    private int refundType;//退款类型
    private String statusCode;//订单状态  "TO_BE_PAID":"待付款",    "TO_BE_SEND":"待发货"    "TO_BE_RECEIVE":"代收货",    "TO_BE_EVALUATE":"待评价"    "FINISHED":"完成"    "OFF":"取消"
    private String storeName;//店铺名称
    private String userId;//用户id

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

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

    @Override
    public String toString() {
        // The label reads OrderDetailVO, not the class name. String fields are wrapped in single
        // quotes while numbers and nested objects are not, and nested objects print through their
        // own toString; for example, a couponPrice of 5 shows as couponPrice=5.0.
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
