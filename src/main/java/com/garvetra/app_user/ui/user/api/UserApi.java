/*
 * Builds and sends the app's user-related HTTP requests: login, registration and SMS codes,
 * profile and password changes, follow and fan lists, favourites, message lists, gift lists and
 * dynamic posts. Every request method follows one path. It replaces the inherited baseRestApi
 * field with a new BaseRestApi aimed at an endpoint URL, fills a JSON body or HTTP parameters, and
 * hands the request to the inherited callApi along with a listener. Most methods report through
 * the callback given to the two-argument constructor. getUserBasicInfo, getAttentionStatus,
 * updateUserBasicInfo and updateUserHead instead wrap the response in their own lambda, check it
 * with ApiHelper.filterError and pass a parsed value to the listener they receive. Because
 * baseRestApi is a single shared field, it holds only the request built by the most recent call.
 */
package com.garvetra.app_user.ui.user.api;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;
import com.wb.base.constant.UserApiConstants;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.StringUtil;

import model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseRequestApi and takes from it the baseRestApi field, the callback field and both
 * callApi overloads. The class itself holds only URL strings and request builders.
 */
public class UserApi extends BaseRequestApi {


    /***

     通用配置

     */
    public void sendCode(String mobile) {

        // Sends a fixed smsType of 1 and no userType. sendMessageCode differs: it takes the SMS
        // type from the caller and adds loginType 0 and the app type.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/online/sendSms"));

        try {
            // The fields go into a nested object stored under the key data of the object from
            // requestJson. setJsonObject then installs that outer object as the request body,
            // which is the layout most methods here use.
            JSONObject object = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("phone", mobile);
            data.put("smsType", 1);
            object.put("data", data);
            baseRestApi.setJsonObject(object);
        } catch (JSONException e) {
            // A JSONException is only printed and the method carries on. If it is thrown before
            // setJsonObject, that call is skipped, and callApi below still sends the request.
            e.printStackTrace();
        }

        // Uses the callApi overload without a boolean, unlike the methods that forward a dialog
        // flag or pass a literal false or true.
        callApi(baseRestApi, callback);
    }


    /**
     * The listener is stored through the superclass. Every method that passes the inherited
     * callback to callApi delivers its result to it.
     */
    public UserApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * No listener reaches the superclass here. getUserBasicInfo, getAttentionStatus,
     * updateUserBasicInfo and updateUserHead take their own listener, and their lambdas do not
     * read the inherited callback.
     */
    public UserApi(Context context) {
        super(context);
    }

    /**
     * Each URL string is computed once, through SystemApi.getBaseUrl, when the class is
     * initialized. The fields are public and not final.
     */
    public static String HOBBYLIST = SystemApi.getBaseUrl("mlsMetadata/commonCategory/hobbyList");
    public static String INDUSTRYLIST = SystemApi.getBaseUrl("mlsMetadata/commonCategory/industryList");
    /**
     * USERDETAILINFO and USER_DATA resolve the same path. getUserDetail posts to the first, while
     * getUserData sends a ParamsQuest request to the second.
     */
    public static String USERDETAILINFO = SystemApi.getBaseUrl("mlsUser/user/userDetailInfo");
    public static String SETCATEGORY = SystemApi.getBaseUrl("mlsUser/userSelectCategory/setCategory");
    public static String ATTENTIONUSER = SystemApi.getBaseUrl("mlsUser/userAttention/attentionUser");
    public static String USERINDEX = SystemApi.getBaseUrl("mlsUser/user/userIndex");
    public static String LISTFANSORATTENTION = SystemApi.getBaseUrl("mlsUser/userAttention/listFansOrAttention");
    public static String LISTFANS = SystemApi.getBaseUrl("mlsUser/userAttention/list");
    public static String LISTUSERARTICLES = SystemApi.getBaseUrl("mlsMedia/dynamicArticle/listUserArticles");
    public static String LISTUSERVIDEOS = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/listUserVideos");
    public static String COLLECTORCANCLE = SystemApi.getBaseUrl("mlsUser/userCollect/collectOrCancel");
    public static String editUserBgImg = SystemApi.getBaseUrl("mlsUser/user/editUserBackgroundImg");
    public static String USER_DATA = SystemApi.getBaseUrl("mlsUser/user/userDetailInfo");
    public static String REBINDALIACCOUNT = SystemApi.getBaseUrl("mlsUser/account/reBindAliAccount");
    public static String BINDALIACCOUNT = SystemApi.getBaseUrl("mlsUser/account/bindAliAccount");
    public static String authIdentity = SystemApi.getBaseUrl("mlsUser/account/authIdentity");
    public static String ADDFEEDBACK = SystemApi.getBaseUrl("mlsPlatform/feedback/add");
    public static String UPDATEPAYPWD = SystemApi.getBaseUrl("mlsUser/account/updatePayPwd");
    public static String UPDATEPWD = SystemApi.getBaseUrl("mlsUser/account/updatePwd");
    public static String UERHOBBIES = SystemApi.getBaseUrl("mlsUser/userSelectCategory/userHobbies");

    public static String USERBRANDCODE = SystemApi.getBaseUrl("mlsUser/user/userBrandTradCode");


    /**
     * 用户注册
     * @param mobile
     * @param passWord
     * @param code
     */
    public void register(String mobile, String passWord, String code, String inviteCode) {

        // inviteCode goes out under the key inviteKey. userType comes from AppManager's app type,
        // as in the other account requests.
        baseRestApi = new BaseRestApi(ApiConstants.用户注册.getUrl());

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("phone", mobile);
            data.put("password", passWord);
            data.put("inviteKey", inviteCode);
            data.put("code", code);
            data.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 找回密码
     * @param mobile
     * @param passWord
     * @param code
     */
    public void forgetPassword(String mobile, String passWord, String code) {

        // Builds the same body as register minus the invite key, sent to the 找回密码 endpoint.
        baseRestApi = new BaseRestApi(ApiConstants.找回密码.getUrl());

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("phone", mobile);
            data.put("password", passWord);
            data.put("code", code);
            data.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * ---------------发送验证码
     * @param mobile
     * @param type
     */
    public void sendMessageCode(String mobile, int type) {

        // type is sent as smsType, loginType is fixed at 0, and the endpoint comes from
        // ApiConstants rather than the consumer/online/sendSms path used by sendCode.
        baseRestApi = new BaseRestApi(ApiConstants.发送验证码.getUrl());

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("phone", mobile);
            data.put("smsType", type);
            data.put("loginType", 0);
            data.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * ---------------------------手机号登录
     * @param account  账号
     * @param password       密码
     */
    public void phoneLogin(String account, String password) {
        // Password login. loginType is taken from BaseEnumManager.LoginType.手机号, and the fields
        // are nested under data.
        baseRestApi = new BaseRestApi(ApiConstants.用户登录.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("account", account);
            data.put("password", password);
            data.put("loginType", BaseEnumManager.LoginType.手机号.type);
            data.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * consumer/online/login
     *
     * @param account
     * @param code
     */
    public void phoneLoginV1(String account, String code, int loginType) {
        // Code-based login against consumer/online/login. The caller supplies loginType, deviceOs
        // is fixed to android, and no userType is sent, unlike phoneLogin.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/online/login"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("account", account);
            data.put("code", code);
            data.put("loginType", loginType);
            data.put("deviceOs", "android");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * ---------------获取IM Sign
     * @param identifier
     */
    public void get_Sign(String identifier) {
        // Built as a ParamsQuest GET, so identifier travels as an HTTP parameter taken from
        // requestHttpParams rather than in a JSON body. The parameters object is written back with
        // setRequestHttpParams before callApi.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/media/im/userSign"), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.GET);
        HttpParams httpParams = baseRestApi.requestHttpParams();
        httpParams.put("identifier", identifier);
        baseRestApi.setRequestHttpParams(httpParams);
        callApi(baseRestApi, callback);
    }

    /**
     *-------------- Qq登录
     *
     */
    public void QQLogin(String account, String password) {

        // Unlike the phone logins, the fields go straight onto the object from requestJson with no
        // nested data object. loginType 第三方 together with thirdType QQ marks a third-party login
        // on the same endpoint phoneLogin uses.
        baseRestApi = new BaseRestApi(ApiConstants.用户登录.getUrl(), RestApi.HttpMethod.POST);

        try {
            JSONObject object = baseRestApi.requestJson();
            object.put("account", account);
            object.put("password", password);
            object.put("loginType", BaseEnumManager.LoginType.第三方.type);
            object.put("thirdType", BaseEnumManager.ThirdType.QQ.type);
            object.put("userType", AppManager.getInstance().getAppType());
            baseRestApi.setJsonObject(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     *---------------微信登录
     *
     */
    public void WeChatLogin(String account, String password) {

        // Matches QQLogin except that thirdType is ThirdType.微信.
        baseRestApi = new BaseRestApi(ApiConstants.用户登录.getUrl(), RestApi.HttpMethod.POST);

        try {
            JSONObject object = baseRestApi.requestJson();
            object.put("account", account);
            object.put("password", password);
            object.put("loginType", BaseEnumManager.LoginType.第三方.type);
            object.put("thirdType", BaseEnumManager.ThirdType.微信.type);
            object.put("userType", AppManager.getInstance().getAppType());
            baseRestApi.setJsonObject(object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------获取兴趣爱好/行业接口
     *
     * @param dialog
     * @param type          类型
     */
    public void getHobbyList(boolean dialog, BaseEnumManager.InterestType type) {
        // Only InterestType.兴趣爱好 selects HOBBYLIST; any other value, including null, selects
        // INDUSTRYLIST. No body is set, and dialog is forwarded as callApi's first argument.
        baseRestApi = new BaseRestApi(type == BaseEnumManager.InterestType.兴趣爱好 ? HOBBYLIST : INDUSTRYLIST, RestApi.HttpMethod.GET);
        callApi(dialog, baseRestApi, callback);
    }

    /**
     * --------------兴趣爱好/行业保存接口
     * @param hobbyCodes  兴趣爱好码
     * @param industryCodes  行业码
     */
    public void setCategory(String hobbyCodes, String industryCodes) {
        // hobbyCodes and industryCodes are sent as single strings under hobby and industry, with
        // no splitting or checking here, plus the app type as userType.
        baseRestApi = new BaseRestApi(SETCATEGORY);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("hobby", hobbyCodes);
            data.put("industry", industryCodes);
            data.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------关注/取消关注
     *
     * @param attentionType  关注类型
     * @param userId  关注用户ID
     */
    public void attentionUser(String attentionType, String userId) {
        // attentionType and userId are passed through unchanged under data. The same method serves
        // both following and unfollowing.
        baseRestApi = new BaseRestApi(ApiConstants.关注取消关注.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("attentionType", attentionType);
            data.put("userId", userId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------首页
     * --------------获取用户首页信息
     *
     * @param userId          用户ID
     * @param dialog          是否显示dialog
     */
    public void getUserIndexInfo(String userId, boolean dialog) {
        // Posts userId under data to USERINDEX and forwards dialog to callApi. getUserIndex sends
        // the same body to user/userIndex, resolved through ApiConstant instead.
        baseRestApi = new BaseRestApi(USERINDEX);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(dialog, baseRestApi, callback);
    }

    /**
     * --------------我的
     * --------------获取用户详细信息
     */
    public void getUserData(boolean showDialog) {
        // A ParamsQuest request with no parameters added, so only the URL says what is asked for.
        // showDialog is forwarded to callApi.
        baseRestApi = new BaseRestApi(USER_DATA, RestApi.RequestType.ParamsQuest);
        callApi(showDialog, baseRestApi, callback);
    }

    /**
     * --------------搜索模块
     * --------------搜索用户
     *
     * @param searchContent 搜索关键字
     * @param page   页码
     */
    public void searchUser(String searchContent, int page) {
        // The page size is fixed at 10 rows, and page is sent exactly as the caller gives it.
        baseRestApi = new BaseRestApi(UserApiConstants.搜索用户.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("keyword", searchContent);
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------我的粉丝/我的关注列表
     *
     * @param userId  用户ID
     * @param queryType   查询类型
     * @param page   页码
     */
    public void listFansOrAttention(String userId, int queryType, int page) {
        // userId and queryType are sent unchanged together with page and a fixed rows value of 10.
        baseRestApi = new BaseRestApi(LISTFANSORATTENTION);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            data.put("queryType", queryType);
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------我的粉丝/我的关注列表
     * @param attentionType  关注类型
     * @param page   页码
     */
    public void listFans(String attentionType, int page) {
        // Differs from listFansOrAttention by posting to LISTFANS with attentionType instead of
        // userId and queryType. Rows stay at 10.
        baseRestApi = new BaseRestApi(LISTFANS);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("attentionType", attentionType);
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------内容中心/视频
     * --------------用户文章列表
     *
     * @param userId 作者ID
     * @param page   页码
     */
    public void listUserArticles(String userId, int page) {
        // Sends userId, page and rows 10 under data. listUserVideos uses the same body shape
        // against LISTUSERVIDEOS.
        baseRestApi = new BaseRestApi(LISTUSERARTICLES);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------用户视频列表
     * @param userId 用户ID
     * @param page   页码
     */
    public void listUserVideos(String userId, int page) {
        // Same body as listUserArticles, aimed at the videos endpoint.
        baseRestApi = new BaseRestApi(LISTUSERVIDEOS);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public void updateUserBg(String imgPath) {
        // imagePath goes as an HTTP parameter of a ParamsQuest request, not in JSON.
        // updateUserHead differs: it sends imagePath inside a JSON data object to the profile edit
        // endpoint.
        baseRestApi = new BaseRestApi(ApiConstants.修改用户资料背景图片.getUrl(), RestApi.RequestType.ParamsQuest);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("imagePath", imgPath);
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }

    /**
     * --------------我的
     * --------------重新绑定提现支付宝
     *
     */
    public void reBindAliAccount() {
        // No body or parameters are set, so the request carries only what the new BaseRestApi and
        // callApi add.
        baseRestApi = new BaseRestApi(REBINDALIACCOUNT);
        callApi(baseRestApi, callback);
    }

    /**
     * --------------我的
     * --------------绑定提现支付宝
     *
     * @param aliAccount   支付宝账号
     * @param aliRealName  支付宝名称
     * @param code   验证码
     */
    public void bindAliAccount(String aliAccount, String aliRealName, String code) {
        // All three values go under data without checks, so empty strings are sent as they are.
        baseRestApi = new BaseRestApi(BINDALIACCOUNT);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("aliAccount", aliAccount);
            data.put("aliRealName", aliRealName);
            data.put("code", code);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------我的
     * --------------用户反馈
     *
     * @param content   反馈内容
     */
    public void addFeedBack(String content) {
        // Posts content under data to consumer/feedback/add, resolved through ApiConstant.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/feedback/add"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("content", content);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------我的
     * --------------个人信息修改
     *
     * @param type   类型
     */
    public void modifyUserInfo(String type, String content) {
        // type and content are sent unchanged under data to consumer/user/addUserAudit.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/user/addUserAudit"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("content", content);
            data.put("type", type);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------我的
     * --------------获取用户信息
     *
     * @param toUserId   用户Id
     * @param toUserType  用户类型
     */
    public void getUserInfo(String toUserId, String toUserType) {

        // Both keys sit at the top level, not under data. callApi runs with false.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/user/getUserInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // toUserId is left out when it is null or empty, so the request then names only
            // toUserType.
            if (!TextUtils.isEmpty(toUserId)) {
                jsonObject.put("toUserId", toUserId);
            }
            jsonObject.put("toUserType", toUserType);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * --------------我的
     * 收藏
     *
     * @param type    收藏类型
     * @param pageNum 页码
     */
    public void getCollectList(String type, int pageNum) {
        // Uses top-level keys, and pageSize goes out as the string "10". getAttentionList and the
        // message lists send the number 20 instead.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/favorite/listUserFavorites"));
        try {

            JSONObject jsonObject = baseRestApi.requestJson();

            jsonObject.put("type", type);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", "10");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * --------------我的
     * 取消收藏
     *
     * @param id   收藏对象id
     */
    public void cancelCollect(String id) {

        // The id is sent as bizId at the top level, and callApi runs with false.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/favorite/cancelFavorite"));
        try {

            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("bizId", id);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取消息列表各条数
     */
    public void getMessageNum() {
        // Uses a local BaseRestApi, so the shared baseRestApi field keeps whatever request was
        // built before this call. The result still goes to the inherited callback.
        BaseRestApi api = new BaseRestApi(ApiConstant.getUrl("message/getMsgReadNumByUser"));
        callApi(false, api, callback);
    }

    /**
     * 获取关注列表
     *
     * @param toUserId 用户Id
     * @param pageNum  页码
     */
    public void getAttentionList(String toUserId, int pageNum) {
        // toUserId is omitted when empty, as in getUserInfo and getFansList. pageNum and a
        // pageSize of 20 are top-level keys.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/follow/getFollowList"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            if (!TextUtils.isEmpty(toUserId)) {
                jsonObject.put("toUserId", toUserId);
            }
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", 20);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 判断用户是否被限制
     */
    public void isLimitUser() {
        // No body is set; the endpoint alone defines the request.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/limit/isLimitUser"));
        callApi(baseRestApi, callback);
    }

    /**
     * 系统信息
     * @param pageNum
     */
    public void getSystemMessageList(int pageNum, String type) {
        // This method, getPriseMessageList and getCommentMessageList send the same top-level type,
        // pageNum and pageSize 20, and differ only in endpoint.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("message/getSysMsg"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("type", type);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", 20);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 赞和收藏
     * @param pageNum
     * @param type
     */
    public void getPriseMessageList(int pageNum, String type) {
        // Same top-level body as getSystemMessageList, sent to message/getPraiseMsg.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("message/getPraiseMsg"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", 20);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * --------------我的
     * --------------评论消息
     *
     * @param pageNum
     * @param type
     */
    public void getCommentMessageList(int pageNum, String type) {
        // Same top-level body as getSystemMessageList, sent to message/getCommentMsg.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("message/getCommentMsg"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("type", type);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", 20);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取粉丝列表
     *
     * @param toUserId 用户Id
     * @param pageNum  页码
     */
    public void getFansList(String toUserId, int pageNum) {
        // Same body and optional toUserId as getAttentionList, against heat/follow/getFollower.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/follow/getFollower"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            if (!TextUtils.isEmpty(toUserId)) {
                jsonObject.put("toUserId", toUserId);
            }
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", 20);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 设置提现密码
     *
     * @param forgetPwd   是否重置
     * @param newPwd      新密码（非必填）
     * @param originalPwd 原始密码（非必填）
     */
    public void setPayPassword(int forgetPwd, String newPwd, String originalPwd) {
        baseRestApi = new BaseRestApi(UPDATEPAYPWD);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // forgetPwd is sent as given. originalPwd and newPwd are each added only when
            // StringUtil.isNotEmpty holds for them. For example, forgetPwd 0 with an empty
            // originalPwd and a newPwd of "a1" yields data containing forgetPwd, newPwd and
            // userType, and no originalPwd key.
            data.put("forgetPwd", forgetPwd);
            if(StringUtil.isNotEmpty(originalPwd)) {
                data.put("originalPwd", originalPwd);
            }
            if(StringUtil.isNotEmpty(newPwd)) {
                data.put("newPwd", newPwd);
            }
            data.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 忘记提现密码 强制修改提现密码
     * @param tureName
     * @param idCard
     */
    public void forgetPayPassword(String tureName, String idCard, String newPwd, String originalPwd) {
        // Targets the same endpoint as setPayPassword, with forgetPwd fixed to 1 and realName and
        // idCard added. realName takes its value from the tureName parameter.
        baseRestApi = new BaseRestApi(UPDATEPAYPWD);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("forgetPwd", 1);
            if(StringUtil.isNotEmpty(originalPwd)) {
                data.put("originalPwd", originalPwd);
            }
            if(StringUtil.isNotEmpty(newPwd)) {
                data.put("newPwd", newPwd);
            }
            data.put("realName", tureName);
            data.put("idCard", idCard);
            data.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 登录密码修改
     * @param code
     * @param password
     * @param phone
     */
    public void updatePassword(String code, String password, String phone) {

        // code, password and phone go under data with the app type, sent to UPDATEPWD.
        baseRestApi = new BaseRestApi(UPDATEPWD);

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("code", code);
            data.put("password", password);
            data.put("phone", phone);
            data.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 认证身份证
     * @param backIdCardImagePath
     * @param frontIdCardImagePath
     * @param idCard
     * @param realName
     */
    public void authIdentity(String backIdCardImagePath, String frontIdCardImagePath, String idCard, String realName) {

        // authIdentity here is the URL field, which shares its name with this method. The body
        // carries both image paths, the ID number and the real name under data.
        baseRestApi = new BaseRestApi(authIdentity);

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("backIdCardImagePath", backIdCardImagePath);
            data.put("frontIdCardImagePath", frontIdCardImagePath);
            data.put("idCard", idCard);
            data.put("realName", realName);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     *  个人中心兴趣爱好
     * @param type 角色类型
     */
    public void getHobbies(int type) {

        // The URL is built by string concatenation. With type 2 it becomes UERHOBBIES followed by
        // ?type=2, so UERHOBBIES is expected to carry no query part of its own. callApi runs with
        // false.
        baseRestApi = new BaseRestApi(UERHOBBIES + "?type=" + type);
        callApi(false, baseRestApi, callback);
    }

    /**
     * 用户详情信息
     */
    public void getUserDetail() {
        // Posts with no body to USERDETAILINFO, and callApi runs with false.
        baseRestApi = new BaseRestApi(USERDETAILINFO, RestApi.HttpMethod.POST);
        callApi(false, baseRestApi, callback);
    }

    public void getUserBrandCode() {

        // No body is set; the request goes to USERBRANDCODE with the inherited callback.
        baseRestApi = new BaseRestApi(USERBRANDCODE);
        callApi(baseRestApi, callback);
    }


    public void getUserWalletInfo(boolean dialog) {
        // No body is set, and dialog is forwarded to callApi.
        baseRestApi = new BaseRestApi(ApiConstants.余额礼物币.getUrl());
        callApi(dialog, baseRestApi, callback);
    }

    public void getUserBasicInfo(ICallback1<UserModel> callback) {

        // The callback parameter hides the inherited field, so the result goes only to this
        // listener.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("user/userBasicInfo"), RestApi.HttpMethod.POST);
        callApi(false, baseRestApi, restApi -> {
            // The listener is called only when ApiHelper.filterError accepts the response, so on
            // an error it is never called. Only then is responseData converted to a UserModel by
            // JSONUtils.getObject.
            if (ApiHelper.filterError(restApi)) {
                UserModel data = JSONUtils.getObject(restApi.responseData, UserModel.class);
                callback.callback(data);
            }
        });
    }

    /**
     * 获取用户关注关系（是否关注）
     * @param attentionByAttention 被关注者id
     */
    public void getAttentionStatus(String attentionByAttention, ICallback1<Boolean> callback) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/follow/userFollowType"), RestApi.HttpMethod.POST);
        try {
            // The body is a fresh JSONObject with toUserId at the top level, not the object from
            // requestJson.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("toUserId", attentionByAttention);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, restApi -> {
            if (ApiHelper.filterError(restApi)) {
                // The listener receives true only when the integer under data is 1 or 3. For
                // example, 3 gives true, while 0 or 2 gives false. A missing or non-integer value
                // throws JSONException, which is printed and leaves false. Nothing is delivered
                // when filterError rejects the response.
                boolean data = false;
                try {
                    int type = restApi.responseData.getInt("data");
                    if(type == 1 || type == 3){
                        data = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.callback(data);
            }
        });
    }

    /**
     * 编辑用户基础资料
     */
    public void updateUserBasicInfo(String imgUrl, String nickname, String sex, String birthday, String city, String description, ICallback callback1) {

        // All six profile fields are put under data, and callApi runs with true.
        baseRestApi = new BaseRestApi(ApiConstants.个人中心资料编辑.getUrl(), RestApi.HttpMethod.POST);

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("imagePath", imgUrl);
            data.put("nickName", nickname);
            data.put("sex", sex);
            data.put("birthday", birthday);
            data.put("city", city);
            data.put("description", description);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, restApi -> {
            // callback1 is invoked without arguments only after filterError accepts the response,
            // and only if it is not null, so passing null is allowed.
            if (ApiHelper.filterError(restApi)) {
                if (callback1 != null) {
                    callback1.callback();
                }
            }
        });
    }

    /**
     * 编辑用户头像
     */
    public void updateUserHead(String imgUrl, ICallback callback1) {

        // Uses the same endpoint and callback handling as updateUserBasicInfo, but the data object
        // holds only imagePath.
        baseRestApi = new BaseRestApi(ApiConstants.个人中心资料编辑.getUrl(), RestApi.HttpMethod.POST);

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("imagePath", imgUrl);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(true, baseRestApi, restApi -> {
            if (ApiHelper.filterError(restApi)) {
                if (callback1 != null) {
                    callback1.callback();
                }
            }
        });
    }

    public void getUserIndex(String userId) {

        // Posts userId under data to user/userIndex, resolved through ApiConstant, with the
        // inherited callback.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("user/userIndex"), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * All five giftbag URL fields resolve the same path. The methods that use them differ only in
     * body and in the file name given to setMock.
     */
    public static String USER_GIFTBAG_LIST = SystemApi.getBaseUrl("mlsUser/user/giftbag");

    /**
     * 个人中心礼品列表
     */
    public void getUserGiftList(String userId, int page) {

        baseRestApi = new BaseRestApi(USER_GIFTBAG_LIST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setMock is called after the body is set and before callApi, passing true and the file
        // name gift_bag_list.json.
        baseRestApi.setMock(true, "gift_bag_list.json");
        callApi(baseRestApi, callback);
    }

    public static String USER_GIFTBAG_LOSE_LIST = SystemApi.getBaseUrl("mlsUser/user/giftbag");

    public static String USER_GIFTBAG_DETAIL = SystemApi.getBaseUrl("mlsUser/user/giftbag");

    public static String USER_GIFTBAG_RECORD_LIST = SystemApi.getBaseUrl("mlsUser/user/giftbag");

    /**
     * 个人中心礼品记录列表
     */
    public void getUserGiftRecordList(String userId, int page) {

        baseRestApi = new BaseRestApi(USER_GIFTBAG_RECORD_LIST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes the file name gift_bag_recode_list.json to setMock before callApi, after a body
        // of userId, page and rows 10.
        baseRestApi.setMock(true, "gift_bag_recode_list.json");
        callApi(baseRestApi, callback);
    }

    public static String USER_GIFTBAG_STORE_LIST = SystemApi.getBaseUrl("mlsUser/user/giftbag");

    /**
     * 个人中心礼品珍藏列表
     */
    public void getGiftStoreList(String userId, int type, int page) {

        baseRestApi = new BaseRestApi(USER_GIFTBAG_STORE_LIST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            // Adds type under data next to userId, page and rows 10, then calls setMock with
            // gift_bag_store_list.json before callApi.
            data.put("type", type);
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(true, "gift_bag_store_list.json");
        callApi(baseRestApi, callback);
    }

    /**
     * 动态
     * 获取用户文章列表
     */
    public void getDynamicList(String userId, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/userArticle"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("authorId", userId);
            data.put("pageNum", pageNum);
            data.put("pageSize", 10);
            // Here the new object itself becomes the body, so authorId, pageNum and pageSize 10
            // are top-level keys and the object from requestJson is not the body. userId is sent
            // as authorId.
            baseRestApi.setJsonObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 动态删除
     * @param dynamicId 动态Id
     */
    public void deleteDynamic(String dynamicId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/deleteDynamic"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // Only dynamicId goes under data. deleteDynamicV12 posts to the same endpoint with two
            // extra keys.
            data.put("dynamicId", dynamicId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public void deleteDynamicV12(String dynamicId, String srcType, String srcId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/deleteDynamic"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // Adds srcType and srcId under data beside dynamicId, all passed through unchanged.
            data.put("dynamicId", dynamicId);
            data.put("srcType", srcType);
            data.put("srcId", srcId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Receives the basic info of getUserBasicInfo.
     */
    public interface BackListener extends ICallback1<UserModel> {
        /**
         * The default callback forwards to onThen, leaving onThen for implementations to write. An
         * instance can therefore be passed to getUserBasicInfo, which calls callback with the
         * parsed UserModel.
         */
        void onThen(UserModel user);

        @Override
        default void callback(UserModel user) {
            onThen(user);
        }
    }
}
