package com.garvetra.app_user.ui.life.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A local-life store. distance is in metres; followType "1" or "3" means the user follows it.
 */
public class Store implements Serializable {
    public String id;
    public String storeName;
    public String storeLogo;
    public String storeImg;
    public ArrayList<String> storeAlbum;
    public String[] businessHours;
    public String commentStar;
    public int commentNumber;
    public String averagePrice;
    public int distance;
    public String contactAddress;
    public String contactPhone;
    public int otherStoreNumber;
    public int followerNum;
    public String followType;
    public ArrayList<SimpleGoodsTicket> coupons;
}
