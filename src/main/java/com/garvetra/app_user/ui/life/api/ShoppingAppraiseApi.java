/*
 * Sends appraisal requests: publish an appraisal, list the appraisals for a bizId, fetch one
 * appraisal and its comments, post a comment, and delete an appraisal. Each method replaces the
 * inherited baseRestApi with a request for its endpoint, fills the JSON body and calls callApi
 * with the constructor's callback. The publish, comment and delete calls pass true as callApi's
 * first argument; the list and detail calls pass false. None of these bodies carries coordinates.
 */
package com.garvetra.app_user.ui.life.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.util.ListUtil;
import com.wb.base.constant.ApiConstant;

import function.callback.ICallback1;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingAppraiseApi extends BaseRequestApi {

    public ShoppingAppraiseApi(Context context) {
        super(context);
    }

    public ShoppingAppraiseApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public void publishAppraise(String bizId, String content, ArrayList<String> images, int anonymous, String money) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/publishedAppraise"));
        try {
            StringBuffer stringBuffer = new StringBuffer();
            // Images are joined into one comma-separated string, so ["a.jpg", "b.jpg"] becomes
            // "a.jpg,b.jpg". A comma goes before every entry except the first, so there is no
            // leading or trailing separator. When sizeOf gives 0, the loop is skipped and images
            // is sent as an empty string.
            for (int i = 0; i < ListUtil.sizeOf(images); i++) {
                if (i > 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(images.get(i));
            }

            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("bizId", bizId);
            jsonObject.put("images", stringBuffer.toString());
            jsonObject.put("anonymous", anonymous);
            // money is passed on as the caller's string, with no parsing here.
            jsonObject.put("money", money);
            jsonObject.put("content", content);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(true, baseRestApi, callback);
    }

    public void getAppraiseList(String bizId, int pageNo) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/listAppraise"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("bizId", bizId);
            jsonObject.put("pageNum", pageNo);
            // userType is fixed at "1" and the page size at "20", both sent as strings.
            jsonObject.put("userType", "1");
            jsonObject.put("pageSize", "20");
            jsonObject.put("pageNum", pageNo);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    public void getAppraiseDetail(String appraiseId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/appraiseDetails"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("appraiseId", appraiseId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    public void getAppraiseComment(String appraiseId, int pageNo) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/listCommentAppraise"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("appraiseId", appraiseId);
            jsonObject.put("pageNum", pageNo);
            // Comments are paged 20 at a time, as the appraisal list is.
            jsonObject.put("pageSize", "20");
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    //评论接口
    public void publishedComment(String bizId, String targetAppraiseId, String content, int merchantFlag) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/publishedComment"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("bizId", bizId);
            // The appraisal being commented on is sent under appraiseId; merchantFlag is an
            // integer passed through unchanged.
            jsonObject.put("appraiseId", targetAppraiseId);
            jsonObject.put("merchantFlag", merchantFlag);
            jsonObject.put("content", content);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(true, baseRestApi, callback);
    }

    //删除评价
    public void delAppraise(String appraiseId){
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/delAppraise"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // Only the appraisal id is sent; no user id is added here.
            jsonObject.put("appraiseId", appraiseId);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(true, baseRestApi, callback);
    }
}
