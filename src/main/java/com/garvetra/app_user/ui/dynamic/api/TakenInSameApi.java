/*
 * Sends requests keyed by a musicId or link ID: a paged list of videos for a music ID, that
 * music's details, and a collect-or-cancel call for the current user. Each method builds a fresh
 * BaseRestApi and nests its parameters under "data" in the JSON from requestJson. It stores the
 * result with setJsonObject and passes it to callApi with the caller's isLod flag and the
 * inherited callback. Only the last request's state stays in the shared baseRestApi field.
 */
package com.garvetra.app_user.ui.dynamic.api;

import android.content.Context;
import android.util.Log;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class TakenInSameApi extends BaseRequestApi {

    public TakenInSameApi(Context mContext) {
        super(mContext);
    }


    public TakenInSameApi(Context mContext, ICallback1<BaseRestApi> iCallback1) {
        super(mContext, iCallback1);
    }


    /**
     * 获取 视频 数据
     */
    public static String LISTMUSICVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/listMusicVideo");
    public void listMusicVideo(String musicId,int page,boolean isLod) {
        baseRestApi = new BaseRestApi(LISTMUSICVIDEO);
        try {

            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();

            data.put("musicId", musicId);
            data.put("page", page);
            // Ten rows per page, the same fixed size as the other page/rows requests in this
            // package; page is sent as the caller gives it.
            data.put("rows", 10);

            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(isLod, baseRestApi, callback);
    }


    /**
     * 获取 音乐详情
     */
    public static String GETVIDEOBGM = SystemApi.getBaseUrl("mlsMetadata/music/getVideoBGM");
    public void getVideoBGM(String musicId,boolean isLod) {
        baseRestApi = new BaseRestApi(GETVIDEOBGM);
        try {


            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("musicId", musicId);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(isLod, baseRestApi, callback);

    }




    public void  collectOrCancel(String linkId ,boolean isLod){
        // The URL comes from an ApiConstants entry's getUrl, not from a static String field as in
        // the two methods above.
        baseRestApi = new BaseRestApi(ApiConstants.用户收藏与取消收藏.getUrl());

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            // The user ID is read from the stored user info at call time. Only JSONException is
            // caught, so any other exception thrown by this lookup leaves the method before
            // callApi runs.
            jsonObject1.put("userId", AppContext.getInstance().getAppPref().getUserInfo1().getUserId());
            jsonObject1.put("linkId", linkId);
            // The collect enum and type code are fixed strings, so every call sends the same
            // collection type and only linkId varies.
            jsonObject1.put("userCollectEnum", "MUSIC");
            jsonObject1.put("colTypeCode", "FH0021.01");

            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);

            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(isLod, baseRestApi, callback);

    }




}
