/*
 * Holds relative request paths for the consumer-side server, plus two helpers that turn a path
 * into a full URL by prefixing a base read from SystemApi. The base is read on each call and
 * nothing is cached, so whatever base SystemApi returns at that moment is used. Callers pass one
 * of the path constants as the action argument. Several constants carry the same path string under
 * different names, and the two keys at the top are not paths at all.
 */
package com.wb.base.constant;

public class ApiConstant {
    /**
     * Joins the base URL and the action by plain concatenation with no separator added. For
     * LOGIN_USER the result is the base string followed directly by consumer/online/login, so any
     * slash between the two has to come from the base value.
     */
    public static String getUrl(String action) {
        return SystemApi.getBaseUrl() + action;
    }

    /**
     * Joins the action the same way as getUrl, but against the merchant base from SystemApi. The
     * same action string therefore yields a different full URL whenever the two bases differ.
     */
    public static String getMerchantBaseUrl(String action) {
        return SystemApi.getMerchantBaseUrl() + action;
    }

    /**
     * Unlike every other constant in this class, these two are not request paths; they are plain
     * key strings, and passing them to getUrl would just build a URL ending in data or list.
     */
    public static final String DATA = "data";
    public static final String LIST = "list";

    /**
     * Each path from here on is relative, with no leading slash. It becomes a full URL only once
     * passed to getUrl or getMerchantBaseUrl.
     */
    public static final String LOGIN_USER = "consumer/online/login";
    public static final String SEND_COND = "consumer/online/sendSms";
    public static final String GET_USER_INFO = "consumer/user/getUserInfo";
    public static final String MODIFY_USER_INFO = "consumer/user/addUserAudit";
    public static final String STAR_STATUS = "consumer/anchor/get/apply/status";//主播申请状态
    public static final String USER_SIGN_IM = "online/media/im/userSign";//IM用户签名
    public static final String GET_TAG_LIST = "tags/tagsList";//标签列表
    public static final String STREAM_STATE = "live/streamState";//进入直播间查询主播直播得状态
    public static final String LIVE_INFO = "live/getOpenInfoById";//获取直播信息
    public static final String LIVE_SHARE = "heat/live/saveLiveShare";//提交直播分享
    public static final String LIVE_HEART_LIVER = "live/heartBeat";//主播上报心跳
    public static final String LIVE_HEART_USER = "live/receiveLiveData";//观众上报心跳
    public static final String LIVE_CLOSE = "online/media/live/close";//关闭直播间
    public static final String PUBLISH_lIVE = "online/media/live/open";//开启直播
    public static final String GIFT_LIST = "live/getGiftList";//直播间礼物列表
    /**
     * Holds the same path as ATTENTION further down. The two are separate constants, so editing
     * one leaves the other pointing at the old path.
     */
    public static final String FOLLOW_LIVE = "heat/follow/followUser";//关注直播间
    public static final String SEND_GIFT = "live/addGiftRecord";//提交礼物信息
    public static final String MUTE_USER = "live/liveMute";//禁言用户
    public static final String MUTE_USER_LIST = "live/listMuteUser";//禁言用户列表
    public static final String DELETE_BLOCK_WORD = "live/removeBlockWord";//移出屏蔽词
    public static final String BLOCK_WORD_LIST = "live/listBlockWord";//屏蔽词库
    public static final String ADD_BLOCK_WORD = "live/addBlockWord";//新增屏蔽词
    public static final String MUTE_LIST = "live/liveEnumMute";//禁言信息
    public static final String UN_MUTE = "live/liveCancelMute";//取消禁言
    public static final String REPORT_DATA = "live/liveEnumReport";//举报信息
    public static final String LIVE_REPORT = "live/liveReport";//举报用户
    public static final String HOME_LIVE_USER = "live/liveUser";//返回直播用户
    public static final String HOME_ATTENTION_LIVING = "live/followActiveLive";

    public static final String COMPANY_INFORMAITON = "user/company/saveInformation";//企业入驻
    public static final String BRAND_INFORMATION = "user/brand/saveInformation";//品牌商入驻
    /**
     * Same path as GOODS_MANAGER_CLASSIFY below; the two are separate constants and must be
     * changed together if both should follow.
     */
    public static final String GET_CATEGORY_LIST= "common/selectCategoryList";//品牌商分类
    public static final String INFORMATION_STATU = "user/information/status";//用户认证状态
    public static final String DELETE_USER_HOME_VIDEO = "media/video/deleteVideo";
    public static final String DYNAMIC_DELETE = "media/dynamic/deleteDynamic";//删除动态
    /**
     * Shares its path with VIDEO_DETAIL and DYNAMIC_DETAIL_V12. Likewise, DYNAMIC_DELETE above has
     * the same value as DYNAMIC_DELETE_V12.
     */
    public static final String DYNAMIC_DETAIL = "media/dynamic/dynamicDetail";//查询详情
    public static final String DYNAMIC_PUBLISH = "media/dynamic/publishArticle";//发表或编辑图文
    public static final String PUBLISH_VIDEO = "media/dynamic/publishVideo";//发表或编辑视频
    public static final String USER_HOME_VIDEO_LIST = "media/dynamic/userVideo";//视频号
    public static final String DYNAMIC_LIST = "media/dynamic/userArticle";//图文号
    public static final String STORE_LIST = "stores/queryStores";//查询店铺
    public static final String USER_HOME = "user/userIndex";//用户主页
    public static final String GET_OSSTOKEN = "online/oss/getOssToken";
    public static final String APP_UPDATE = "consumer/version/appUpdate";//检查更新
    public static final String GOODS_MANAGER_CLASSIFY = "common/selectCategoryList";//商品分类
    public static final String GOODS_MANAGER_LIST = "goods/list";//商品管理列表
    public static final String GOODS_MANAGER_DETAIL = "goods/details";//商品详情
    public static final String USER_BASIC_INFO = "user/userBasicInfo";
    public static final String UPDATE_USRINFO = "user/updateUserInfo";//用户信息
    public static final String SEARCH_BRAND_INFORMATION = "user/searchBrandInfo";//企业信息搜索查询
    public static final String SEARCH_COMPANY_INFORMAITON = "user/searchBrandCompany";//企业查询接口
    public static final String LIVE_AUDI_INFO = "live/liveBaseUserInfo";//音视频播放页面用户基本信息
    public static final String LIFE_ORDER_CONTINUE_TO_PAY = "order/virtualOrder/continuePay";//继续付款
    public static final String LIFE_ORDER_DETAIL = "order/virtualOrder/userOrderDetail";//生活券详情
    public static final String LIFE_ORDER_LIST = "order/virtualOrder/orderList";//生活券列表
    public static final String USER_COUPON_DETAIL = "order/orderVerification/getGoodNoDetail";//生活券核销详情
    public static final String USER_COUPON_LIST = "order/orderVerification/getCouponPageList";//生活券核销页面
    public static final String MESSAGE_NUM = "message/getMsgReadNumByUser";//查询消息已读未读信息数量接口
    public static final String MESSAGE_LIST = "message/getMessages";
    public static final String MESSAGE_SYSTEM = "message/getSysMsg";
    public static final String MESSAGE_COMMENT = "message/getCommentMsg";
    public static final String MESSAGE_PRISE = "message/getPraiseMsg";
    public static final String MESSAGE_NEW_ATTENTION = "message/getFollowMsg";
    public static final String FANS_LIST = "heat/follow/getFollower";
    public static final String CITY_POSITIONING = "platform/store/area/positioning";//返回城市定位
    public static final String RECOMMEND_SHOP_BY_LOCATION = "platform/consumer/store/getStoreByPosition";//根据定位返回推荐店铺及商品


    //首页接口
    public final static String HOME_RECOMMEND_VIDEO_LIST = "media/dynamic/listRecommendDynamic";//首页推荐视频
    public final static String HOME_LIVE_HOT = "media/live/hotLiveList";//首页热门直播接口
    public final static String HOME_ATTENTION = "media/dynamic/listFollowDynamic";//首页关注
    public final static String HOME_RECOMMEND_AD_LIST = "media/advertise/advertiseSpaceRecordById";//主页轮播广告

    //个人中心代码模块
    public final static String CANCEL_PAYMENT = "order/virtualOrder/closeOrder";//关闭订单
    public final static String IS_LIMIT_USER = "consumer/limit/isLimitUser";//判断是否被限制登录
    public final static String COLLECT_LIST = "consumer/favorite/listUserFavorites";//收藏列表
    public final static String CANCEL_COLLECT = "consumer/favorite/cancelFavorite";//取消收藏
    public final static String FEED_BACK = "consumer/feedback/add";//意见反馈

    /**
     * ATTENTION and FOLLOW_LIVE resolve to one endpoint, so a follow request behaves the same
     * whichever name the caller uses.
     */
    public final static String ATTENTION = "heat/follow/followUser";//关注
    public final static String ATTENTION_LIST = "heat/follow/getFollowList";//关注列表
    public final static String HAS_ATTENTION = "heat/follow/userFollowType";//是否关注

    public final static String SHARE = "heat/share/dynamicShare";//分享接口

    public final static String VIDEO_DETAIL = "media/dynamic/dynamicDetail";//视频详情
    public final static String DYNAMIC_EDIT = "dynamic/editDynamic";//编辑动态

    public final static String MAIN_INDEX_LIST = "index/list";//主页面显示

    /**
     * Same path as SHORT_VIDEO_PRISE_V12, and VIDEO_COMMEND_LIST matches VIDEO_COMMEND_LIST_V12,
     * so the V12 names add no distinct endpoint.
     */
    public final static String SHORT_VIDEO_PRISE = "heat/praise/dynamicPraise";
    public final static String VIDEO_COMMEND_LIST = "heat/comment/listComment";
    public final static String VIDEO_PUBLISH_COMMENT = "heat/comment/publishComment";//发布评论
    public final static String VIDEO_PUBLISH_COMMENT_REPLY = "heat/comment/publishReply";//发布回复
    public final static String VIDEO_COMMENT_PRISE = "heat/praise/commentPraise";//评论点赞
    public final static String SHORT_VIDEO_REPLIES_LIST = "heat/comment/listCommentReplies";

    /**
     * The group from here reuses several paths already declared above under other names. Only
     * VIDEO_DETAIL_LIST, COMMENT_DETAIL and DELETE_COMMENT_OR_REPLY point at paths not seen
     * earlier in the class.
     */
    public final static String VIDEO_DETAIL_LIST = "media/dynamic/dynamicVideoList";//视频详情列表
    public final static String VIDEO_COMMEND_LIST_V12 = "heat/comment/listComment";//评论列表
    public final static String DYNAMIC_DETAIL_V12 = "media/dynamic/dynamicDetail";//动态详情
    public final static String DYNAMIC_DELETE_V12 = "media/dynamic/deleteDynamic";//删除动态
    public final static String SHORT_VIDEO_PRISE_V12 = "heat/praise/dynamicPraise";//动态点赞
    public final static String COMMENT_DETAIL = "heat/comment/detail";//评论详情
    public final static String DELETE_COMMENT_OR_REPLY = "heat/comment/delCommentOrReply";//删除评论或回复

    /**
     * Relative path with no leading slash, like the rest. getUrl gives it the same base as every
     * other constant, and it only gets the merchant base if the caller picks getMerchantBaseUrl
     * instead.
     */
    public final static String GET_ADDRESS_LIST = "area/treeList";//地址

}
