/*
 * Serializable holder for an order's address, receiver name and phone, filled through setters. All
 * three are strings that default to null.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.vo;

import java.io.Serializable;

/**
 * 订单的收货信息.
 */
public class AddressVO implements Serializable {

    private String address;
    private String receiveName;
    private String receivePhone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }
}
