/*
 * Builds and sends JSON requests for comment endpoints: listing comments, publishing a comment,
 * listing replies, replying, and praising. Each method creates a new BaseRestApi for its endpoint,
 * takes its request JSON, puts the parameters into a nested "data" object, and passes it to
 * callApi with the inherited callback. Every call replaces the shared baseRestApi field, so that
 * field only refers to the latest request. A JSONException while building the body is printed, and
 * the request is still sent with whatever was set.
 */
package com.garvetra.app_user.ui.comment.api;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentApi extends BaseRequestApi {
    public CommentApi(Context context) {
        super(context);
    }

    public CommentApi(Context context, ICallback1<BaseRestApi> callback1) {
        super(context, callback1);
    }


    /**
     * This is the only method here that takes showLoading and passes it to callApi; page and rows
     * are sent as integers.
     */
    public void listComment(boolean showLoading, int page, int rows, String dynamicBizId, String dynamicType) {
        baseRestApi = new BaseRestApi(ApiConstants.评论列表.getUrl());
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject requestData = new JSONObject();
            //传入参数
            requestData.put("dynamicBizId", dynamicBizId);
            requestData.put("dynamicType", dynamicType);
            requestData.put("page", page);
            requestData.put("rows", rows);

            requestJson.put("data", requestData);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even if building the body threw, so the request may go out with partial or no data.
        callApi(showLoading, baseRestApi, callback);

    }


    /**
     * 用户发表评论
     *
     * @param dynamicBizId dynamicBizId 动态信息标识
     * @param dynamicType  dynamicType 动态信息类型
     * @param content      content 评论内容
     */
    public void publishComment(String dynamicBizId, String dynamicType, String content) {
        baseRestApi = new BaseRestApi(ApiConstants.发布评论.getUrl());

        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject requestData = new JSONObject();
            //传入参数
            requestData.put("content", content);
            requestData.put("dynamicBizId", dynamicBizId);
            requestData.put("dynamicType", dynamicType);

            requestJson.put("data", requestData);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 评论回复列表
     *
     * @param commentId commentId 主评论id
     * @param page      page 主评论当前页码
     */
    public void getListCommentReplies(String commentId, int page) {
        baseRestApi = new BaseRestApi(ApiConstants.评论回复列表.getUrl());

        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject requestData = new JSONObject();
            //传入参数
            requestData.put("commentId", commentId);
            requestData.put("page", page);
            // The page size is fixed at 20 and sent as the string "20", unlike listComment, which
            // sends rows as an integer.
            requestData.put("rows", "20");

            requestJson.put("data", requestData);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 评论回复某人
     *
     * @param content      content 评论内容
     * @param dynamicBizId dynamicBizId 动态信息标识
     * @param dynamicType  dynamicType 动态信息类型
     * @param commentId    commentId 当前主评论
     * @param commentRid   commentRid 被回复评论id
     * @param toUserId     toUserId 被回复评论用户id，为空时不传
     */
    public void publishCommentReply(String content, String dynamicBizId, String dynamicType, String commentId, String commentRid, String toUserId) {
        // The URL comes from a literal path through ApiConstant.getUrl rather than an ApiConstants
        // entry like the other methods.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/comment/publishReply"));

        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject requestData = new JSONObject();
            //传入参数
            requestData.put("content", content);
            requestData.put("commentId", commentId);
            requestData.put("commentRid", commentRid);
            requestData.put("dynamicBizId", dynamicBizId);
            requestData.put("dynamicType", dynamicType);

            // Null or empty toUserId leaves the key out of the body entirely instead of sending an
            // empty value.
            if (!TextUtils.isEmpty(toUserId)) {
                requestData.put("toUserId", toUserId);
            }

            requestJson.put("data", requestData);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);

    }

    /**
     * 评论点赞或取消点赞
     */
    public void commentPraise(String commentId, int commentType, String dynamicBizId, String dynamicType) {
        baseRestApi = new BaseRestApi(ApiConstants.评论点赞.getUrl());

        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject requestData = new JSONObject();
            //传入参数
            requestData.put("commentType", commentType);
            requestData.put("commentId", commentId);
            requestData.put("dynamicBizId", dynamicBizId);
            requestData.put("dynamicType", dynamicType);

            requestJson.put("data", requestData);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

}
