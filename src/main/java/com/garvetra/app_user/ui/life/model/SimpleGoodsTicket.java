package com.garvetra.app_user.ui.life.model;

import java.io.Serializable;

/**
 * A ticket in a list: couponType 1 a cash ticket, 2 a group-buy ticket.
 */
public class SimpleGoodsTicket implements Serializable {
    public String id;
    public String storeId;
    public String storeName;
    public String couponName;
    public int couponType;
    public String couponCoverPicture;
    public float sellingPrice;
    public float underlinedPrice;
    public String discount;
    public String useDescription;
    public int useCount;
}
