/*
 * Groups the data for an order preview: a payDeadline and a name as text, plus lists of coupons,
 * pre-order entries and GoodsModel goods. Each field is stored and returned by reference through
 * its getter and setter, with no copying and no null defaults.
 */
package com.garvetra.app_user.bean;

import com.garvetra.app_user.model.GoodsModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PreviewOrderModel implements Serializable {

    private String payDeadline;
    private String name;
    private ArrayList<CouponModel> couponList;
    /**
     * The accessors use the name userPreOrderModelArrayList while the field is userPreOrderList.
     * Anything that maps by field name, as Gson does, reads and writes the key userPreOrderList.
     */
    private ArrayList<OrderModel> userPreOrderList;
    private ArrayList<GoodsModel> datas;
    
    public String getPayDeadline() {
        return payDeadline;
    }
    
    public void setPayDeadline(String payDeadline) {
        this.payDeadline = payDeadline;
    }
    
    /**
     * Returns the stored list itself, so changes the caller makes show in this object; null until
     * set.
     */
    public ArrayList<CouponModel> getCouponList() {
        return couponList;
    }
    
    public void setCouponList(ArrayList<CouponModel> couponList) {
        this.couponList = couponList;
    }
    
    public ArrayList<OrderModel> getUserPreOrderModelArrayList() {
        return userPreOrderList;
    }
    
    public void setUserPreOrderModelArrayList(ArrayList<OrderModel> userPreOrderModelArrayList) {
        this.userPreOrderList = userPreOrderModelArrayList;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public ArrayList<GoodsModel> getDatas() {
        return datas;
    }
    
    public void setDatas(ArrayList<GoodsModel> datas) {
        this.datas = datas;
    }
    
    
}
