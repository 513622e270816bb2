/*
 * Builds and sends store requests: a store's public profile, a store-info request with no body, a
 * commercia-code check, and a full store profile submission. Each method with parameters follows
 * one pattern. It replaces the inherited baseRestApi with a new BaseRestApi for the endpoint, puts
 * its parameters in a JSON object under the "data" key of the envelope from requestJson(), and
 * stores that with setJsonObject. It then hands the request and this instance's callback to
 * callApi. A JSONException while building the body is only printed, and the request is still
 * dispatched.
 */
package com.garvetra.app_user.ui.shop.store.api;

import android.content.Context;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.garvetra.app_user.model.StoreInfoModel;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreApi extends BaseRequestApi {
    /**
     * Resolved once through SystemApi.getBaseUrl when the class loads; perfectStoreInfo reads it
     * on every call, so reassigning this public static field changes where later submissions go.
     */
    public static String PERFECTSTOREINFO = SystemApi.getBaseUrl("mlsUser/userBusinessApplyRecord/storePerfectInfo");

    public StoreApi(Context context) {
        super(context);
    }

    /**
     * The callback kept here is what every request method passes to callApi, so the results of all
     * requests made through one instance arrive at the same callback.
     */
    public StoreApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    //获取店铺基本信息
    public void getStoreBaseInfo(String storeId) {
        // The shared baseRestApi field is replaced on each call, so it always holds the most
        // recently built request.
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺公开资料.getUrl());
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("storeId", storeId);
            // userId is sent only for a logged-in user; a guest request carries just storeId, e.g.
            // data = {"storeId":"12"} inside the envelope.
            if (AppContext.getInstance().isLogin()) {

                data.put("userId", AppContext.getInstance().getAppPref().getUserInfo1().getUserId());
            }
            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "get_store_detail.json");

        callApi(baseRestApi, callback);
    }

    //获取店铺资料
    public void getStoreInfo() {
        // Unlike the other requests, this one uses the ParamsQuest request type and sets no JSON
        // body; like validCommerciaCode, it passes a leading false to callApi.
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺资料.getUrl(), RestApi.RequestType.ParamsQuest);
        callApi(false, baseRestApi, callback);
    }

    //校验品牌编码
    public void validCommerciaCode(String commerciaCode) {
        baseRestApi = new BaseRestApi(ApiConstants.校验品牌商码.getUrl());
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("commerciaCode", commerciaCode);
            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);

    }

    //完善资料
    public void perfectStoreInfo(StoreInfoModel storeInfoModel) {
        baseRestApi = new BaseRestApi(PERFECTSTOREINFO);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // Copies each StoreInfoModel field one-to-one under a key of the same name; with
            // org.json, putting a null object value removes the key, so unset object fields are
            // left out of the body.
            data.put("address", storeInfoModel.getAddress());
            data.put("areaId", storeInfoModel.getAreaId());
            data.put("areaName", storeInfoModel.getAreaName());
            data.put("backCardImagePath", storeInfoModel.getBackCardImagePath());
            data.put("businessEndTime", storeInfoModel.getBusinessEndTime());
            data.put("businessName", storeInfoModel.getBusinessName());
            data.put("businessStartTime", storeInfoModel.getBusinessStartTime());
            data.put("businessType", storeInfoModel.getBusinessType());
            data.put("cityId", storeInfoModel.getCityId());
            data.put("cityName", storeInfoModel.getCityName());
            data.put("commerciaCode", storeInfoModel.getCommerciaCode());
            data.put("descriptions", storeInfoModel.getDescriptions());
            data.put("frontCardImagePath", storeInfoModel.getFrontCardImagePath());
            // The image path list must be non-null: requestJSONArray calls size() on it, and the
            // resulting NullPointerException is not caught by the JSONException handler.
            data.put("imagePathList", requestJSONArray(storeInfoModel.getImagePathList()));
            data.put("industryOneId", storeInfoModel.getIndustryOneId());
            data.put("industryThreeId", storeInfoModel.getIndustryThreeId());
            data.put("industryTwoId", storeInfoModel.getIndustryTwoId());
            data.put("legalIdcard", storeInfoModel.getLegalIdcard());
            data.put("legalName", storeInfoModel.getLegalName());
            data.put("licenseImagePath", storeInfoModel.getLicenseImagePath());
            data.put("lifeOneId", storeInfoModel.getLifeOneId());
            data.put("lifeThreeId", storeInfoModel.getLifeThreeId());
            data.put("lifeTwoId", storeInfoModel.getLifeTwoId());
            data.put("phone", storeInfoModel.getPhone());
            data.put("provinceId", storeInfoModel.getProvinceId());
            data.put("provinceName", storeInfoModel.getProvinceName());
            data.put("type", storeInfoModel.getType());
            data.put("userType", storeInfoModel.getUserType());

            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Copies the strings into a new JSONArray in list order; an empty list yields an empty array
     * [].
     */
    private JSONArray requestJSONArray(List<String> strings) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < strings.size(); i++) {
            jsonArray.put(strings.get(i));
        }
        return jsonArray;
    }
}
