/*
 * Builds and sends the user's collection requests: collecting a goods item, collecting a music
 * item, and fetching the collection list one page at a time. Each method replaces the inherited
 * baseRestApi with a new request for its endpoint, fills in a body or parameters, and passes it to
 * callApi with the callback given at construction. The two collect methods put a data object
 * inside the base request JSON, and the user id in it comes from the user info stored in app
 * preferences.
 */
package com.garvetra.app_user.ui.user.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstants;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;

import model.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：收藏API
 */
public class CollectApi extends BaseRequestApi {
    public CollectApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public CollectApi(Context context) {
        super(context);
    }

    /**
     * 收藏商品
     * @param linkId 店铺商品Id
     */
    public void collectGoods(String linkId){
        // 链接类型为:店铺商品，收藏类型为商品：
        baseRestApi = new BaseRestApi(ApiConstants.用户收藏与取消收藏.getUrl());
        // A JSONException only prints its stack trace; the request is still sent by callApi below.
        try {
            JSONObject requestJSON = baseRestApi.requestJson();
            UserInfoBean userInfoBean = AppContext.getInstance().getAppPref().getUserInfo1();
            JSONObject data = new JSONObject();
            data.put("userId", userInfoBean.getUserId());
            data.put("linkIds", linkId);
            // The collect kind and the link type code both come from CollectType constants here.
            data.put("userCollectEnum", BaseEnumManager.CollectType.GOODS.type);
            data.put("colTypeCode", BaseEnumManager.CollectType.店铺商品.type);
            requestJSON.put("data", data);
            baseRestApi.setJsonObject(requestJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public void getCollectList(int pageIndex){
        baseRestApi = new BaseRestApi(ApiConstants.获取我的收藏列表.getUrl(), RestApi.RequestType.ParamsQuest,
                RestApi.HttpMethod.POST);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("page",pageIndex);
        // The page size is fixed at 10; pageIndex picks which page is returned.
        params.put("row", 10);
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }

    public void collectMusic(String linkId){
        baseRestApi = new BaseRestApi(ApiConstants.用户收藏与取消收藏.getUrl());
        try {
            JSONObject requestJSON = baseRestApi.requestJson();
            UserInfoBean userInfoBean = AppContext.getInstance().getAppPref().getUserInfo1();
            JSONObject data = new JSONObject();
            data.put("userId", userInfoBean.getUserId());
            // This sends a single linkId key, while collectGoods sends linkIds.
            data.put("linkId", linkId);
            // The type values are literal strings here, not the CollectType constants used for
            // goods.
            data.put("userCollectEnum", "MUSIC");
            data.put("colTypeCode", "FH0021.01");
            requestJSON.put("data", data);
            baseRestApi.setJsonObject(requestJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
