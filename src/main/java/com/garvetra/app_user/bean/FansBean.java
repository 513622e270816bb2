/*
 * Maps one page of a follower list, with the paging counters as Strings, the four page flags as
 * booleans and the rows in list. In the sample above, pageSize 1 and total 2 give pages 2. On
 * pageNum 2, startRow and endRow are both 2 and prePage is 1. nextPage 0 comes with hasNextPage
 * false and isLastPage true, so 0 there means there is no next page.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FansBean implements Serializable {

    /**
     * endRow : 2
     * hasNextPage : false
     * hasPreviousPage : false
     * isFirstPage : false
     * isLastPage : true
     * list : [{"attentionType":"0","avatar":"string","fansNum":"7","tagName":"string","userId":"string","userName":"string","userType":"1"}]
     * navigateFirstPage : 2
     * navigateLastPage : 2
     * navigatePages : 8
     * navigatepageNums : [2]
     * nextPage : 0
     * pageNum : 2
     * pageSize : 1
     * pages : 2
     * prePage : 1
     * size : 1
     * startRow : 2
     * total : 2
     */

    @SerializedName("endRow")
    public String endRow;
    @SerializedName("hasNextPage")
    public boolean hasNextPage;
    @SerializedName("hasPreviousPage")
    public boolean hasPreviousPage;
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("pages")
    public String pages;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("size")
    public String size;
    @SerializedName("startRow")
    public String startRow;
    @SerializedName("total")
    public String total;
    /**
     * Null when the response has no list key; otherwise the rows follow the order of the JSON
     * array.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One follower; every field, counts included, is kept as a String.
     */
    public static class ListBean implements Serializable {
        /**
         * attentionType : 0
         * avatar : string
         * fansNum : 7
         * tagName : string
         * userId : string
         * userName : string
         * userType : 1
         */

        @SerializedName("attentionType")
        public String attentionType;
        @SerializedName("avatar")
        public String avatar;
        /**
         * fansNum stays text, so a value such as the sample's 7 must be parsed before any
         * counting.
         */
        @SerializedName("fansNum")
        public String fansNum;
        @SerializedName("tagName")
        public String tagName;
        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("userType")
        public String userType;
    }
}
