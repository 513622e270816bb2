/*
 * Builds and sends the brand requests of the user app: recommended, category-filtered and live
 * brand lists, one brand's details, and category groups. Each public method replaces the inherited
 * baseRestApi field with a new request for one URL. It then fills the request JSON's "data" object
 * with paging and filter fields and hands the request to callApi along with the inherited
 * callback. Since every call overwrites baseRestApi, that field refers only to the latest request
 * made through this instance. The category and live-list methods leave out filters that
 * StringUtil.isNotEmpty rejects, so the body carries only the keys the caller set.
 */
package com.garvetra.app_user.ui.client.brand.api;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;
import function.utils.MapLocationUtil;
import function.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌接口
 */
public class BrandApi extends BaseRequestApi {


    /**
     * Passes the context and callback to BaseRequestApi; the request methods below read the
     * inherited callback field when they call callApi.
     */
    public BrandApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 获取推荐品牌的列表
     *
     * @param industryOneId
     * @param industryThreeId
     * @param industryTwoId
     * @param investAmountId
     */
    public void recommenBrandList( String industryOneId, String industryThreeId, String industryTwoId, String investAmountId,int page) {
        // Takes its URL from an ApiConstants entry, not from BUSINESS_RECOMMEND. It names its
        // filters industryOneId/industryTwoId/industryThreeId, not the oneId/twoId/threeId keys
        // used by the category and live methods.
        baseRestApi = new BaseRestApi(ApiConstants.推荐品牌商列表.getUrl());
        try {
            JSONObject jsonRequest = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            // There is no empty check here. A null id drops its key, because JSONObject.put
            // removes the mapping for a null value, while any non-null string is sent as given.
            jsonData.put("industryOneId", industryOneId);
            jsonData.put("industryThreeId", industryThreeId);
            jsonData.put("industryTwoId", industryTwoId);
            jsonData.put("investAmountId", investAmountId);
            jsonData.put("page", page);
            // The page size 20 is sent as the string "20", whereas the other list methods send the
            // integer 10.
            jsonData.put("rows", "20");
            jsonRequest.put("data", jsonData);
            baseRestApi.setJsonObject(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException is only printed and the request is still sent. If the exception came
        // before setJsonObject, the request goes out without the body built above.
        callApi(false, baseRestApi, callback);
    }

    /**
     * 正在直播的品牌商列表
     */
    public static String BUSINESS_LIVE = SystemApi.getBaseUrl("mlsUser/business/info/live");
    /**
     * 推荐品牌商列表
     */
    public static String BUSINESS_RECOMMEND = SystemApi.getBaseUrl("mlsUser/business/info/recommend");
    /**
     * 品牌分类查询
     */
    public static String BUSINESS_CATEGORY = SystemApi.getBaseUrl("mlsUser/business/info/category");

    /**
     * 查询推荐品牌
     *
     * @param page
     */
    public void getRecommendBrandList(int page) {
        // Sends the given page with a fixed page size of 10; page is not range-checked.
        this.baseRestApi = new BaseRestApi(BUSINESS_RECOMMEND);
        try {
            JSONObject jsonRequest = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            jsonData.put("page", page);
            jsonData.put("rows", 10);
            jsonRequest.put("data", jsonData);
            baseRestApi.setJsonObject(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "recommend_brand_list.json");
        callApi(false, baseRestApi, callback);
    }

    /**
     * 品牌分类查询
     *
     * @param page
     */
    public void getCategoryBrandList(int page) {
        // Unfiltered overload: the body carries only page and rows, with no category or investment
        // filters.
        this.baseRestApi = new BaseRestApi(BUSINESS_CATEGORY);
        try {
            JSONObject jsonRequest = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            jsonData.put("page", page);
            jsonData.put("rows", 10);
            jsonRequest.put("data", jsonData);
            baseRestApi.setJsonObject(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "recommend_brand_list.json");
        callApi(false, baseRestApi, callback);
    }


    /**
     * 品牌分类查询
     *
     * @param page
     */
    public void getCategoryBrandList(int page, String minInvestMoney, String maxInvestMoney, String oneId, String twoId, String threeId) {
        this.baseRestApi = new BaseRestApi(BUSINESS_CATEGORY);
        try {
            JSONObject jsonRequest = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            // Each filter is added only when StringUtil.isNotEmpty accepts it, so rejected ones
            // send no key at all. Example: with page 2 and only oneId "5" accepted, data becomes
            // {oneId: "5", page: 2, rows: 10}.
            if (StringUtil.isNotEmpty(minInvestMoney)) {
                jsonData.put("minInvestMoney", minInvestMoney);
            }
            if (StringUtil.isNotEmpty(maxInvestMoney)) {
                jsonData.put("maxInvestMoney", maxInvestMoney);
            }
            if (StringUtil.isNotEmpty(oneId)) {
                jsonData.put("oneId", oneId);
            }
            if (StringUtil.isNotEmpty(twoId)) {
                jsonData.put("twoId", twoId);
            }
            if (StringUtil.isNotEmpty(threeId)) {
                jsonData.put("threeId", threeId);
            }
            jsonData.put("page", page);
            jsonData.put("rows", 10);
            jsonRequest.put("data", jsonData);
            baseRestApi.setJsonObject(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "recommend_brand_list.json");
        callApi(false, baseRestApi, callback);
    }


    /**
     * 利用分类id获取品牌
     *
     * @param page
     */
    public void getCategoryBrandList(int page, String classId) {
        this.baseRestApi = new BaseRestApi(BUSINESS_CATEGORY);
        try {
            JSONObject jsonRequest = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            // classId is sent under the oneId key, so this builds the same body as the filtered
            // overload with only oneId set.
            if (StringUtil.isNotEmpty(classId)) {
                jsonData.put("oneId", classId);
            }
            jsonData.put("page", page);
            jsonData.put("rows", 10);
            jsonRequest.put("data", jsonData);
            baseRestApi.setJsonObject(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "recommend_brand_list.json");
        callApi(false, baseRestApi, callback);
    }


    /**
     * 获取品牌详细内容
     *
     * @param id
     */
    public void getBrandDetail(String id) {
        // The id is appended to the URL path after a slash, and the request is a GET with no JSON
        // body. String concatenation turns a null id into the text "null".
        baseRestApi = new BaseRestApi(ApiConstants.根据id获取品牌商信息.getUrl() + "/" + id, RestApi.HttpMethod.GET);
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取直播中的品牌商列表
     *
     * @param page
     */
    public void livingBrandList(int page, String minInvestMoney, String maxInvestMoney, String industryOneId, String industryTwoId, String industryThreeId) {
        this.baseRestApi = new BaseRestApi(BUSINESS_LIVE);
        // Coordinates come from the location MapLocationUtil holds at call time, not from when the
        // reply arrives.
        AMapLocation aMapLocation = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        try {
            JSONObject jsonRequest = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            jsonData.put("latitude", aMapLocation.getLatitude());
            jsonData.put("longitude", aMapLocation.getLongitude());
            if (StringUtil.isNotEmpty(minInvestMoney)) {
                jsonData.put("minInvestMoney", minInvestMoney);
            }
            if (StringUtil.isNotEmpty(maxInvestMoney)) {
                jsonData.put("maxInvestMoney", maxInvestMoney);
            }
            if (StringUtil.isNotEmpty(industryOneId)) {
                // Industry ids go out as oneId/twoId/threeId, the same keys as
                // getCategoryBrandList.
                jsonData.put("oneId", industryOneId);
            }
            if (StringUtil.isNotEmpty(industryTwoId)) {
                jsonData.put("twoId", industryTwoId);
            }
            if (StringUtil.isNotEmpty(industryThreeId)) {
                jsonData.put("threeId", industryThreeId);
            }
            jsonData.put("page", page);
            jsonData.put("rows", 10);
            jsonRequest.put("data", jsonData);
            baseRestApi.setJsonObject(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }


    /**
     * 获取直播中的品牌商列表
     *
     */
    public void livingBrandList() {
        // No-argument variant: only the coordinates are sent, with no page, rows or filters.
        this.baseRestApi = new BaseRestApi(BUSINESS_LIVE);
        AMapLocation aMapLocation = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        try {
            JSONObject jsonRequest = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            jsonData.put("latitude", aMapLocation.getLatitude());
            jsonData.put("longitude", aMapLocation.getLongitude());
            jsonRequest.put("data", jsonData);
            baseRestApi.setJsonObject(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 根据类型查询分类列表
     *
     * @param type
     */
    public void listGroupCate(int type) {
        // Declared POST explicitly. parentId is fixed at 0, so only type varies between calls.
        this.baseRestApi = new BaseRestApi(ApiConstants.根据类型查询列表.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonRequest = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            jsonData.put("parentId", 0);
            jsonData.put("type", type);
            jsonRequest.put("data", jsonData);
            baseRestApi.setJsonObject(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }
}
