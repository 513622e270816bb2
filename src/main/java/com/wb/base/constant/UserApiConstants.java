/*
 * Lists member-side server endpoints as enum constants, each carrying a path relative to the API
 * base. getUrl joins SystemApi.getBaseUrl() with that path at call time, so the api.base.url
 * system property redirects every endpoint without any change to the constants. One constant's
 * path is computed from AppManager while the enum class initializes, so its value is fixed from
 * the first time any constant is used.
 */
package com.wb.base.constant;

import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

/**
 * 会员端接口
 */
public enum UserApiConstants {
    /**
     * These paths carry no leading slash because getUrl places them straight after a base that
     * ends in '/'.
     */
    搜索用户("mlsUser/userHome/searchUser"),
    店铺搜索("mlsUser/userStoreInfo/searchStore"),
    编辑收货地址("mlsUser/userReceiveAddress/editAddress"),//添加编辑
    收货地址列表("mlsUser/userReceiveAddress/getDefaultAddress"),
    获取指定收货地址("mlsUser/userReceiveAddress/getSpecifiedAddress"),//获取指定收货地址
    删除地址("mlsUser/userReceiveAddress/removeAddress"),//删除地址
    设置默认地址("mlsUser/userReceiveAddress/setDefault"),//设置默认地址

    /**
     * h5商城页面接口
     */
    商城商品列表("mlsMall/mallGoods/list"),//商城产品列表
    商品详情("mlsMall/mallGoods/detail"),//商品详情
    添加购物车("mlsMall/shopCart/add"),//添加购物车
    根据类型查询列表("mlsMetadata/commonCategory/listGroupCate"),//获取查询条件接口

    获取店铺公开资料("mlsUser/userStoreInfo/storeBasicInfo"),//获取店铺公开资料

    取消支付("mlsMall/userGoodsOrder/cancelPay"),//取消支付
    用户创建商品订单("mlsMall/userGoodsOrder/createOrder"),
    支付商品订单("mlsMall/userGoodsOrder/payOrder"),
    商城商品优惠券列表("mlsMall/coupon/listMallCoupon"),
    订单列表("mlsMall/userGoodsOrder/list"),//获取订单列表
    订单详情("mlsMall/userGoodsOrder/detail"),//获取订单详情
    退货单列表("mlsMall/userOrderRefund/list"),//退货单列表
    退货单详情("mlsMall/userOrderRefund/detail"),//退货单详情
    退货原因("mlsMetadata/common/reason"),//退货原因
    申请订单退款("mlsMall/userOrderRefund/applyOrderRefund"),//申请订单退款
    评价商品("mlsMall/userGoodsOrder/commentOrder"),//评价商品
    商品评价获取("mlsMall/storeOrderRefund/productReview"),//商品评价获取
    确认收货("mlsMall/userGoodsOrder/confirmReceipt"),//确认收货
    取消退货("mlsMall/userOrderRefund/cancelRefund"),//取消退货

    /**
     * 流量控制台商城接口
     */
    //店铺订单管理
    店铺订单列表("mlsMall/storeGoodsOrder/list"),
    /**
     * Store-side order calls use the storeGoodsOrder and storeOrderRefund paths, next to the
     * user-side userGoodsOrder and userOrderRefund paths above.
     */
    店铺订单详情("mlsMall/storeGoodsOrder/detail"),
    店铺退货订单列表("mlsMall/storeOrderRefund/list"),
    店铺退货单详情("mlsMall/storeOrderRefund/detail"),
    店铺确认收货("mlsMall/storeGoodsOrder/sendGoods"),
    店铺退货订单操作("mlsMall/storeOrderRefund/operating"),


    /**
     * 发送验证码
     */
    发送验证码("mlsUser/account/sendSms"),
    /**
     * 智能客服列表
     */
    客服中心列表("mlsUser/commonProblem/consumer"),
    /**
     * 我的银行卡
     */
    我的银行卡("mlsUser/userBankCard/bank"),
    解绑银行卡("mlsUser/userBankCard/remove"),
    获取银行卡列表("mlsUser/bankType/bankTypeVos"),
    绑定银行卡("mlsUser/userBankCard/addBank"),
    /**
     * 编辑资料---背景图片
     */
    修改用户资料背景图片("mlsUser/user/editUserBackgroundImg"),
    /**
     * 我的钱包 -- 余额礼物币
     */
    余额礼物币("mlsUser/userWallet/walletInfo"),
    充值接口("mlsUser/userWallet/recharge"),
    提现("mlsUser/userWallet/withdraw"),
    /**
     * The subCode value is built while the enum class initializes:
     * AppManager.getInstance().getAppType() is passed to BaseEnumManager.WalletAppType.getType,
     * and the result is concatenated into the path. It is computed only once, so a later change of
     * app type leaves this URL unchanged. An exception thrown there fails initialization of the
     * whole enum, and every constant becomes unusable.
     */
    查询提现比例("mlsMetadata/dictData/lisSingleConfig?subCode=" + BaseEnumManager.WalletAppType.getType(AppManager.getInstance().getAppType())),
    交易记录("mlsUser/userWalletRecord/userWalletRecords"),

    /**
     * The gift-coin calls are split between mlsUser (amount, record, recharge) and mlsMetadata
     * (the gift list).
     */
    我的礼物币("mlsUser/userGiftCoinRecord/amount"),
    我的礼物币列表("mlsMetadata/dictGiftCoin/gift"),
    我的礼物币交易记录("mlsUser/userGiftCoinRecord/record"),
    我的礼物币充值("mlsUser/userGiftCoinRecord/recharge"),

    /**
     * 推荐奖励-------邀请码
     */
    推荐邀请码("mlsUser/user/invitationCode"),
    获取邀请我的人的信息("mlsUser/user/invitation"),
    填写邀请人邀请码("mlsUser/user/addInvitation"),

    /**
     * 店铺端 优惠券与商品管理
     */
    店铺端_商品优惠券列表("mlsMall/storeCoupon/storeCouponList"),
    店铺端_商品管理列表("mlsMall/storeGoods/list"),

    /**
     * 店铺端 生活券
     */
    店铺端_生活券列表("mlsMall/life/lift"),

    /**
     * 设置佣金
     */
    是否设置佣金商品("mlsMall/life/commission/"),

    /**
     * 添加本地生活券
     */
    添加本地生活券("mlsMall/life/add"),

    /**
     * 个人中心-编辑资料/获取资料
     */
    个人中心资料获取("mlsUser/user/userBasicInfo"),
    个人中心资料编辑("mlsUser/user/edit"),

    /**
     * 领券中心
     */
    获取平台优惠券("mlsMall/userCoupon/platformCoupon"),
    获取品牌商优惠券("mlsMall/userCoupon/brandCoupon"),
    获取店铺优惠券("mlsMall/userCoupon/shopCoupon"),
    领取优惠券("/mlsMall/coupon/receiveCoupon"),

    /**
     * 个人中心，店铺中心
     */
    限时抢购时间段("mlsMall/mallGoods/listSecKillTime"),
    限时抢购商品列表("mlsMall/mallGoods/listSecKillGoods"),
    /**
     * This has the same path as 商城商品列表, so both constants resolve to one URL.
     */
    商家商品列表列表("mlsMall/mallGoods/list"),
    生活券列表("mlsMall/mallStore/listLifeCoupon"),
    单个商品评论("mlsMall/goodsComment/list"),
    /**
     * This has the same path as 单个商品评论分组数量 further down.
     */
    多个评论总数("mlsMall/goodsComment/scoreGroup"),
    /**
     * This has the same path as 单个商品评论 above.
     */
    单个商品评论列表("mlsMall/goodsComment/list"),
    店铺商品详情("mlsMall/storeGoods/goodsDetail"),
    直播商品秒杀("mlsMall/businessSeckillGoods/seckillGoodsList"),
    商品优惠券列表("mlsMall/businessCoupon/businessCouponList"),

    /**
     * 品牌商生活券列表
     */
    品牌商生活券列表("mlsMall/businessLifeCoupon/list"),

    /**
     * 关注-取消关注
     */
    关注_取消关注("mlsUser/userAttention/attentionUser"),

    /**
     * 我要发布之选择选择商品
     */
    发布动态选择商品("mlsMedia/dynamicGoods/list"),

    /**
     * 用户主页(图文)
     */
    用户主页图文("mlsMedia/dynamicArticle/listUserArticles"),
    /**
     * 用户首页
     */
    用户首页("mlsUser/user/userIndex"),
    /**
     * 用户主页(视频)
     */
    用户主页视频("mlsMedia/dynamicVideo/listUserVideos"),


    /**
     * 批量删除
     */
    批量删除("mlsMall/shopCart/delete"),

    /**
     * 购物车列表
     */
    购物车列表("mlsMall/shopCart/list"),

    /**
     * 加减购买数量
     */
    加减购买数量("mlsMall/shopCart/modifyBuyCount"),
    /**
     * 点击评论分组上的数量，查询对应的列表
     */
    单个商品评论分组数量("mlsMall/goodsComment/scoreGroup"),
    /**
     * 推荐关注列表
     */
    推荐关注列表("mlsUser/userAttention/listRecommendUser"),
    /**
     * 搜索生活券
     */
    搜索生活券("mlsMall/mallStore/searchLifeCoupon"),

    /**
     * 投资金额列表
     */
    投资金额列表("mlsMetadata/investAmount/list"),

    /**
     * 推荐品牌商列表
     */
    推荐品牌商列表("mlsUser/userBusinessInfo/recommendList"),

    /**
     * 品牌商详情
     */
    品牌商详情("mlsUser/userBusinessInfo/detail"),

    /**
     * 直播中品牌商主播列表
     */
    直播中品牌商("mlsUser/userBusinessInfo/liveList"),

    /**
     * 检查更新
     */
    检查更新("mlsPlatform/common/versionCheck"),
    /**
     * 用户收藏与取消收藏
     */
    用户收藏与取消收藏("mlsUser/userCollect/collectOrCancel"),
    /**
     * 评论列表
     */
    评论列表("mlsMedia/dynamicComment/listComment"),
    /**
     * 发布评论
     */
    发布评论("mlsMedia/dynamicComment/publishComment"),
    /**
     * 发布回复
     */
    发布回复("mlsMedia/dynamicComment/publishCommentReply"),
    /**
     * 评论点赞
     */
    评论点赞("mlsMedia/dynamicPraise/commentPraise"),
    /**
     * 评论回复列表
     */
    评论回复列表("mlsMedia/dynamicComment/listCommentReplies"),
    /**
     * 上传多图
     */
    上传多图("mlsPlatform/common/multiUpload"),
    /**
     * 上传单图
     */
    上传单图("mlsPlatform/common/fileUpload"),

    /**
     * The 星推官 calls from here to 推广订单明细 all sit under mlsUser/userBrandMarketApplyRecord.
     */
    查询用户的星推官申请状态("mlsUser/userBrandMarketApplyRecord/getUserBrandMarketApplyStatus"),

    星推官个人汇总("mlsUser/userBrandMarketApplyRecord/collect"),

    获取申请资料("mlsUser/userBrandMarketApplyRecord/information"),

    申请成为星推官("mlsUser/userBrandMarketApplyRecord/applyBrandMarketRecord"),

    获取星推官结算收益("mlsUser/userBrandMarketApplyRecord/income"),
    获取星推官待结算收益("mlsUser/userBrandMarketApplyRecord/pending"),
    推广订单明细("mlsUser/userBrandMarketApplyRecord/orderDetail"),

    /**
     * 直播数据
     */
    获取直播数据("mlsUser/userGoods/liveData"),


    /**
     * 我的商品库
     */
    获取我的商品库("mlsUser/userGoods/library"),
    /**
     * 将商品添加到我的商品库
     */
    将商品添加到我的商品库("mlsUser/userGoods/addUserGoods"),
    /**
     * 获取推广大厅商品
     */
    获取推广大厅商品("mlsMedia/promoteGoods/list"),

    /**
     * 本地生活券订单列表
     */
    本地生活券订单("mlsMall/lifeOrder/listBody"),
    /**
     * This path and the next end in '/', as 是否设置佣金商品 does, so getUrl returns a URL ending in a
     * slash onto which a further path segment can be joined.
     */
    本地生活券订单详情("mlsMall/lifeOrder/detail/"),
    本地生活券订单评价列表("mlsMall/lifeComment/get/"),
    核销生活券("mlsMall/lifeOrder/verification"),
    /**
     * The semicolon closes the constant list, which Java requires before the field and constructor
     * that follow.
     */
    获取我的收藏列表("mlsUser/userCollect/myCollects");


    /**
     * Holds the relative path for this constant; it is assigned once in the constructor and
     * afterwards only read by getUrl.
     */
    private String apiName;

    /**
     * Enum constructors are implicitly private, so the constants listed above are the only
     * instances.
     */
    UserApiConstants(String name) {
        apiName = name;
    }

    /**
     * With api.base.url unset, 搜索用户.getUrl() returns API_PRO_HOST followed by
     * mlsUser/userHome/searchUser. With the property set, its value takes the place of
     * API_PRO_HOST. Nothing is cached, so each call rebuilds the string.
     */
    public String getUrl() {
        return SystemApi.getBaseUrl() + apiName;
    }
}
