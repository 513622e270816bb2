/*
 * Maps a paged order-list JSON response onto plain public fields through Gson's @SerializedName
 * keys. The top level holds paging counters and flags plus list. Each ListBean in list is one
 * order, and its goodsInfoList holds that order's goods. Each goods entry nests store, usage-rule,
 * coupon-detail and group-ticket data. No methods run on the data, so callers read the fields
 * directly after deserialization. Every type in the graph implements Serializable, so the whole
 * response can go through Java serialization; any type added to the graph must implement it too,
 * or writing a non-null instance throws NotSerializableException.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 生活订单集合数据集合
 */
public class LifeOrderBean implements Serializable {

    /**
     * Paging numbers such as endRow, pageNum, pages and total are held as strings, so callers must
     * parse them before comparing them or doing arithmetic. A key missing from the JSON leaves the
     * field null.
     */
    @SerializedName("endRow")
    public String endRow;
    /**
     * The four paging flags are primitives, so an absent key reads as false rather than null. For
     * example, a response without hasNextPage looks the same as one on its last page.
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
     * Declared as ArrayList rather than List, so Gson builds an ArrayList for it. The field is
     * null, not an empty list, when the key is absent, so iterating it needs a null check.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One order in the page. Its fields match the top level of LifeOrderDetailBean except
     * payRemainingTime, so an order read from this list carries no value for that key.
     */
    public static class ListBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("mobileNo")
        public String mobileNo;
        @SerializedName("belongType")
        public String belongType;
        @SerializedName("belongId")
        public String belongId;
        @SerializedName("belongName")
        public String belongName;
        @SerializedName("channelId")
        public String channelId;
        @SerializedName("channel")
        public String channel;
        @SerializedName("channelName")
        public String channelName;
        /**
         * Status, payment, flag and type codes stay raw strings with no mapping to labels or enums
         * here, so any check must compare against the exact string in the response.
         */
        @SerializedName("orderStatus")
        public String orderStatus;
        @SerializedName("orderSn")
        public String orderSn;
        @SerializedName("orderGoodsName")
        public String orderGoodsName;
        @SerializedName("orderGoodsCount")
        public String orderGoodsCount;
        /**
         * Money values are strings, so they must be parsed into a numeric type before summing or
         * comparing. Compared as strings, "10" sorts before "9".
         */
        @SerializedName("orderMoney")
        public String orderMoney;
        @SerializedName("payTime")
        public String payTime;
        @SerializedName("payMoney")
        public String payMoney;
        @SerializedName("payOrderId")
        public String payOrderId;
        @SerializedName("payChannel")
        public String payChannel;
        @SerializedName("payType")
        public String payType;
        @SerializedName("payStatus")
        public String payStatus;
        @SerializedName("orderScene")
        public String orderScene;
        @SerializedName("sourceType")
        public String sourceType;
        @SerializedName("dealTime")
        public String dealTime;
        @SerializedName("evaluateFlag")
        public String evaluateFlag;
        @SerializedName("orderType")
        public String orderType;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("updateTime")
        public String updateTime;
        @SerializedName("delFlag")
        public String delFlag;
        /**
         * Null when the key is missing. Each element is one goods line of this order.
         */
        @SerializedName("goodsInfoList")
        public List<GoodsInfoListBean> goodsInfoList;

        /**
         * One goods line inside an order, with its counts, prices and use window as strings and
         * four nested structures that describe where and how it applies.
         */
        public static class GoodsInfoListBean implements Serializable {

            @SerializedName("id")
            public String id;
            @SerializedName("orderSn")
            public String orderSn;
            @SerializedName("goodsSnapId")
            public String goodsSnapId;
            @SerializedName("goodsType")
            public String goodsType;
            @SerializedName("goodsId")
            public String goodsId;
            @SerializedName("goodsName")
            public String goodsName;
            @SerializedName("goodsCount")
            public String goodsCount;
            @SerializedName("goodsMoney")
            public String goodsMoney;
            @SerializedName("useRule")
            public String useRule;
            @SerializedName("goodsUseBeginTime")
            public String goodsUseBeginTime;
            @SerializedName("goodsUseEndTime")
            public String goodsUseEndTime;
            @SerializedName("salePrice")
            public String salePrice;
            @SerializedName("price")
            public String price;
            @SerializedName("goodsPayMoney")
            public String goodsPayMoney;
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("updateTime")
            public String updateTime;
            @SerializedName("delFlag")
            public String delFlag;
            /**
             * Store entries here have no distance field, unlike the store type inside
             * LifeOrderDetailBean, so a distance value in the JSON is dropped when parsed into
             * this class.
             */
            @SerializedName("goodsUseStoreList")
            public List<GoodsUseStoreListBean> goodsUseStoreList;
            @SerializedName("useRuleDescList")
            public List<UseRuleDescListBean> useRuleDescList;
            @SerializedName("goodsDetailInfoList")
            public List<GoodsDetailInfoListBean> goodsDetailInfoList;
            /**
             * A single object rather than a list, and null when the response omits it.
             */
            @SerializedName("groupTicket")
            public GroupTicketBean groupTicket;
            @SerializedName("images")
            public List<String> images;

            /**
             * Coordinates are strings, so they must be parsed before any distance calculation. The
             * store id comes from key "userStoreId", so the annotation string, not the field name,
             * decides which JSON value lands there.
             */
            public static class GoodsUseStoreListBean implements Serializable {
                @SerializedName("useStoreName")
                public String useStoreName;
                @SerializedName("useStoreAddress")
                public String useStoreAddress;
                @SerializedName("userStoreId")
                public String userStoreId;
                @SerializedName("useStorePhone")
                public String useStorePhone;
                @SerializedName("useStoreLongitude")
                public String useStoreLongitude;
                @SerializedName("useStoreLatitude")
                public String useStoreLatitude;
            }

            /**
             * Name/value pairs kept in the order the JSON array lists them.
             */
            public static class UseRuleDescListBean implements Serializable {
                @SerializedName("name")
                public String name;
                @SerializedName("value")
                public String value;
            }

            /**
             * Each entry repeats owner and belong fields that also exist on the order, and nothing
             * here checks that the two levels agree.
             */
            public static class GoodsDetailInfoListBean implements Serializable {

                @SerializedName("id")
                public String id;
                @SerializedName("couponType")
                public String couponType;
                @SerializedName("couponId")
                public String couponId;
                @SerializedName("belongType")
                public String belongType;
                @SerializedName("belongId")
                public String belongId;
                @SerializedName("belongName")
                public String belongName;
                @SerializedName("couponName")
                public String couponName;
                @SerializedName("couponNo")
                public String couponNo;
                @SerializedName("couponStatus")
                public String couponStatus;
                @SerializedName("getType")
                public String getType;
                @SerializedName("activeId")
                public String activeId;
                @SerializedName("useTime")
                public String useTime;
                @SerializedName("useStore")
                public String useStore;
                @SerializedName("useType")
                public String useType;
                @SerializedName("price")
                public String price;
                @SerializedName("mobileNo")
                public String mobileNo;
                @SerializedName("validBeginTime")
                public String validBeginTime;
                @SerializedName("validEndTime")
                public String validEndTime;
                @SerializedName("userId")
                public String userId;
                @SerializedName("userName")
                public String userName;
                @SerializedName("createTime")
                public String createTime;
                @SerializedName("updateTime")
                public String updateTime;
                @SerializedName("delFlag")
                public String delFlag;
            }

            /**
             * Three levels deep: the ticket holds goodsList groups, and each group holds
             * goodsDetailList items with unit, count and price strings. Reaching one item's price
             * therefore takes two nested loops, each needing a null check.
             */
            public static class GroupTicketBean implements Serializable {

                @SerializedName("totalAmount")
                public String totalAmount;
                @SerializedName("discount")
                public String discount;
                @SerializedName("goodsList")
                public List<GoodsListBean> goodsList;

                public static class GoodsListBean implements Serializable {

                    @SerializedName("name")
                    public String name;
                    @SerializedName("goodsDetailList")
                    public List<GoodsDetailListBean> goodsDetailList;

                    public static class GoodsDetailListBean implements Serializable {

                        @SerializedName("goodsId")
                        public String goodsId;
                        @SerializedName("goodsName")
                        public String goodsName;
                        @SerializedName("unit")
                        public String unit;
                        @SerializedName("count")
                        public String count;
                        @SerializedName("price")
                        public String price;
                    }
                }
            }
        }
    }
}
