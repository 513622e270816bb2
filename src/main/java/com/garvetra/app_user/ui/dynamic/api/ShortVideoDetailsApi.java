/*
 * Builds and sends the short-video and comment requests: dynamic detail, likes, dynamic and live
 * shares, comment detail, reply paging, deletion, a recommended feed and a video list. Every
 * method takes the same path. It creates a fresh BaseRestApi for its URL, usually from
 * ApiConstant.getUrl, and adds a nested "data" object of its arguments to the JSON from
 * requestJson. It stores that with setJsonObject and sends it through callApi with the inherited
 * callback. A JSONException is only printed, and the request is still sent. Only
 * homePageRecommendVideo and getVideoDetailList pass the caller's isLod flag; every other method
 * passes false.
 */
package com.garvetra.app_user.ui.dynamic.api;

import android.content.Context;
import android.util.Log;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoDetailsApi extends BaseRequestApi {

    public ShortVideoDetailsApi(Context mContext) {
        super(mContext);
    }

    public ShortVideoDetailsApi(Context mContext, ICallback1<BaseRestApi> iCallback1) {
        super(mContext, iCallback1);
    }


    //动态ID
    public void shortVideoDetail(String id) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/dynamicDetail"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            // Android's org.json drops a key whose value is null, so a null id leaves the data
            // object empty instead of sending "dynamicId": null.
            jsonObject1.put("dynamicId", id);

            jsonObject.put("data", jsonObject1);

            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);

    }

    //点赞短视频
    public void dynamicPraise(String dynamicBizId, String dynamicType) {
        // This method and dynamicPraiseV12 post the same two-field body to the same
        // heat/praise/dynamicPraise URL.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/praise/dynamicPraise"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("dynamicBizId", dynamicBizId);
            jsonObject1.put("dynamicType", dynamicType);
            jsonObject.put("data", jsonObject1);

            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);

    }

    public static String DYNAMICPRAISE = SystemApi.getBaseUrl("mlsMedia/dynamicPraise/dynamicPraise");
    public void  dynamicPraiseV12(String dynamicBizId, String dynamicType,String userTypeEnum,String userId){
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/praise/dynamicPraise"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("dynamicBizId", dynamicBizId);
            jsonObject1.put("dynamicType", dynamicType);
            jsonObject.put("data", jsonObject1);

            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);

    }


    //的分享数据
    public void share(String shareType, String title, String linkUrl, String dynamicType, String dynamicBizId) {
        // Records a share of a dynamic. The body has the same shape as liveShare, except that
        // dynamicType and dynamicBizId stand where liveShare sends liveId and roomId, and the URL
        // differs.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/share/dynamicShare"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("shareType", shareType);
            jsonObject1.put("title", title);
            jsonObject1.put("linkUrl", linkUrl);
            jsonObject1.put("dynamicType", dynamicType);
            jsonObject1.put("dynamicBizId", dynamicBizId);
            jsonObject.put("data", jsonObject1);

            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);

    }

    //直播分享数据
    public void liveShare(String shareType, String title, String linkUrl, String liveId, String roomId) {
        // Records a share of a live broadcast; both liveId and roomId are sent as given, with no
        // check that either is present.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/live/saveLiveShare"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("shareType", shareType);
            jsonObject1.put("title", title);
            jsonObject1.put("linkUrl", linkUrl);
            jsonObject1.put("liveId", liveId);
            jsonObject1.put("roomId", roomId);
            jsonObject.put("data", jsonObject1);

            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);

    }

    //进入页面，展示评论
    public void commentDetail(String commentId) {
        // The body holds only commentId; no dynamic ID is sent with it.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/comment/detail"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("commentId", commentId);
            jsonObject.put("data", jsonObject1);

            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);

    }

    //展示评论回复数据
    public void shortVideoRepliesList(String commentId, String dynamicBizId, int page, int pageSize) {
        // This endpoint pages with pageNum and pageSize, both numbers from the caller. That
        // differs from the page/rows pair used by homePageRecommendVideo and by
        // LookAtAllApi.listCommentReplies.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/comment/listCommentReplies"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("commentId", commentId);
            jsonObject1.put("dynamicBizId", dynamicBizId);
            jsonObject1.put("pageSize", pageSize);
            jsonObject1.put("pageNum", page);

            jsonObject.put("data", jsonObject1);

            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);

    }


    //删除评论或者回复评论
    public void deleteCommentOrReply(String bizId) {
        // One bizId field identifies the target, and the body carries no type, so the same request
        // is used for a comment or a reply.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/comment/delCommentOrReply"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("bizId", bizId);

            jsonObject.put("data", jsonObject1);

            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);

    }

    public static String LIVEVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/liveVideo");

    /**
     * 获取推荐视频列表
     */
    public void homePageRecommendVideo(int page,String latitude,String longitude, boolean isLod) {
        // Latitude and longitude are passed through as the caller's strings without parsing. Page
        // comes from the caller and rows is fixed at 10.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/listRecommendDynamic"));
        try {

            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();

            data.put("page", page);
            data.put("latitude", latitude);
            data.put("longitude", longitude);
            data.put("rows", 10);

            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(isLod, baseRestApi, callback);

    }


    public void getVideoDetailList(int page, String dynamicId, boolean isLod) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/dynamicVideoList"));
        try {

            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();

            // The dynamicId argument is sent under the key currentVideoId, the video the returned
            // list is built around.
            data.put("currentVideoId", dynamicId);


            // pageSize is put as the string "10" while pageNum is put as a number, so the JSON
            // carries "pageSize":"10" next to a numeric pageNum.
            data.put("pageSize", "10");
            data.put("pageNum", page);

            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(isLod, baseRestApi, callback);
    }
}
