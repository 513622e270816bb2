/*
 * Builds and sends three goods requests: comment counts by group, one page of comments, and goods
 * details. Each method points the inherited baseRestApi field at its endpoint and nests its
 * parameters under a "data" key in the object that requestJson() returns. It stores that object
 * back with setJsonObject and calls callApi with the inherited callback. The one-argument
 * constructor leaves callback as BaseRequestApi(context) sets it.
 */
package com.garvetra.app_user.ui.client.shop.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsApi extends BaseRequestApi {
    public GoodsApi(Context context) {
        super(context);
    }

    public GoodsApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }


    /**
     * 单个商品评论数量
     *
     * @param goodsId
     * @param pageNo
     */
    public void scoreGroup(String goodsId, String group, int pageNo) {
        // Each call replaces the inherited field, so the request most recently set up on this
        // instance is the one baseRestApi holds.
        baseRestApi = new BaseRestApi(ApiConstants.单个商品评论分组数量.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", pageNo);
            // rows goes out as the string "20", while page is the int pageNo. goodsCommentList
            // sends this same four-field body to a different endpoint.
            data.put("rows", "20");
            data.put("goodsId", goodsId);
            data.put("group", group);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // callApi still runs if a JSONException stops the body from being built. The stack trace
        // is only printed, and setJsonObject may not have been reached.
        callApi(baseRestApi, callback);
    }

    /**
     * 单个商品评论
     *
     * @param goodsId
     * @param pageNo
     */
    public void goodsCommentList(String goodsId, String group, int pageNo) {
        baseRestApi = new BaseRestApi(ApiConstants.单个商品评论列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", pageNo);
            data.put("rows", "20");
            data.put("goodsId", goodsId);
            data.put("group", group);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 商品详情
     */
    public void goodsDetail(String goodsId) {
        // goodsId is the only field sent. With org.json, putting a null value removes the key, so
        // a null goodsId yields an empty data object.
        baseRestApi = new BaseRestApi(ApiConstants.商品详情.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("goodsId", goodsId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
