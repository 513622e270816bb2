/*
 * Builds and sends the live-streaming account requests: remaining stream traffic, the traffic
 * package list, and a package purchase. Each method replaces the inherited baseRestApi with a new
 * request for its endpoint. It then passes that request, with the inherited callback, to callApi,
 * so results arrive through the callback given to the constructor.
 */
package com.garvetra.app_user.ui.live.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveApi extends BaseRequestApi {


    public LiveApi(Context context) {
        super(context);
    }


    public LiveApi(Context context, ICallback1<BaseRestApi> callback1) {
        super(context, callback1);
    }

    //获取用户剩余流量
    public void getSurplusFlow(boolean isShowDialog){
        baseRestApi = new BaseRestApi(ApiConstants.获取用户剩余直播流量.getUrl());
        callApi(isShowDialog,baseRestApi,callback);
    }

    //获取直播套餐数据
    public void getFlowList(boolean isShowDialog){
        baseRestApi = new BaseRestApi(ApiConstants.获取直播套餐数据.getUrl());
        callApi(isShowDialog,baseRestApi,callback);
    }

    //购买直播流量
    public void buyFlow(String amount,int number,int flowId,int type){
        // The purchase is sent as a JSON body in which the four order fields are nested under
        // "data" in the object from requestJson. If building it throws JSONException, the trace is
        // printed and the request is still sent, without the setJsonObject call if that had not
        // yet run.
        baseRestApi = new BaseRestApi(ApiConstants.购买流量套餐.getUrl(), RestApi.RequestType.JsonQuest);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("amount",amount);
            jsonObject2.put("number",number);
            jsonObject2.put("flowId",flowId);
            jsonObject2.put("type",type);
            jsonObject.put("data",jsonObject2);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi,callback);
    }

}
