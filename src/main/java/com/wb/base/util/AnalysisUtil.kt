/*
 * Holds the Umeng event keys used across the app and one method that reports an event with common
 * attributes attached. reportData writes the channel, app version name, OS version, device model
 * and, when available, the user's nickname into the params map. It then passes the map to
 * MobclickAgent.onEvent with the app context. Any exception is caught and logged, so reporting
 * never throws to the caller.
 */
package com.wb.base.util

import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent

import function.BaseAppContext
import function.utils.AppUtils
import function.utils.DeviceUtils

import java.util.HashMap

object AnalysisUtil {
    /**
     * Only the string values reach Umeng, not the constant names, and the values keep their exact
     * case; for example EVENT_ID_SUPER_SALE sends "Super_sale" and EVENT_ID_SEND_FOLLOW_PIC sends
     * "follow_pic".
     */
    const val EVENT_ID_BANNER_TOP = "banner_top"//APP首页银广告上
    const val EVENT_ID_APPLY_ENTER = "apply_enter"//进入申请试用区
    const val EVENT_ID_GIFT_ENTER = "gift_enter"//进入精品赠送区
    const val EVENT_ID_GIFT_MORE = "gift_more"//精品赠送更多
    const val EVENT_ID_BANNER_MIDDLE_BELOW = "banner_middle_below"//APP首页中间广告下

    const val EVENT_ID_BRAND = "brand"//品牌专区
    const val EVENT_ID_BRAND_HOMEPAGE = "brand_homepage"//品牌首页
    const val EVENT_ID_BRAND_CLASSIFY = "brand_classify"//品牌分类
    const val EVENT_ID_FOLLOW_BRAND = "follow_brand"//品牌专区关注品牌 品牌专区关注品牌
    const val EVENT_ID_BRAND_SEARCH = "brand_search"//品牌专区 搜索品牌
    const val EVENT_ID_BRAND_BANNER = "brand_banner"//品牌专区 品牌首屏广告
    const val EVENT_ID_BRANDHOME_TEL = "brandhome_tel"//品牌主页点击电话
    const val EVENT_ID_BRANDHOME_FOLLOW = "brandhome_follow"//品牌主页点击关注

    const val EVENT_ID_SUPER_SALE = "Super_sale"//超值特卖
    const val EVENT_ID_SUPER_SALE_MORE = "super_sale_more"//超值特卖-更多

    const val EVENT_ID_BROWSE_PIC = "browse_pic"//浏览图片

    const val EVENT_ID_SEND_FOLLOW_PIC = "follow_pic"//推荐图片关注按钮
    const val EVENT_ID_SEND_FOLLOW_VIDEO = "follow_video"//推荐视频关注按钮
    const val EVENT_ID_LIVE_FOLLOW = "follow_live"//直播返回关注按钮
    const val EVENT_ID_ENTER_LIVE_ROOM = "get_room"//进入直播间
    const val EVENT_ID_SEND_LIVE_MSG = "send_live_discuss"//发送直播讨论
    const val EVENT_ID_SEND_PIC_DISCUSS = "send_pic_discuss"//发送图片讨论数
    const val EVENT_ID_SEND_VIDEO_DISCUSS = "send_video_discuss"//发送视频讨论数

    const val EVENT_ID_SHOP_APPRAISE = "shop_appraise"//店铺推荐数
    const val EVENT_ID_SHOP_REPLY = "shop_reply"//店铺评论数
    const val EVENT_ID_VIDEO_THUMBS_UP = "video_thumbs_up"//短视频点赞数

    const val EVENT_ID_RELEASE_ALL = "release_all"//发布

    const val EVENT_ID_RELEASE_VIDEO = "release_video"//发布视频
    const val EVENT_ID_RELEASE_VIDEO_CONFIRM = "release_video_confirm"//确定发布视频

    const val EVENT_ID_RELEASE_PIC = "release_pic"//发布图片
    const val EVENT_ID_RELEASE_PIC_CONFIRM = "release_pic_confirm"//确定发布图片

    const val EVENT_ID_PUBLISH_LIVE = "release_live"//发布直播间
    const val EVENT_ID_CONFIRM_PUBLISH_LIVE = "release_live_confirm"//确定发布直播间
    const val EVENT_ID_VIEW_VIDEO = "view_video"//视频播放量
    const val EVENT_ID_LIVE_LIKE = "live_thumbs_up"//直播点赞

    const val EVENT_ID_local_life_classify = "local_life_classify"//本地生活主页-分类点击数

    const val EVENT_ID_LOCAL_LIFE_SEARCH = "Local_life_search"//搜索给后台传参

    const val EVENT_ID_HOME_PAGE = "home_page"//推荐 品牌 直播移入
    const val EVENT_ID_SHOP_COLLECT = "shop_collect"//店铺收藏

    const val EVENT_ID_PIC_THUMBS_UP = "pic_thumbs_up"//图片点赞


    @JvmOverloads
    fun reportData(eventId: String, params: HashMap<String, String> = HashMap()) {
        try {
            // The caller's own map is modified. These fixed keys replace any values the caller
            // already put under the same names.
            params["channel"] = CommonUtil.getChannel()
            params["versionName"] = AppUtils.getVersionName(BaseAppContext.getInstance())
            params["systemVersion"] = DeviceUtils.getSystemVersion()
            params["deviceName"] = DeviceUtils.getSystemModel()
            // 仅在已登录且有昵称时上报用户名
            BaseAppContext.getInstance()?.appPref?.userInfo1?.nickName?.let { params["userName"] = it }
            MobclickAgent.onEvent(BaseAppContext.getInstance(), eventId, params)
        } catch (e: Exception) {
            // If the exception has no message, Kotlin's toString on null logs the text "null".
            Logger.e(e.message.toString())
        }
    }
}
