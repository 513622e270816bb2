/*
 * Maps one order's detail JSON onto public fields through Gson keys, with the same nesting as a
 * ListBean inside LifeOrderBean. The order fields come first, then goodsInfoList, where each goods
 * entry carries store, rule, coupon-detail and group-ticket data. The nested types are separate
 * classes from the same-named ones in LifeOrderBean, so an object of one cannot be assigned to a
 * field of the other without copying field by field. Every type implements Serializable so the
 * whole graph can go through Java serialization.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 生活订单详情数据集合
 */
public class LifeOrderDetailBean implements Serializable {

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
     * Status and type codes are raw strings, so logic that branches on them must match the
     * response text exactly.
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
     * Amounts are strings, so they must be parsed before arithmetic, and a missing key leaves them
     * null rather than zero.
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
     * Present only in this detail form. As a string it must be parsed before use as a number, and
     * it is null when the key is absent.
     */
    @SerializedName("payRemainingTime")
    public String payRemainingTime;
    /**
     * Null, not empty, when the response omits the key.
     */
    @SerializedName("goodsInfoList")
    public List<GoodsInfoListBean> goodsInfoList;

    /**
     * One goods line of the order. Its price fields are strings that need parsing before any total
     * is computed.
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
         * Each of these four nested values is null when its key is missing, so each needs its own
         * null check before use.
         */
        @SerializedName("goodsUseStoreList")
        public List<GoodsUseStoreListBean> goodsUseStoreList;
        @SerializedName("useRuleDescList")
        public List<UseRuleDescListBean> useRuleDescList;
        @SerializedName("goodsDetailInfoList")
        public List<GoodsDetailInfoListBean> goodsDetailInfoList;
        @SerializedName("groupTicket")
        public GroupTicketBean groupTicket;
        @SerializedName("images")
        public List<String> images;

        /**
         * Same keys as the list form's store type, plus distance.
         */
        public static class GoodsUseStoreListBean implements Serializable {
            @SerializedName("useStoreName")
            public String useStoreName;
            @SerializedName("useStoreAddress")
            public String useStoreAddress;
            /**
             * Bound to key "userStoreId", so renaming the field is harmless but the annotation
             * text must match the response.
             */
            @SerializedName("userStoreId")
            public String userStoreId;
            @SerializedName("useStorePhone")
            public String useStorePhone;
            @SerializedName("useStoreLongitude")
            public String useStoreLongitude;
            @SerializedName("useStoreLatitude")
            public String useStoreLatitude;
            /**
             * An int, so a missing key reads as 0, which cannot be told apart from a real 0. A
             * fractional JSON value such as 1.5 makes Gson fail the whole parse.
             */
            @SerializedName("distance")
            public int distance;
        }

        public static class UseRuleDescListBean implements Serializable {
            @SerializedName("name")
            public String name;
            @SerializedName("value")
            public String value;
        }

        /**
         * Per-entry owner, status and validity-window fields, all strings, so validity comparisons
         * need the times parsed first.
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
         * Totals are strings. goodsList groups hold goodsDetailList items, giving two levels of
         * lists under one ticket.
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
