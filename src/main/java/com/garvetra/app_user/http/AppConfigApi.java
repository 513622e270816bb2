/*
 * Builds app-configuration requests. Each method creates a new BaseRestApi for its endpoint and
 * may fill a JSON "data" object into the body taken from requestJson(). It then passes the request
 * to the inherited callApi with the inherited callback. Every method assigns the inherited
 * baseRestApi field, so an instance keeps only its most recent request. The static URL fields are
 * computed from SystemApi.getBaseUrl once, when the class is initialized.
 */
package com.garvetra.app_user.http;

import android.content.Context;

import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app的一些配置接口
 */
public class AppConfigApi extends BaseRequestApi {
    public static final String USER_AGREEMENT = "user_agreement"; // 用户协议
    public static final String USER_RIVACY_POLICY = "user_rivacy_policy"; // 用户隐私协议
    public static final String BUSINESS_AGREEMENT = "business_agreement"; // 商家协议
    public static final String BUSINESS_RIVACY_POLICY = "business_rivacy_policy"; // 商家隐私协议

    public AppConfigApi(Context context) {
        super(context);
    }

    public AppConfigApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);

    }

    public static String BASE_URL =SystemApi.getBaseUrl("mlsMetadata/sysParam/getParam");

    // 获取系统参数
    public void getParam(String code) {
        // The body is the requestJson() envelope with data {code, key: "app_user"}; key is fixed
        // and only code varies.
        baseRestApi = new BaseRestApi(BASE_URL, RestApi.HttpMethod.POST);

        try {
            JSONObject requestObj = baseRestApi.requestJson();

            JSONObject dataObj = new JSONObject();
            dataObj.put("code", code);
            dataObj.put("key", "app_user");
            requestObj.put("data", dataObj);

            baseRestApi.setJsonObject(requestObj);
        } catch (JSONException e) {
            // If a put throws, the exception is only printed. setJsonObject is then skipped, yet
            // the request below is still sent.
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }


    public static String BUSINESSBANNER =SystemApi.getBaseUrl("mlsPlatform/ad/businessBanner");
    //获取广告图
    public void getBusinessBanner(String provinceName,String cityName,String areaName) {
        // The body's data carries the three region names exactly as given, so null or empty names
        // are sent unchecked.
        baseRestApi = new BaseRestApi(BUSINESSBANNER, RestApi.HttpMethod.POST);

        try {
            JSONObject requestObj = baseRestApi.requestJson();

            JSONObject dataObj = new JSONObject();
            dataObj.put("provinceName",provinceName);
            dataObj.put("cityName",cityName);
            dataObj.put("areaName",areaName);
            requestObj.put("data", dataObj);

            baseRestApi.setJsonObject(requestObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false,baseRestApi, callback);
    }

    public static String INVESTAMOUNT_LIST =SystemApi.getBaseUrl("mlsMetadata/investAmount/list");
    // 获取投资金额列表
    public void getInvestAmountList() {
        // No body is set, so only the endpoint and POST method are sent.
        baseRestApi = new BaseRestApi(INVESTAMOUNT_LIST, RestApi.HttpMethod.POST);
        callApi(false,baseRestApi, callback);
    }

    public static String ABOUTUS =SystemApi.getBaseUrl("mlsMetadata/common/aboutUs");
    //获取关于我们的信息
    public void getAboutInfo() {
        // This is also sent with no body.
        baseRestApi = new BaseRestApi(ABOUTUS, RestApi.HttpMethod.POST);
        callApi(baseRestApi, callback);
    }
    public static String CHECKVERSION =SystemApi.getBaseUrl("mlsUser/checkVersion");
    //版本检查
    public void checkVersion() {
        // The URL comes from ApiConstant.getUrl, and no HttpMethod is passed, so the method is
        // whatever BaseRestApi's one-argument constructor uses.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/version/appUpdate"));

        try {
            JSONObject requestObj = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // type is sent as the string "4", not as a number.
            data.put("type","4");
            requestObj.put("data",data);
            baseRestApi.setJsonObject(requestObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false,baseRestApi, callback);
    }
    public static String TAGS_LIST =SystemApi.getBaseUrl("mlsMetadata/tags/list");

    /**
     * 获取标签分类列表
     * @param category 标签类型
     */
    public void getTagList(int category) {
        // The body's data holds only the int category.
        baseRestApi = new BaseRestApi(TAGS_LIST, RestApi.HttpMethod.POST);

        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("category",category);
            requestJson.put("data",data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public static String COMMONCATEGORY_LIST =SystemApi.getBaseUrl("mlsMetadata/commonCategory/list");
    /***
     * 获取分类列表
     * type  分类类型
     * parentId  父id
     */
    public void getCommonCategoryList(int type,int parentId) {
        // The body's data is {parentId, type}, both sent as ints.
        baseRestApi = new BaseRestApi(COMMONCATEGORY_LIST, RestApi.HttpMethod.POST);

        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("parentId",parentId);
            data.put("type",type);
            requestJson.put("data",data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public static String LISTGROUPCATE =SystemApi.getBaseUrl("mlsMetadata/commonCategory/listGroupCate");
    /***
     * 获取全部分类列表
     * type  分类类型
     * parentId  父id
     */
    public void getAllCommonCategoryList(int type,int parentId) {
        // The body matches getCommonCategoryList, with the same parentId and type fields, but goes
        // to the listGroupCate endpoint.
        baseRestApi = new BaseRestApi(LISTGROUPCATE, RestApi.HttpMethod.POST);

        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("parentId",parentId);
            data.put("type",type);
            requestJson.put("data",data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 获取生活类一级分类
     */
    public void getLifeCategoryList() {
        // The URL is read from an ApiConstants entry through getUrl(), and no body is added.
        baseRestApi = new BaseRestApi(ApiConstants.获取生活一级分类信息.getUrl(), RestApi.HttpMethod.POST);
        callApi(baseRestApi, callback);
    }


    /**
     * 获取说明接口
     */
    public void getDescription() {
        // This request follows the same pattern: an ApiConstants URL, POST, and no body.
        baseRestApi = new BaseRestApi(ApiConstants.获取说明信息.getUrl(), RestApi.HttpMethod.POST);
        callApi(baseRestApi, callback);
    }

}
