package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Status, type and channel fields hold code strings such as FH0009.01 and must be compared as
 * exact strings.
 */
public class CouponDetailBean implements Serializable {

    /**
     * activeId : 0 文章id,无则0
     * belongId : 0 门店id
     * belongName : string 品牌名称,门店名称
     * belongType : FH0010.01 品牌/分店 FH0010.01 门店 FH0010.02 品牌
     * couponId : 0 卡券种类id
     * couponName : string 卡券名称
     * couponNo : string 卡券编号
     * couponStatus : FH0009.01 券状态 FH0009.01 待使用 FH0009.02 已使用 FH0009.02 已失效 FH0009.02 已失效转赠
     * couponType : FH0010.01 卡券类型 FH0010.01 商品券
     * createTime : string
     * delFlag : 0
     * getType : FH0010.01 获取渠道
     *          FH0010.01 VIP分享 FH0010.02 VIP购买 FH0010.03 VIP转赠

     * goodsUseStoreList : 使用门店
     * id : 0 id
     * images : string 卡券图片
     * mobileNo : string 购买电话
     * orderSn : string 订单编号
     * price : 0 卡券价值
     * updateTime : string
     * useRule : string 使用规则
     * useRuleDescList : 使用规则
     * useStore : 0 使用门店id
     * useStoreName : string 使用门店名称
     * useTime : string 使用时间
     * useType : FH0006.01 使用类型 1： 到店使用 FH0006.02 在线支付
     * userId : 0 购买人id
     * userName : string 购买人用户昵称
     * validBeginTime : string 有效期起始时间
     * validEndTime : string 有效期结束时间
     */

    @SerializedName("activeId")
    public String activeId;
    /**
     * Per the sample, activeId is "0" when there is no article.
     */
    @SerializedName("belongId")
    public String belongId;
    @SerializedName("belongName")
    public String belongName;
    @SerializedName("belongType")
    public String belongType;
    @SerializedName("couponId")
    public String couponId;
    @SerializedName("couponName")
    public String couponName;
    @SerializedName("couponNo")
    public String couponNo;
    @SerializedName("couponStatus")
    public String couponStatus;
    @SerializedName("couponType")
    public String couponType;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("delFlag")
    public String delFlag;
    @SerializedName("getType")
    public String getType;
    @SerializedName("id")
    public String id;
    /**
     * A list of image strings, although the sample describes a single string.
     */
    @SerializedName("images")
    public List<String> images;
    @SerializedName("mobileNo")
    public String mobileNo;
    @SerializedName("orderSn")
    public String orderSn;
    /**
     * The value is kept as a string; parse it before any arithmetic.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("useRule")
    public String useRule;
    /**
     * Null when absent. Each entry is a name/value pair, e.g. name "提示" with the rule text as
     * value.
     */
    @SerializedName("useRuleDescList")
    public List<UseRuleDescListBean> useRuleDescList;
    @SerializedName("useStore")
    public String useStore;
    @SerializedName("useStoreName")
    public String useStoreName;
    @SerializedName("useTime")
    public String useTime;
    @SerializedName("useType")
    public String useType;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("validBeginTime")
    public String validBeginTime;
    @SerializedName("validEndTime")
    public String validEndTime;
    /**
     * Reuses the store type nested in LifeOrderDetailBean, so changing that class changes how this
     * list parses too.
     */
    @SerializedName("goodsUseStoreList")
    public List<LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean> goodsUseStoreList;


    /**
     * One labelled rule line.
     */
    public static class UseRuleDescListBean implements Serializable {
        /**
         * name : 提示
         * value : 使用前需向门店人员声明使用品牌会员商品券，否则不可使用
         */

        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public String value;
    }
}
