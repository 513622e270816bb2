package com.garvetra.app_user.ui.life.model;

import java.util.ArrayList;

/**
 * A store page: the store, its cash (voucher) and group-buy tickets and its latest appraises.
 */
public class ShoppingDetail {
    public Store storeDetail;
    public ArrayList<SimpleGoodsTicket> voucherCoupons;
    public ArrayList<SimpleGoodsTicket> groupPurchaseCoupons;
    public ArrayList<ShoppingAppraise> comment;
}
