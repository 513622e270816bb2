/*
 * Collects fixed keys, ids and sizes for the app: preference and intent keys, list layout numbers,
 * third-party ids and storage paths. The storage paths are built from the application id held by
 * AppManager.
 */
package com.wb.base.constant;

import com.wb.base.manager.AppManager;

/**
 * <p>Title: 常量 </p>
 * <p>Description:常量 </p>
 */
public class Constants {
    /******************************Bugly*******************************/
    // BUGLY_APP_KEY key 正式版
    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";
    // BUGLY_APP_KEY key 测试版
    public static final String BUGLY_DEBUG_APP_KEY = "YOUR_BUGLY_DEBUG_APP_KEY";

    /******************************Umeng*******************************/
    // Umeng APP_KEY 正式版
    public static final String UMENG_APP_KEY_PRO = "YOUR_UMENG_APP_KEY_PRO";
    // Umeng APP_KEY 测试版
    public static final String UMENG_APP_KEY_TEST = "YOUR_UMENG_APP_KEY_TEST";
    /******************************SharedPreferences*******************************/
    //存取用户token的键
    public static final String USER_TOKEN = "token";
    /**
     * Literal constants like these are compile-time constants that Java copies into the classes
     * that use them. Reading them therefore does not trigger this class's initialization.
     */
    public static final String NAME = "name";
    public static final String AVATAR = "avatar";
    public static final String INTENT_EXTRA_GOODS = "INTENT_EXTRA_GOODS";
    public static final String CACHE_CITY_KEY = "cache_city_key";
    public static final String DRAFT_BOX_CACHE_KEY = "draft_box_cache_key";
    public static final int IS_DRAFT = 9999;
    public static final String LOG_TEMP_FILE_NAME = "temp";
    public static final String SELECT_COVER_IMG = "select_cover_img";
    //文件存储路径
    public static final String PATH = "/" + AppManager.getInstance().getAPPLICATION_ID() + "/files/";
    /**
     * Built on PATH, so the same id x gives /x/files/video/, and MUSIC_PATH gives /x/files/music/.
     * Both are fixed at the same initialization as PATH.
     */
    public static final String VIDEO_PATH = Constants.PATH + "video/";
    public static final String MUSIC_PATH = Constants.PATH + "music/";
    public static final String STACKS_VIDEO = "video";
    public static final int COLUMN_ONE = 1;
    public static final int COLUMN_TWO = 2;
    public static final int ROW = 10;
    public static final int VIEW_TYPE_LIST = 3;
    public static final int VIEW_TYPE_GRID = 4;
    public static final String SHOP_INFO = "shop_info";
    /******************************第三方 ID*******************************/
    public static final String WX_ID = "YOUR_WX_APP_ID";
    public final static String WX_SECRET = "YOUR_WX_APP_SECRET";
    public static final String WX_PAY_ID = "YOUR_WX_PAY_ID";
    public static final String QQ_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_KEY = "YOUR_QQ_APP_KEY";
    /**
     * Held as strings rather than ints, so each value keeps its leading zero.
     */
    public final static String ALI_PAY_CHANNEL_ID = "04";
    public final static String WX_APPLETS_PAY_CHANNEL_ID = "01";
    public static final int MESSAGE_RED_POINT_TIME = 30000;
    /******************************直播间 ID*******************************/
    public static final int HEART_BEAT_TIME = 10000;
    public static final int VIDEO_APPID = 0;
    public static final String VIDEO_SECRETID = "YOUR_VIDEO_SECRET_ID";
    public static final String VIDEO_SECRETKEY = "YOUR_VIDEO_SECRET_KEY";
    public final static String SHANYAN_APP_ID = "YOUR_SHANYAN_APP_ID";
    /******************************OSS*******************************/
    public final static String OSS_ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";



}
