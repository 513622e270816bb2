/*
 * Maps a paged coupon response through Gson, and each @SerializedName ties a field to its JSON
 * key. The top level carries paging counters and flags, and list holds one ListBean per coupon.
 * Most counters are strings, so callers must parse them before doing arithmetic. Keys missing from
 * the JSON leave String and list fields null and boolean flags false.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserCouponBean implements Serializable {

    @SerializedName("total")
    public String total;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("size")
    public String size;
    @SerializedName("startRow")
    public String startRow;
    @SerializedName("endRow")
    public String endRow;
    @SerializedName("pages")
    public String pages;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("nextPage")
    public String nextPage;
    /**
     * The paging flags are primitives, so a missing key reads as false. For example, an absent
     * isLastPage reads as "not the last page".
     */
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("hasPreviousPage")
    public boolean hasPreviousPage;
    @SerializedName("hasNextPage")
    public boolean hasNextPage;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList here. It stays null when the response has
     * no list key.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One coupon entry. Its validity bounds arrive as strings and are not parsed or compared here.
     */
    public static class ListBean implements Serializable {

        @SerializedName("couponId")
        public String couponId;
        @SerializedName("couponNo")
        public String couponNo;
        @SerializedName("couponType")
        public String couponType;
        @SerializedName("couponName")
        public String couponName;
        @SerializedName("couponStatus")
        public String couponStatus;
        @SerializedName("validBeginTime")
        public String validBeginTime;
        @SerializedName("validEndTime")
        public String validEndTime;
        @SerializedName("storeId")
        public String storeId;
        @SerializedName("belongName")
        public String belongName;
        @SerializedName("storeImage")
        public String storeImage;
        /**
         * Stays null when the images key is missing, so check it before iterating.
         */
        @SerializedName("images")
        public List<String> images;
    }
}
