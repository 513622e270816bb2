/*
 * Maps one page of favourited stores from a paged endpoint: the paging counters, the page flags
 * and a list of rows. Counters such as pageNum, pages and total arrive as Strings, so any
 * arithmetic on them needs parsing first. The four page flags are real booleans. In the sample
 * above, total 1 with pageSize 10 gives pages 1, with startRow and endRow both 1.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectShopBean implements Serializable {

    /**
     * endRow : 1
     * hasNextPage : false
     * hasPreviousPage : false
     * isFirstPage : false
     * isLastPage : false
     * list : [{"address":"地址","appraiseSource":"评价星级","distance":"距离","favoriteId":"收藏id","goodImage":"商品图片","goodName":"商品名称","goodNowPrice":"商品价格","goodPrice":"商品原价","logoImage":"门店头像","money":"距离门店多少钱","status":"1","storeId":"门店id","storeName":"门店名称"}]
     * navigateFirstPage : 1
     * navigateLastPage : 1
     * navigatePages : 8
     * navigatepageNums : [1]
     * nextPage : 0
     * pageNum : 1
     * pageSize : 10
     * pages : 1
     * prePage : 0
     * size : 1
     * startRow : 1
     * total : 1
     */

    @SerializedName("endRow")
    public String endRow;
    /**
     * hasNextPage is the ready-made answer to whether another page exists, with no need to parse
     * and compare pageNum and pages. It is false when the key is absent.
     */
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
     * Declared as ArrayList rather than List, and null when the response has no list key.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One favourited store with its featured goods, prices and distance. Every field is text
     * except appraiseSource.
     */
    public static class ListBean implements Serializable {
        /**
         * address : 地址
         * appraiseSource : 评价星级
         * distance : 距离
         * favoriteId : 收藏id
         * goodImage : 商品图片
         * goodName : 商品名称
         * goodNowPrice : 商品价格
         * goodPrice : 商品原价
         * logoImage : 门店头像
         * money : 距离门店多少钱
         * status : 1
         * storeId : 门店id
         * storeName : 门店名称
         */

        @SerializedName("address")
        public String address;
        /**
         * The only numeric row field: Gson needs a number here and leaves 0 when the key is
         * absent.
         */
        @SerializedName("appraiseSource")
        public float appraiseSource;
        @SerializedName("distance")
        public String distance;
        /**
         * favoriteId names the favourite record itself, separate from storeId, which names the
         * store.
         */
        @SerializedName("favoriteId")
        public String favoriteId;
        @SerializedName("goodImage")
        public String goodImage;
        @SerializedName("goodName")
        public String goodName;
        @SerializedName("goodNowPrice")
        public String goodNowPrice;
        @SerializedName("goodPrice")
        public String goodPrice;
        @SerializedName("logoImage")
        public String logoImage;
        @SerializedName("money")
        public String money;
        @SerializedName("status")
        public String status;
        @SerializedName("storeId")
        public String storeId;
        @SerializedName("storeName")
        public String storeName;

    }
}
