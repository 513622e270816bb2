/*
 * Builds requests for the home recommendation feed, the ad slot, a user's video list, follow
 * messages and video deletion. Each method replaces the inherited baseRestApi with a new request
 * for its endpoint. Where the endpoint needs a body, the method fills a JSON object and passes it
 * through setJsonObject. Each method then hands the request to callApi with the callback given at
 * construction, so results arrive only through that callback.
 */
package com.garvetra.app_user.ui.client.home.recommend;

import android.content.Context;
import android.util.Log;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendApi extends BaseRequestApi {
    public static String LISTNEARBYVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/liveVideo");


    public RecommendApi(Context context) {
        super(context);
    }

    public RecommendApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }


    /**
     * Pages are fixed at ten items, sent as the string "10"; pageNum goes as a number and the
     * coordinates go as strings.
     */
    public void homePageRecommendVideo(int pageNum, String latitude, String longitude) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/listRecommendDynamic"));
        try {
            // The object from requestJson is only logged; the body fields go into jsonClass, which
            // is what setJsonObject receives.
            JSONObject json = baseRestApi.requestJson();
            JSONObject jsonClass = new JSONObject();
            jsonClass.put("latitude", latitude);
            jsonClass.put("longitude", longitude);
            jsonClass.put("pageSize", "10");
            jsonClass.put("pageNum", pageNum);
            baseRestApi.setJsonObject(jsonClass);
            Log.e("数据", json.toString());
        } catch (JSONException e) {
            // The trace is printed and the request is still issued below, without the new body if
            // the failure came before setJsonObject.
            e.printStackTrace();
        }
        // The first argument is the show-dialog flag, as in HomeApi; this request runs without the
        // dialog.
        callApi(false, baseRestApi, callback);
    }

    //获取推荐广告
    public void getRecommendAd() {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/advertise/advertiseSpaceRecordById"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject jsonClass = new JSONObject();
            // The ad slot id is fixed here rather than taken as a parameter.
            jsonClass.put("advertiseSpaceId", "2");
            baseRestApi.setJsonObject(jsonClass);
            Log.e("数据", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    //获取指定人的视频列表
    public void getUserHomeVideoList(int pageNum, String aId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/userVideo"));
        try {
            baseRestApi.requestJson();
            JSONObject jsonClass = new JSONObject();
            jsonClass.put("pageSize", "10");
            jsonClass.put("pageNum", pageNum);
            // aId is sent as authorId, so the list holds that author's videos, ten per page.
            jsonClass.put("authorId", aId);
            baseRestApi.setJsonObject(jsonClass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    //消息页面
    public void getNewAttentionMessageList(int pageNum, String type) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("message/getFollowMsg"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject jsonClass = new JSONObject();
            jsonClass.put("type", type);
            jsonClass.put("pageSize", "10");
            jsonClass.put("pageNum", pageNum);
            baseRestApi.setJsonObject(jsonClass);
            Log.e("数据", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is the only request in the class that passes true for the dialog flag.
        callApi(true, baseRestApi, callback);
    }


    //删除视频Id
    public void deleteUserHomeVideo(String id) {
        // The id becomes a path segment of a POST with no body; for example, id "42" gives
        // ".../media/video/deleteVideo/42".
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/video/deleteVideo") + "/" + id, RestApi.HttpMethod.POST);
        callApi(false, baseRestApi, callback);
    }
}
