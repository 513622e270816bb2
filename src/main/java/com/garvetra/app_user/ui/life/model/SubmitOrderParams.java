package com.garvetra.app_user.ui.life.model;

import java.util.ArrayList;

/**
 * The body of a ticket order: who buys, and each ticket with its type and count.
 */
public class SubmitOrderParams {
    private String userId;
    private ArrayList<Goods> goodsInfoList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGoodsInfoList(ArrayList<Goods> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }

    public static class Goods {
        public String goodsId;
        public int goodsType;
        public int goodsCount;
    }
}
