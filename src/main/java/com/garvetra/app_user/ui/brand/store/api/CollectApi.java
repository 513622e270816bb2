/*
 * Posts a collect request to one endpoint for either a goods item or a music item. Both methods
 * read the userId from the stored user info and pair it with the given linkId. They differ only in
 * the userCollectEnum and colTypeCode values, which are nested under "data" in the request
 * envelope.
 */
package com.garvetra.app_user.ui.brand.store.api;

import android.content.Context;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import model.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectApi extends BaseRequestApi {

    /**
     * Shared by both methods; the item kind travels in the body, not in the URL.
     */
    public static String COLLECTORCANCLE = SystemApi.getBaseUrl("mlsUser/userCollect/collectOrCancel");//收藏或者取消收藏


    public CollectApi(Context mContext) {
        super(mContext);
    }

    public CollectApi(Context mContext, ICallback1<BaseRestApi> callback) {
        super(mContext, callback);
    }

    public void collectGoods(String linkId) {
        baseRestApi = new BaseRestApi(COLLECTORCANCLE);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // The user info is read fresh on each request, so the userId sent belongs to whoever
            // is stored at call time.
            UserInfoBean userModel = AppContext.getInstance().getAppPref().getUserInfo1();
            JSONObject json = new JSONObject();
            json.put("userId", userModel.getUserId());
            json.put("linkId",linkId);
            json.put("userCollectEnum", "GOODS");
            json.put("colTypeCode", "FH0021.02");//  收藏类型  收藏商品 FH0021.02
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            // On a JSONException the body is not attached, but the request below is still sent.
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public void collectMusic(String linkId) {
        baseRestApi = new BaseRestApi(COLLECTORCANCLE);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            UserInfoBean userModel = AppContext.getInstance().getAppPref().getUserInfo1();
            JSONObject json = new JSONObject();
            json.put("userId", userModel.getUserId());
            json.put("linkId",linkId);
            json.put("userCollectEnum", "MUSIC");// 收藏音乐
            json.put("colTypeCode", "FH0021.01");//  收藏类型  收藏音乐 FH0021.01
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
