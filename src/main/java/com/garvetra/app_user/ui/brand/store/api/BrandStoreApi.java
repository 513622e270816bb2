/*
 * Sends brand-owner requests: getStoreInfo fetches the owner's info, and perfectStoreInfo submits
 * the completed profile from an UploadStoreModel. Each call creates a new BaseRestApi for its URL,
 * stores it in the inherited baseRestApi field, and sends it through callApi with the inherited
 * callback. The profile request nests its fields in a "data" object inside the envelope from
 * requestJson.
 */
package com.garvetra.app_user.ui.brand.store.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.brand.store.model.UploadStoreModel;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandStoreApi extends BaseRequestApi {

    /**
     * Both URLs are built once, when the class loads, from SystemApi's base URL.
     */
    public static String USERBRANDINFO = SystemApi.getBaseUrl("mlsUser/business/info");//获取品牌商信息
    public static String PERFECTBRANDINFO = SystemApi.getBaseUrl("mlsUser/userBusinessApplyRecord/businessPerfectInfo");//完善品牌商信息


    public BrandStoreApi(Context mContext) {
        super(mContext);
    }

    public BrandStoreApi(Context mContext, ICallback1<BaseRestApi> callback) {
        super(mContext, callback);
    }


    public void getStoreInfo() {
        baseRestApi = new BaseRestApi(USERBRANDINFO);
        // Sets no JSON body here, unlike perfectStoreInfo.
        callApi(false, baseRestApi, callback);
    }

    public void perfectStoreInfo(UploadStoreModel storeModel) {
        baseRestApi = new BaseRestApi(PERFECTBRANDINFO);
        // If any put throws, the stack trace is printed and setJsonObject is skipped, yet callApi
        // below still sends the request.
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("address", storeModel.getAddress());
            json.put("areaId", storeModel.getAreaId());
            json.put("areaName", storeModel.getAreaName());
            json.put("backCardImagePath", storeModel.getBackCardImagePath());
            json.put("businessArticle", storeModel.getBusinessArticle());
            json.put("businessName", storeModel.getBusinessName());
            json.put("businessRegTime", storeModel.getBusinessRegTime());
            json.put("cityId", storeModel.getCityId());
            json.put("cityName", storeModel.getCityName());
            json.put("descriptions", storeModel.getDescriptions());
            json.put("frontCardImagePath", storeModel.getFrontCardImagePath());
             // The image list goes out as a JSON array of its strings in their original order,
             // built by requestJSONArray.
             json.put("imagePathList", requestJSONArray(storeModel.getImagePathList()));
            json.put("industryOneId", storeModel.getIndustryOneId());
            json.put("industryThreeId", storeModel.getIndustryThreeId());
            json.put("industryTwoId", storeModel.getIndustryTwoId());
            json.put("joinMaxFee", storeModel.getJoinMaxFee());
            json.put("joinMinFee", storeModel.getJoinMinFee());
            json.put("joinProvide", storeModel.getJoinProvide());
            json.put("legalIdcard", storeModel.getLegalIdcard());
            json.put("legalName", storeModel.getLegalName());
            json.put("licenseImagePath", storeModel.getLicenseImagePath());
            json.put("lifeOneId", storeModel.getLifeOneId());
            json.put("lifeThreeId", storeModel.getLifeThreeId());
            json.put("lifeTwoId", storeModel.getLifeTwoId());
            json.put("phone", storeModel.getPhone());
            json.put("provinceId", storeModel.getProvinceId());
            json.put("provinceName", storeModel.getProvinceName());
            json.put("userType", storeModel.getUserType());

            // The field values sit under "data", and the whole envelope is what setJsonObject
            // attaches.
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Copies each string in list order into a new JSONArray; an empty list gives an empty array,
     * and a null list throws a NullPointerException at size().
     */
    private JSONArray requestJSONArray(List<String> list) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.put(list.get(i));
        }

        return array;
    }
}
