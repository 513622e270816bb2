/*
 * Builds the brand-area requests. Each public method replaces the inherited baseRestApi field with
 * a new BaseRestApi aimed at one endpoint path, fills a JSON body, and passes it to callApi along
 * with the inherited callback. Since every call overwrites baseRestApi, one instance only ever
 * holds its most recent request. The first callApi argument is true for getBrandCategory,
 * applyJoin, searchHasJoin and attentionBrand, and false for the rest. applyJoin and searchHasJoin
 * resolve their paths through ApiConstant.getMerchantBaseUrl; the others use ApiConstant.getUrl.
 */
package com.garvetra.app_user.ui.brand.api;

import android.content.Context;
import android.util.Log;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.util.StringUtil;
import com.wb.base.constant.ApiConstant;

import function.callback.ICallback1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandApi extends BaseRequestApi {

    public BrandApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public BrandApi(Context context) {
        super(context);
    }

    /**
     * 品牌馆首页数据
     */
    public void getBrandHomeData() {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/brand/index"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
        } catch (JSONException e) {
            // A JSONException is only printed. callApi below still runs with whatever the body
            // held when the failing put threw.
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 品牌馆首页品牌列表
     */
    public void getBrandList(String keyword, int minInvestmentExpenses, int maxInvestmentExpenses, String id, String galleryTypeEnum, int pageNum) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/brand/brandInfoPage"));
        try {
            // The request's own JSON object is fetched here but only logged. The body actually
            // sent is the separate param object installed through setJsonObject below.
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            if (StringUtil.isNotEmpty(keyword)) {
                param.put("keyword", keyword);
            }
            // A negative bound leaves its key out, so -1 acts as no limit. For example, min -1 and
            // max 50 send only maxInvestmentExpenses 50.
            if (minInvestmentExpenses >= 0) {
                param.put("minInvestmentExpenses", minInvestmentExpenses);
            }
            if (maxInvestmentExpenses >= 0) {
                param.put("maxInvestmentExpenses", maxInvestmentExpenses);
            }
            // id and galleryTypeEnum are always put. With Android's JSONObject, a null value
            // removes the key instead of sending null.
            param.put("id", id);
            param.put("galleryTypeEnum", galleryTypeEnum);
            param.put("pageNum", pageNum);
            // The page size is fixed at 20, so pageNum counts pages of 20 brands.
            param.put("pageSize", 20);
            baseRestApi.setJsonObject(param);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 直播间列表
     */
    public void getLiveListByBrandId(int pageNum, String... anchorIds) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveUser"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", 20);
            // authorUserType goes out as the string "2", not a number.
            jsonObject.put("authorUserType", "2");
            JSONArray array = new JSONArray();
            // A null varargs array gives a loop bound of 0 rather than a NullPointerException.
            // Entries that StringUtil.isNotEmpty rejects are skipped.
            for (int i = 0; i < (anchorIds == null ? 0 : anchorIds.length); i++) {
                if (StringUtil.isNotEmpty(anchorIds[i])) {
                    array.put(anchorIds[i]);
                }
            }
            // anchorIds is sent only when at least one id survived the filter. With a null array,
            // the body carries just pageNum, pageSize 20 and authorUserType.
            if (array.length() > 0) {
                jsonObject.put("anchorIds", array);
            }
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 品牌动态列表
     */
    public void getBrandDynamic(int pageNum, String... authorIds) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/listRecommendDynamic"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONArray array = new JSONArray();
            // Same filtering as in getLiveListByBrandId. Empty or null input leaves authorIds out
            // of the body entirely.
            for (int i = 0; i < (authorIds == null ? 0 : authorIds.length); i++) {
                if (StringUtil.isNotEmpty(authorIds[i])) {
                    array.put(authorIds[i]);
                }
            }
            if (array.length() > 0) {
                jsonObject.put("authorIds", array);
            }
            // This endpoint gets pageSize as the string "10", while the other list calls in this
            // class send the integer 20.
            jsonObject.put("pageSize", "10");
            jsonObject.put("pageNum", pageNum);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 商品分类
     */
    public void getBrandCategory(int type) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("merchant/online/brand/commonCategory"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }

    /**
     * 品牌详情
     */
    public void getBrandDetail(String brandId) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/brand/index"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // A null brandId removes the key, so the request then goes out with an empty body.
            jsonObject.put("brandId", brandId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 品牌首页品牌直播间下面的列表
     */
    public void getBrandLiveList(int pageNum) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/brandLiveList"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // Fixed page size of 20, as in getBrandList and getLiveListByBrandId.
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", 20);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 申请加入
     */
    public void applyJoin(String appUserId, String brandId) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getMerchantBaseUrl("online/join/applyJoin"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("appUserId", appUserId);
            jsonObject.put("brandId", brandId);
            // addDirectly is always the string "1"; the method offers no way to send another
            // value.
            jsonObject.put("addDirectly", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }

    /**
     * 查询是否已加入
     */
    public void searchHasJoin(String appUserId) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getMerchantBaseUrl("online/join/searchHasJoin"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("appUserId", appUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }


    /**
     * 关注 品牌号
     */
    public void attentionBrand(String userId, String brandId) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/follow/followUser"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // The brand is followed through the user-follow endpoint. brandId is sent as toUserId,
            // with toUserType fixed to the string "2".
            jsonObject.put("toUserId", brandId);
            jsonObject.put("toUserType", "2");
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }

}
