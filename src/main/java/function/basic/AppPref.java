/*
 * Reads and writes app settings and session values through BasePref's typed get and put methods,
 * each under its own string key with a fixed default. Camera, mirror, brand, shop and first-start
 * flags are simple values. The user info objects and the image OSS token are written as JSON with
 * JSONUtils and parsed back with the matching class on read.
 */
package function.basic;

import android.content.Context;

import function.bean.ImageOssBean;
import function.utils.JSONUtils;

import model.UserInfoBean;
import model.UserModel;

/**
 * app设置
 */
public class AppPref extends BasePref {
    private final static String FIRSTSTART = "firststart";

    private final static String USERDETAIL = "user_detail";
    private final static String APP_TOKEN = "app_token";

    private final static String CITY_ID = "city_id";
    private final static String USER_PHONE = "user_phone";
    private final static String SELECTINDUSTRY = "selectIndustry";
    private final static String USER_ANSWER = "user_answer";
    private final static String UP_TOKEN = "up_token";
    private final static String IMAGE_HOST = "up_image_host";


    private final static String ALI_OSS_TOKEN = "ali_oss_token";
    private final static String FUNCTION = "function";
    private final static String BRAND_STATUS = "brand_status";
    private final static String SHOP_STATUS = "shop_status";
    private final static String SHOP_ID = "shop_id";
    private final static String IS_MIRROR = "isMirror";
    private final static String IS_FRONT_CAMERA_LIVE = "isFrontCameraLive";
    private final static String USERINFO = "user_info";
    private final static String USERINFOV1 = "user_info_v1";
    private final static String SHOPINFO = "shop_info";
    static final String CUR_LATLNG_FLAG = "curLatLng";

    /**
     * Passes the app's package name to BasePref alongside the context.
     */
    public AppPref(Context context) {
        super(context, context.getPackageName());
    }

    public Integer getBrandStatus() {
        return getInt(BRAND_STATUS, 0);
    }

    /**
     * Both camera settings default to true until a value is saved.
     */
    public boolean isFrontCamera() {
        return getBoolean(IS_FRONT_CAMERA_LIVE, true);
    }

    public void saveCameraStatus(boolean isFrontCamera) {
        putBoolean(IS_FRONT_CAMERA_LIVE, isFrontCamera);
    }

    public boolean isMirror() {
        return getBoolean(IS_MIRROR, true);
    }

    public void saveMirrorStatus(boolean isMirror) {
        putBoolean(IS_MIRROR, isMirror);
    }

    public void saveBrandStatus(int brandStatus) {
        putInt(BRAND_STATUS, brandStatus);
    }

    public Integer getShopStatus() {
        return getInt(SHOP_STATUS, 0);
    }

    public void saveShopStatus(int shop_status) {
        putInt(SHOP_STATUS, shop_status);
    }

    public void saveFirstStart(boolean firststart) {
        putBoolean(FIRSTSTART, firststart);
    }

    public boolean isFirstStart() {
        return getBoolean(FIRSTSTART, false);
    }

    public void saveUserToken(String user_token) {
        putString(APP_TOKEN, user_token);
    }

    public void saveCityId(String cityId) {
        putString(CITY_ID, cityId);
    }

    public String getCityId() {
        return getString(CITY_ID, "");
    }

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    public String getUserToken() {
        return getString(APP_TOKEN, "");
    }

    public void saveSelectIndustry(int selectIndustry) {
        putInt(SELECTINDUSTRY, selectIndustry);
    }

    public int getSelectIndustry() {
        return getInt(SELECTINDUSTRY, 0);
    }

    public void saveUserPhone(String user_phone) {
        putString(USER_PHONE, user_phone);
    }

    public String getUserPhone() {
        return getString(USER_PHONE, "");
    }

    public void saveUserUploadToken(String user_token) {
        putString(UP_TOKEN, user_token);
    }

    public String getUploadImageHost() {
        return getString(IMAGE_HOST, "");
    }

    public void saveUploadImageHost(String imageHost) {
        putString(IMAGE_HOST, imageHost);
    }

    public String getUserUploadToken() {
        return getString(UP_TOKEN, "");
    }

    @Deprecated
    public void saveUserInfo(UserModel info) {
        // A null info stores null, so a later getUserInfo falls back to a new empty UserModel.
        String data = null;
        if (info != null) data = JSONUtils.toJson(info, false);
        putString(USERINFO, data);
    }

    public void saveUserInfoV1(UserInfoBean info) {
        String data = null;
        if (info != null) data = JSONUtils.toJson(info, false);
        putString(USERINFOV1, data);
    }

    @Deprecated
    public UserModel getUserInfo() {
        // When nothing is stored, returns a new empty UserModel rather than null.
        String data = getString(USERINFO, null);
        UserModel user = null;
        if (data != null) user = JSONUtils.fromJson(data, UserModel.class);
        else user = new UserModel();
        return user;
    }

    /**
     * Same fallback as getUserInfo, but reads the newer key and returns a new UserInfoBean when
     * nothing is stored.
     */
    public UserInfoBean getUserInfo1() {
        String data = getString(USERINFOV1, null);
        UserInfoBean user = null;
        if (data != null) user = JSONUtils.fromJson(data, UserInfoBean.class);
        else user = new UserInfoBean();
        return user;
    }

    public void saveOssTokenBean(ImageOssBean info) {
        String data = null;
        if (info != null) data = JSONUtils.toJson(info, false);
        putString(ALI_OSS_TOKEN, data);
    }

    /**
     * Unlike the user-info getters, this returns null when nothing has been stored.
     */
    public ImageOssBean getOssTokenBean() {
        String data = getString(ALI_OSS_TOKEN, null);
        ImageOssBean ossToken = null;
        if (data != null) ossToken = JSONUtils.fromJson(data, ImageOssBean.class);
        return ossToken;
    }
}
