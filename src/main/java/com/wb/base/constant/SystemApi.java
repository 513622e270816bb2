/*
 * Holds the server addresses the client builds its requests from, as host constants, and the
 * getters that choose among them. Most getters return or extend the production constants directly.
 * getBaseUrl and getMerchantBaseUrl instead read the JVM system property api.base.url on every
 * call, so setting that property, even after start-up, redirects them and every URL built on
 * getBaseUrl. The page-URL builders concatenate their query parameters onto PRO_HOST.
 */
package com.wb.base.constant;

import com.sytelio.developMode.SystemApiModel;

import java.util.ArrayList;
import java.util.List;

public class SystemApi {

    /**
     * Builds a new, empty ArrayList on each call, so every caller gets its own mutable list and no
     * state is kept here.
     */
    public static List<SystemApiModel> getApiList() {
        return new ArrayList<>();
    }

    public final static int SYS_TYPE = 1;
    public final static int API_LOCAL = 0;
    public final static int API_PRO = 1;
    public final static int API_TEST = 2;
    public final static int API_DEV = 3;

    public static String API_PRO_HOST = "http://prod.example/api/";
    public static String API_DEV_HOST = "http://192.168.0.120:8088/api/";
    public static String API_TEST_HOST = "http://staging.example/api/";
    public static String API_LOCAL_HOST = "http://192.168.64.15:8007/api/";

    public static String OSS_LOCAL_HOST = "https://osssts-test.oss-cn-hangzhou.aliyuncs.com/";
    public static String OSS_TEST_HOST = "https://osssts-test.oss-cn-hangzhou.aliyuncs.com/";
    public static String OSS_PRO_HOST = "https://live-merchant.oss-cn-hangzhou.aliyuncs.com/";

    public static String MERCHANT_API_PRO_HOST = "http://prod.example/api/merchant/";
    public static String MERCHANT_API_DEV_HOST = "http://192.168.0.120:8088/api/merchant/";
    public static String MERCHANT_API_TEST_HOST = "http://staging.example/api/merchant/";


    public static String SHARE_URL_LOCAL = "http://192.168.0.120:8088/download";
    public static String SHARE_URL_TEST = "http://staging.example/download";
    public static String SHARE_URL_PRO = "http://prod.example/download";

    //本地测试--跳转h5页面地址
    public static String STAR_REQUEST_URL_LOCAL = "http://192.168.64.32:8080/enter";

    //测试h5页面地址
    public static String STAR_REQUEST_URL_TEST = "http://staging.example/enter";
    public static String STAR_REQUEST_URL_DEV = "http://192.168.0.120:8088/enter";
    public static String STAR_REQUEST_URL_PRO = "http://prod.example/enter";

    /**
     * 直播基础url
     *
     * @return
     */
    public static String getBaseUrl() {
        // The JVM system property api.base.url, when set, points the API at another server (the
        // backend stand-in on this machine); the production host stays the default.
        return System.getProperty("api.base.url", API_PRO_HOST);
    }

    public static String getMerchantBaseUrl() {
        // The property is tested on its own so that, when set, its value plus merchant/ is used; a
        // property of X/api/ gives X/api/merchant/. The value needs a trailing slash for this join
        // to form a path, and with no property the fixed MERCHANT_API_PRO_HOST is returned.
        return System.getProperty("api.base.url") != null ? getBaseUrl() + "merchant/" : MERCHANT_API_PRO_HOST;
    }

    /**
     * 后台基础url地址
     *
     * @return
     */
    public static String getHost() {
        // PRO_HOST is a compile-time constant declared further down, and the order of declaration
        // does not matter inside a method body.
        return PRO_HOST;
    }

    /**
     * 分享地址
     *
     * @return
     */
    public static String getShareUrl() {
        // The current time in milliseconds is appended as t, so two calls at least a millisecond
        // apart yield different URLs.
        return SHARE_URL_PRO + "?t=" + System.currentTimeMillis();
    }

    /**
     * 用户背包地址
     *
     * @return
     */
    public static String getUserBagUrl() {
        // The URL stops at userId=, so the caller must append the id itself.
        return PRO_HOST + "mybag?userId=";
    }

    /**
     * 用户背包-活动详情
     *
     * @param orderSn
     * @param childActiveId
     * @return
     */
    public static String getBagDetailUrl(String orderSn, String childActiveId) {
        // Arguments enter the query string through plain string concatenation, so a null argument
        // appears as the text null. childActiveId is sent as businessGiftId.
        return PRO_HOST + "mybag/detail?orderSn=" + orderSn + "&businessGiftId=" + childActiveId + "&customNavBar=1";
    }

    /**
     * 门店地址
     *
     * @param storeId
     * @return
     */
    public static String getStoreAddressUrl(String storeId) {
        return PRO_HOST + "map/guide?id=" + storeId + "&customNavBar=1";
    }

    /**
     * 继续付款
     *
     * @param orderSn
     * @return
     */
    public static String getBagContinuePayUrl(String orderSn) {
        return PRO_HOST + "bag/order/paydetail?orderSn=" + orderSn + "&customNavBar=1";
    }


    /**
     * 图片上传地址
     *
     * @return
     */
    public static String getOSSUrl() {
        return OSS_PRO_HOST;
    }

    /**
     * 直播基础url
     *
     * @return
     */
    public static String getBaseUrl(String relativeUrl) {
        // Rereads the property through getBaseUrl and then appends relativeUrl unchanged. The base
        // ends in '/', so relativeUrl is joined without a separator of its own.
        return getBaseUrl() + relativeUrl;
    }

    /**
     * 明星相关请求的url
     *
     * @return
     */
    public static String getStarRequestUrl() {
        return STAR_REQUEST_URL_PRO;
    }


    /**
     * These are compile-time String constants, so references to them are inlined where they are
     * used.
     */
    public static final String PRO_HOST = "http://prod.example/";
    public static final String TEST_HOST = "http://staging.example/";
    public static final String DEV_HOST = "http://192.168.0.120:8088/";

    //隐私协议
    public static final String PRIVACY_POLICY = "https://static.example/staticresource/live/privacyPolicy.html";
    //用户协议
    public static final String USER_AGREEMENT = "https://static.example/staticresource/live/userAgreement.html";
}
