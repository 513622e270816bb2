/*
 * Builds JSON request bodies for the music list and for the music favourite call, and sends them
 * through the inherited callApi with the callback given at construction. Each method creates a
 * fresh BaseRestApi, puts its parameters under a "data" key of the base request JSON, and passes
 * its loading flag on to callApi. Both methods write the shared baseRestApi field, so a later call
 * replaces the earlier request object.
 */
package com.garvetra.app_user.ui.video.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐列表
 */
public class SelectVideoMusicListApi extends BaseRequestApi {

    public SelectVideoMusicListApi(Context context) {
        super(context);
    }

    public SelectVideoMusicListApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 音乐列表
     */
    public void getMusicList(int pageNum, String search, String order,boolean loading) {
        baseRestApi = new BaseRestApi(ApiConstants.视频音乐列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject temp = new JSONObject();
            temp.put("page", pageNum);
            // The keyword is left out for a null or empty search, so only a real search term
            // filters the list.
            if (!TextUtils.isEmpty(search)) {
                temp.put("keyword", search);
            }
            temp.put("method", order);
            // Page size is fixed at 10, so callers page by changing pageNum only, e.g. pageNum 2
            // with rows 10.
            temp.put("rows", 10);
            jsonObject.put("data", temp);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(loading, baseRestApi, callback);
    }


    /**
     * 用户收藏音乐
     */
    public void collectOrCancel(String musicIds,boolean loading) {
        baseRestApi = new BaseRestApi(ApiConstants.用户收藏与取消收藏.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject temp = new JSONObject();
            // The user id is read from the stored user info at call time.
            temp.put("userId", AppContext.getInstance().getAppPref().getUserInfo1().getUserId());
            // The given id string is sent as linkId as it is; the same request serves both
            // collecting and cancelling, with nothing here choosing which.
            temp.put("linkId", musicIds);
            temp.put("userCollectEnum", "MUSIC");
            temp.put("colTypeCode", "FH0021.01");

            jsonObject.put("data", temp);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(loading, baseRestApi, callback);
    }


}
