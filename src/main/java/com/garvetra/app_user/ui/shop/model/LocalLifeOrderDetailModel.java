/*
 * Holds the full detail of one local-life coupon order: status, shop and region, buyer phone, the
 * item with its spec and quantity, three money amounts, the coupon code and four timestamps. Every
 * value is stored as received, and no field is derived from another. The amount paid is read from
 * payPrice, not computed, and each timestamp is a String that stays null until set.
 */
package com.garvetra.app_user.ui.shop.model;

import java.io.Serializable;

/**
 * 本地生活券订单详情. status 是 LocalLifeOrderStatus 的 state; codeUrl 是券码
 */
public class LocalLifeOrderDetailModel implements Serializable {

    /**
     * The status is held as a String, unlike the int status fields elsewhere, so comparing it with
     * a state needs equals on the text rather than ==.
     */
    private String status;//状态
    private String shopName;//店铺名
    private String provinceName;//省
    private String cityName;//市
    private String phone;//买家手机号
    private String imagePath;//图片
    private String name;//名称
    private String specsName;//规格
    /**
     * Quantity, unit price, discount and paid amount are stored separately. For 2 items at 30.0
     * with 5.0 off, one would expect 55.0 paid, but the class never checks that payPrice agrees
     * with the others.
     */
    private int number;//数量
    private double price;//单价
    private double couponPrice;//优惠金额
    private double payPrice;//实付
    private String codeUrl;//券码
    /**
     * The four times cover ordering, payment, use and review. Each is raw text, so parse it before
     * comparing or reformatting.
     */
    private String orderTime;//下单时间
    private String payTime;//付款时间
    private String useTime;//使用时间
    private String evaluateTime;//评价时间

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

}
