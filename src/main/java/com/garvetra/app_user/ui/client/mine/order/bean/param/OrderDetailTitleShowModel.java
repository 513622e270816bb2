/*
 * Immutable name and value pair fixed by the constructor, used as one display line. Being
 * Serializable, a list of these can be passed between screens.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.param;

import java.io.Serializable;

/**
 * 订单详情里的一行: 名称和值 (金额或订单信息).
 */
public class OrderDetailTitleShowModel implements Serializable {

    private String name;
    private String value;

    public OrderDetailTitleShowModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
