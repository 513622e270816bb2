/*
 * Builds JSON request bodies for several list endpoints and sends each through callApi, delivering
 * the result to the callback passed at construction. Every method replaces the inherited
 * baseRestApi field, so the field always holds only the latest request. Body shapes differ:
 * listNearbyVideo, getMineAttentionLiveList and getDynamicList nest their paging fields under
 * "data", while getRecommentLiver puts them at the top level. A JSONException is printed, and the
 * request is still sent with whatever fields were set before it.
 */
package com.garvetra.app_user.ui.client.home.nearby.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyApi extends BaseRequestApi {

    /**
     * The URL is resolved once, when the class loads, and shared by listNearbyVideo and
     * getDynamicList.
     */
    public static String LISTNEARBYVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/listNearbyVideo");

    public NearbyApi(Context context) {
        super(context);
    }

    public NearbyApi(Context context, final ICallback1<BaseRestApi> _callback) {
        super(context, _callback);
    }

    //附近视频
    public void listNearbyVideo(int page,String latitude,String longitude){
        // The body carries page, latitude, longitude and a fixed 10 rows, nested under "data".
        baseRestApi=new BaseRestApi(LISTNEARBYVIDEO);
        try {
            JSONObject json = baseRestApi. requestJson();
            JSONObject data = new JSONObject();
            data.put("page",page);
            data.put("latitude",latitude);
            data.put("longitude",longitude);
            data.put("rows",10);
            json.put("data",data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false,baseRestApi,callback);
    }
    /**
     * 推荐主播列表查询
     * @param page
     * @param userID
     */
    public void getRecommentLiver(int page,String userID){
        // The paging fields pageNum, pageSize 20 and userId sit directly in the request object
        // rather than under "data".
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveUser"));
            try {
            JSONObject data = baseRestApi.requestJson();
            data.put("pageNum",page);
            data.put("pageSize",20);
            data.put("userId",userID);
            baseRestApi.setJsonObject(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 我关注的的主播列表查询
     * @param page
     */
    public void getMineAttentionLiveList(int page,String userID) {
        // The body carries page, rows 20 and userId, nested under "data".
        baseRestApi = new BaseRestApi(ApiConstants.首页直播关注.getUrl());
        try {
            JSONObject data = baseRestApi.requestJson();

            JSONObject pageInfo = new JSONObject();
            pageInfo.put("page",page);
            pageInfo.put("rows",20);
            pageInfo.put("userId",userID);

            data.put("data",pageInfo);
            baseRestApi.setJsonObject(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    //动态列表
    public void getDynamicList(int page){
        // This uses the same URL as listNearbyVideo but sends no coordinates, only page and 10
        // rows. It calls the two-argument callApi overload.
        baseRestApi = new BaseRestApi(LISTNEARBYVIDEO);
        try {
            JSONObject data = baseRestApi.requestJson();
            JSONObject pageInfo = new JSONObject();
            pageInfo.put("page",page);
            pageInfo.put("rows",10);
            data.put("data",pageInfo);
            baseRestApi.setJsonObject(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
