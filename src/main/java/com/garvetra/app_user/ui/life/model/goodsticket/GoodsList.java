/*
 * Holds a named group of goods, each with a name, count and price. It is Serializable so it
 * travels inside GroupTicket when a GoodsTicket is written to a Parcel.
 */
package com.garvetra.app_user.ui.life.model.goodsticket;

import java.io.Serializable;
import java.util.List;

/**
 * One named group of the goods a group-buy ticket contains.
 */
public class GoodsList implements Serializable {
    private String name;
    private List<GoodsDetail> goodsDetailList;

    public String getName() {
        return name;
    }

    public List<GoodsDetail> getGoodsDetailList() {
        return goodsDetailList;
    }

    public static class GoodsDetail implements Serializable {
        public String goodsName;
        public int count;
        public float price;
    }
}
