/*
 * A serializable name/value pair of strings that forms one row of an order detail; the setters can
 * replace either string after construction.
 */
package com.garvetra.app_user.ui.shop.order.bean.param;

import java.io.Serializable;

/**
 * 订单详情的一行: 名称与值
 */
public class OrderDetailTitleShowModel implements Serializable {

    private String name;
    private String value;

    /**
     * There is no no-argument constructor, so both strings are given up front, and null is stored
     * as given.
     */
    public OrderDetailTitleShowModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
