/*
 * Enumerates server endpoints, with each constant carrying a relative path that getUrl prefixes
 * with SystemApi's base URL at call time. The constant names themselves are the keys callers use.
 * The path sits in a private field set only by the constructor, and it is exposed only as part of
 * the full URL. One constant builds a query string from the current app type during enum
 * initialization, which ties this enum's first use to AppManager being ready. Some names map to
 * identical paths, and a few paths end in a slash, so text appended to getUrl's result forms a
 * further path segment.
 */
package com.wb.base.constant;

import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

public enum ApiConstants {


    /**
     * Paths here begin with a service prefix such as mlsUser or mlsMall. getUrl inserts nothing
     * between the base and the path, so the path text is used exactly as written.
     */
    用户注册("mlsUser/account/register"),
    用户登录("mlsUser/login"),
    获取Usersig("mlsMedia/api/common/im/getUsersig"),
    检查用户登录("mlsUser/checkLogin"),
    找回密码("mlsUser/account/findPwd"),
    退出登录("mlsUser/logout"),




    编辑收货地址("mlsUser/userReceiveAddress/editAddress"),
    收货地址列表("mlsUser/userReceiveAddress/getDefaultAddress"),
    获取指定收货地址("mlsUser/userReceiveAddress/getSpecifiedAddress"),
    删除地址("mlsUser/userReceiveAddress/removeAddress"),
    设置默认地址("mlsUser/userReceiveAddress/setDefault"),


    /**
     * 商家商品列表列表 further down carries this same path, so both constants reach one endpoint.
     */
    商城商品列表("mlsMall/mallGoods/list"),
    首页搜索商品列表("mlsMall/userHomeGoods/list"),

    商品详情("mlsMall/mallGoods/detail"),
    添加购物车("mlsMall/shopCart/add"),
    根据类型查询列表("mlsMetadata/commonCategory/listGroupCate"),
    获取店铺公开资料("mlsUser/userStoreInfo/storeBasicInfo"),
    获取店铺资料("mlsUser/userStoreInfo"),

    取消支付("mlsMall/userGoodsOrder/cancelPay"),
    用户创建商品订单("mlsMall/userGoodsOrder/createOrder"),
    支付商品订单("mlsMall/userGoodsOrder/payOrder"),




    商城商品优惠券列表("mlsMall/coupon/listMallCoupon"),

    订单列表("mlsMall/userGoodsOrder/list"),
    订单详情("mlsMall/userGoodsOrder/detail"),
    退货单列表("mlsMall/userOrderRefund/list"),
    退货单详情("mlsMall/userOrderRefund/detail"),
    退货原因("mlsMetadata/common/reason"),
    申请订单退款("mlsMall/userOrderRefund/applyOrderRefund"),
    评价商品("mlsMall/userGoodsOrder/commentOrder"),
    商品评价获取("mlsMall/storeOrderRefund/productReview"),
    确认收货("mlsMall/userGoodsOrder/confirmReceipt"),
    取消退货("mlsMall/userOrderRefund/cancelRefund"),


    店铺订单列表("mlsMall/storeGoodsOrder/list"),
    店铺订单详情("mlsMall/storeGoodsOrder/detail"),
    店铺退货订单列表("mlsMall/storeOrderRefund/list"),
    店铺退货单详情("mlsMall/storeOrderRefund/detail"),
    店铺确认收货("mlsMall/storeGoodsOrder/sendGoods"),
    店铺退货订单操作("mlsMall/storeOrderRefund/operating"),





    发送验证码("mlsUser/account/sendSms"),


    客服中心列表("mlsUser/commonProblem/consumer"),

    我的银行卡("mlsUser/userBankCard/bank"),
    解绑银行卡("mlsUser/userBankCard/remove"),
    获取银行卡列表("mlsUser/bankType/bankTypeVos"),
    绑定银行卡("mlsUser/userBankCard/addBank"),
    修改用户资料背景图片("mlsUser/user/editUserBackgroundImg"),

    余额礼物币("mlsUser/userWallet/walletInfo"),
    充值接口("mlsUser/userWallet/recharge"),
    提现("mlsUser/userWallet/withdraw"),
    /**
     * The subCode value is computed only once, when the enum class is initialized. At that point
     * AppManager's app type is read, mapped through BaseEnumManager.WalletAppType.getType and
     * concatenated into the path. A later change of app type is not reflected here. If
     * AppManager.getInstance or the mapping throws during that first load, class initialization
     * fails and no constant of this enum can be used.
     */
    查询提现比例("mlsMetadata/dictData/lisSingleConfig?subCode=" + BaseEnumManager.WalletAppType.getType(AppManager.getInstance().getAppType())),
    交易记录("mlsUser/userWalletRecord/userWalletRecords"),
    /**
     * Same path as 我的礼物币交易记录; editing one leaves the other unchanged.
     */
    礼物币交易记录("mlsUser/userGiftCoinRecord/record"),
    我的礼物币("mlsUser/userGiftCoinRecord/amount"),
    我的礼物币列表("mlsMetadata/dictGiftCoin/gift"),
    礼物币列表("mlsMetadata/dictGiftCoin/giftCoins"),
    我的礼物币交易记录("mlsUser/userGiftCoinRecord/record"),
    我的礼物币充值("mlsUser/userGiftCoinRecord/recharge"),

    推荐邀请码("mlsUser/user/invitationCode"),
    获取邀请我的人的信息("mlsUser/user/invitation"),
    填写邀请人邀请码("mlsUser/user/addInvitation"),

    //商品优惠券列表
    店铺端_商品优惠券列表("mlsMall/storeCoupon/storeCouponList"),
    //商品管理
    店铺端_商品管理列表("mlsMall/storeGoods/list"),

    品牌商_商品管理列表("mlsMall/businessGoods/list"),
    //本地生活券
    店铺端_生活券列表("mlsMall/life/lift"),
    //员工管理
    获取员工管理("mlsUser/employee/list"),
    /**
     * This path ends with a slash, so text appended to getUrl's result becomes a further path
     * segment. The following end the same way: 视频草稿, 本地生活券订单详情, 本地生活券订单评价列表, the 活动应答 entries
     * whose paths end in a slash, 获取商品活动商品秒杀限时抢购列表接口 and 获取商圈详细信息.
     */
    是否设置佣金商品("mlsMall/life/commission/"),
    添加本地生活券("mlsMall/life/add"),
    //员工佣金
    员工邀请人数和信息("mlsUser/employee/invitations"),
    获取员工佣金收益("mlsUser/employee/income"),

    //个人中心
    个人中心资料获取("mlsUser/user/userBasicInfo"),
    个人中心资料编辑("mlsUser/user/edit"),
    获取平台优惠券("mlsMall/userCoupon/platformCoupon"),
    获取品牌商优惠券("mlsMall/userCoupon/brandCoupon"),
    获取店铺优惠券("mlsMall/userCoupon/shopCoupon"),
    领取优惠券("/mlsMall/coupon/receiveCoupon"),

    限时抢购时间段("mlsMall/mallGoods/listSecKillTime"),
    限时抢购商品列表("mlsMall/mallGoods/listSecKillGoods"),
    商家商品列表列表("mlsMall/mallGoods/list"),
    生活券列表("mlsMall/mallStore/listLifeCoupon"),

    /**
     * 单个商品评论列表 carries this same path, and 多个评论总数 matches 单个商品评论分组数量.
     */
    单个商品评论("mlsMall/goodsComment/list"),
    多个评论总数("mlsMall/goodsComment/scoreGroup"),
    单个商品评论列表("mlsMall/goodsComment/list"),
    店铺商品详情("mlsMall/storeGoods/goodsDetail"),


    直播商品秒杀("mlsMall/businessSeckillGoods/seckillGoodsList"),
    商品优惠券列表("mlsMall/businessCoupon/businessCouponList"),
    品牌商生活券列表("mlsMall/businessLifeCoupon/list"),


    /**
     * 关注取消关注 below uses the identical path, so either name reaches the same endpoint.
     */
    关注_取消关注("mlsUser/userAttention/attentionUser"),


    发布动态选择商品("mlsMedia/dynamicGoods/list"),


    直播秒杀商品列表("mlsMedia/dynamicGoods/businessSkillGoodsList"),


    用户主页图文("mlsMedia/dynamicArticle/listUserArticles"),
    用户首页("mlsUser/user/userIndex"),
    用户主页视频("mlsMedia/dynamicVideo/listUserVideos"),
    关注取消关注("mlsUser/userAttention/attentionUser"),
    视频草稿("mlsMedia/dynamicVideo/draftUserVideos/"),
    批量删除("mlsMall/shopCart/delete"),
    购物车列表("mlsMall/shopCart/list"),
    加减购买数量("mlsMall/shopCart/modifyBuyCount"),
    单个商品评论分组数量("mlsMall/goodsComment/scoreGroup"),

    推荐关注列表("mlsUser/userAttention/listRecommendUser"),

    搜索生活券("mlsMall/mallStore/searchLifeCoupon"),
    投资金额列表("mlsMetadata/investAmount/list"),
    推荐品牌商列表("mlsUser/userBusinessInfo/recommendList"),
    品牌商详情("mlsUser/userBusinessInfo/detail"),

    根据id获取品牌商信息("mlsUser/business/info"),
    直播中品牌商("mlsUser/userBusinessInfo/liveList"),
    检查更新("mlsPlatform/common/versionCheck"),
    用户收藏与取消收藏("mlsUser/userCollect/collectOrCancel"),
    视频详情("mlsMedia/dynamicVideo/detail"),
    活动("mlsUser/business/info/activity"),

    获取用户剩余直播流量("mlsMetadata/dictFlowMeal/flow"),
    购买流量套餐("mlsMetadata/dictFlowMeal/buy"),

    /**
     * Shares the dictFlowMeal prefix with the two entries above but adds no sub-path, so its URL
     * ends at dictFlowMeal itself.
     */
    获取直播套餐数据("mlsMetadata/dictFlowMeal"),


    评论列表("mlsMedia/dynamicComment/listComment"),
    发布评论("mlsMedia/dynamicComment/publishComment"),
    发布回复("mlsMedia/dynamicComment/publishCommentReply"),
    评论点赞("mlsMedia/dynamicPraise/commentPraise"),
    评论回复列表("mlsMedia/dynamicComment/listCommentReplies"),


    上传多图("mlsPlatform/common/multiUpload"),
    上传单图("mlsPlatform/common/fileUpload"),
    查询用户的星推官申请状态("mlsUser/userBrandMarketApplyRecord/getUserBrandMarketApplyStatus"),
    星推官个人汇总("mlsUser/userBrandMarketApplyRecord/collect"),
    获取申请资料("mlsUser/userBrandMarketApplyRecord/information"),
    申请成为星推官("mlsUser/userBrandMarketApplyRecord/applyBrandMarketRecord"),
    获取星推官结算收益("mlsUser/userBrandMarketApplyRecord/income"),
    获取星推官待结算收益("mlsUser/userBrandMarketApplyRecord/pending"),
    推广订单明细("mlsUser/userBrandMarketApplyRecord/orderDetail"),
    获取直播数据("mlsUser/userGoods/liveData"),
    获取我的商品库("mlsUser/userGoods/library"),
    将商品添加到我的商品库("mlsUser/userGoods/addUserGoods"),
    获取推广大厅商品("mlsMedia/promoteGoods/list"),
    本地生活券订单("mlsMall/lifeOrder/listBody"),
    本地生活券订单详情("mlsMall/lifeOrder/detail/"),
    本地生活券订单评价列表("mlsMall/lifeComment/get/"),
    核销生活券("mlsMall/lifeOrder/verification"),
    获取我的收藏列表("mlsUser/userCollect/myCollects"),
    活动应答直播商品秒杀("mlsMall/seckillRecord/"),
    活动应答商品优惠券接口("mlsMall/seckillRecord/coupon/"),
    活动应答本地生活券接口("mlsMall/seckillRecord/life/"),
    活动应答获取直播秒杀商品规格("mlsMall/seckillRecord/specification"),
    活动应答直播商品秒杀接受忽略接口("mlsMall/seckillRecord/accept/"),
    活动应答活动商品优惠券接受忽略接口("mlsMall/seckillRecord/goodsAccept/"),
    活动应答活本地生活券接受忽略接口("mlsMall/seckillRecord/lifeAccept/"),
    获取商品活动商品秒杀限时抢购列表接口("mlsMall/spike/limited/"),
    获取品牌商下所属直营店_加盟店("mlsUser/business/info/shops"),
    获取说明信息("mlsMetadata/notice/description"),
    获取所有商圈信息("mlsMall/businessDistrict"),
    获取商圈详细信息("mlsMall/businessDistrict/gift/"),
    获取预约大礼包记录("mlsMall/giftUserRecord/reservation"),
    核销大礼包记录("mlsMall/giftUserRecord/record"),
    申请商圈礼包("mlsMall/businessDistrict/add"),
    发布直播("mlsMedia/live/live"),
    我的直播列表("mlsMedia/live/myLiveList"),
    首页直播热门("mlsMedia/dynamicVideo/hotLiveList"),
    首页直播关注("mlsMedia/dynamicVideo/attentionLiveList"),
    直播商品袋("mlsMedia/live/commodity"),
    直播设置秒杀设置主推("mlsMedia/live/featured"),
    直播关闭("mlsMedia/live/closeLive"),
    上报直播数据("mlsUser/userLiveBroadcastRecord/recieveUserLiveBroadcast"),
    获取用户直播结束数据("mlsUser/userLiveBroadcastRecord/liveRecord"),
    获取礼物列表("mlsUser/giftManager/giftList"),
    赠送礼物("mlsMetadata/giftLive/giveGif"),
    获取用户的礼物币("mlsMetadata/dictGiftCoin/giftCoin"),
    获取直播礼物币排行榜("mlsMetadata/giftLive/gif"),
    获取违规项列表("mlsMetadata/violations/violationsList"),
    举报("mlsMedia/live/reportViolation"),
    优惠卷详情("mlsMall/homeLifeCoupon/detail"),
    优惠卷评论("mlsMall/storeCoupon/reviews"),
    适合门店("mlsMall/mallStore/listLifeCouponCanUseStore"),
    购买优惠卷("mlsMall/userLifeOrder/buy"),
    所有大礼包列表("mlsMall/userGift/list"),
    省市区数据("mlsMetadata/administrativeArea/adminstrativeList"),
    视频音乐列表("mlsMetadata/music/list"),
    校验品牌商码("mlsUser/userBusinessApplyRecord/validCommerciaCode"),
    获取生活一级分类信息("mlsMetadata/commonCategory/classification"),

    /**
     * This lone semicolon ends the constant list. New entries go before it, each followed by a
     * comma, and a constructor argument is required for each one.
     */
    ;

    /**
     * Set only by the constructor and read only by getUrl. With no getter, code outside the enum
     * sees a path only as part of a full URL.
     */
    private String apiName;

    private ApiConstants(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Builds the URL on every call rather than storing it, so a base URL switched in SystemApi at
     * runtime takes effect on the next call. For 用户登录 the result is the base followed directly by
     * mlsUser/login.
     */
    public String getUrl() {
        return SystemApi.getBaseUrl() + apiName;
    }


}
