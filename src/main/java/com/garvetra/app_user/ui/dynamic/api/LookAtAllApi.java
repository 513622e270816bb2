/*
 * Fetches a page of replies to a comment and posts a new reply. Both methods build the body the
 * same way. They take the base JSON from requestJson, nest their parameters under a "data" key and
 * store the result with setJsonObject. They log it and then send it through callApi with the
 * inherited callback. Each call overwrites the inherited baseRestApi, so an instance only holds
 * its most recent request.
 */
package com.garvetra.app_user.ui.dynamic.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class LookAtAllApi extends BaseRequestApi {


    public LookAtAllApi(Context mContext) {
        super(mContext);
    }


    public LookAtAllApi(Context mContext, ICallback1<BaseRestApi> iCallback1) {
        super(mContext, iCallback1);
    }


    /**
     * 获取评论回复列表
     */
    public static String LISTCOMMENTREPLIES = SystemApi.getBaseUrl("mlsMedia/dynamicComment/listCommentReplies");
    public void listCommentReplies(int page,String commentId, boolean isLod){
        baseRestApi = new BaseRestApi(LISTCOMMENTREPLIES);
        try {

            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();

            data.put("page", page);
            data.put("commentId", commentId);
            // The page size is fixed at 10, so callers only choose the page number.
            data.put("rows", 10);

            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            // The whole body, base fields included, is logged at error level under the tag "数据" on
            // every call.
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            // Only the stack trace is printed; callApi below still runs. If the failure comes
            // before setJsonObject, the request goes out without this method's body.
            e.printStackTrace();
        }

        callApi(isLod, baseRestApi, callback);
    }


    /**
     * 发布评论回复
     */
    public static String PUBLISHCOMMENTREPLY= SystemApi.getBaseUrl("mlsMedia/dynamicComment/publishCommentReply");
    public void publishCommentReply(String commentId,String commentRid,String content,String dynamicBizId,String dynamicType,boolean isLod){
        baseRestApi = new BaseRestApi(PUBLISHCOMMENTREPLY);
        try {

            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();

            data.put("commentId", commentId);
            // TextUtils.isEmpty is true for both null and "", so in either case the commentRid key
            // is left out rather than sent empty.
            if (!TextUtils.isEmpty(commentRid)){
                data.put("commentRid", commentRid);
            }
            data.put("content", content);
            data.put("dynamicBizId", dynamicBizId);
            data.put("dynamicType", dynamicType);
            data.put("rows", 10);

            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(isLod, baseRestApi, callback);
    }
}
