package com.garvetra.app_user.ui.life.model.goodsticket;

import java.io.Serializable;
import java.util.List;

/**
 * The group-buy part of a ticket: its goods, their total value and the discount it gives.
 */
public class GroupTicket implements Serializable {
    private List<GoodsList> goodsList;
    private float totalAmount;
    private String discount;

    public List<GoodsList> getGoodsList() {
        return goodsList;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public String getDiscount() {
        return discount;
    }
}
