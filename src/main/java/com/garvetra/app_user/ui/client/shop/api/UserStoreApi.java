/*
 * Fetches a store's public profile. storeId and an optional userId are nested under "data" in the
 * requestJson() object, stored with setJsonObject, and sent through callApi with the callback
 * given to the constructor.
 */
package com.garvetra.app_user.ui.client.shop.api;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStoreApi extends BaseRequestApi {

    public UserStoreApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 获取店铺公开资料
     *
     * @param storeId
     */
    public void getStoreBaseInfo(String storeId, String userId) {
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺公开资料.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // storeId is always put. With org.json, a null value removes the key rather than
            // sending null.
            data.put("storeId", storeId);
            // TextUtils.isEmpty treats null and "" alike, so either one leaves userId out of the
            // body.
            if (!TextUtils.isEmpty(userId)) {
                data.put("userId", userId);
            }
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


}
