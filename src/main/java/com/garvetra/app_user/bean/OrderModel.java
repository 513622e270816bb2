/*
 * Holds one shop's order within a pre-order: its id, the shop name, a display money string, the
 * numeric total price and freight, and the goods list. Only orderId and money have setters, so a
 * screen can fill them in after the object is built.
 */
package com.garvetra.app_user.bean;

import com.garvetra.app_user.ui.brand.activity.model.OrderGoodsInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 预下单中一个店铺的订单
 */
public class OrderModel implements Serializable {

    private String orderId;
    private String businessName;
    private String money;
    /**
     * Total price and freight are doubles, unlike money, which is kept as a string.
     */
    private double totalPrice;
    private double totalFreight;
    private ArrayList<OrderGoodsInfoModel> orderGoodsInfoList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public ArrayList<OrderGoodsInfoModel> getOrderGoodsInfoList() {
        return orderGoodsInfoList;
    }
}
