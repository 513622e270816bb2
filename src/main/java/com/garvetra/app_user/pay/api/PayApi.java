/*
 * Builds the JSON bodies for the virtual-order payment calls and sends them through callApi with
 * the callback given at construction. Each method replaces the shared baseRestApi field with a new
 * request for its endpoint, fills the object returned by requestJson, then sends it. A later call
 * on the same instance therefore replaces the earlier request object.
 */
package com.garvetra.app_user.pay.api;

import android.content.Context;

import com.google.gson.Gson;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.life.model.SubmitOrderParams;
import com.wb.base.constant.ApiConstant;

import function.callback.ICallback1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayApi extends BaseRequestApi {

    public PayApi(Context context) {
        super(context);
    }

    public PayApi(Context context, ICallback1<BaseRestApi> callback1) {
        super(context, callback1);
    }

    /**
     * 支付
     *
     * @param userId        创建人ID
     * @param orderSnList   订单号集合
     * @param payChannel    支付渠道（01:微信； 04：支付宝）
     * @param payWay        支付方式
     */
    public void getVirtualPayInfo(String userId, String[] orderSnList, String payChannel, int payWay) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/pay"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // A null orderSnList leaves the field out; otherwise the ids keep their order, so {A1,
            // B2} becomes orderSnList [A1, B2].
            if (orderSnList != null) {
                JSONArray jsonArray = new JSONArray();
                for (String itemId : orderSnList) {
                    jsonArray.put(itemId);
                }
                jsonObject.put("orderSnList", jsonArray);
            }
            jsonObject.put("userId", userId);
            // payChannel is the pay type's id string, 04 for Alipay or 01 for WeChat, and payWay
            // is sent as a number.
            jsonObject.put("payChannel", payChannel);
            jsonObject.put("payWay", payWay);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }

    /**
     * 支付
     *
     * @param userId        创建人ID
     * @param orderSn       订单号
     * @param payChannel    支付渠道（01:微信； 04：支付宝）
     * @param payWay        支付方式
     */
    public void getVirtualPayInfoContinue(String userId, String orderSn, String payChannel, int payWay) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/continuePay"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // The continue endpoint takes a single orderSn instead of a list.
            jsonObject.put("orderSn", orderSn);
            jsonObject.put("userId", userId);
            jsonObject.put("payChannel", payChannel);
            jsonObject.put("payWay", payWay);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }

    /**
     * 提交订单
     *
     * @param submitOrderParams 提交订单参数
     */
    public void submitOrder(SubmitOrderParams submitOrderParams) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/order"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // Gson turns the parameters into JSON text, which is parsed back into a JSONObject so
            // it nests under data as an object rather than as a string.
            JSONObject paramJson = new JSONObject(new Gson().toJson(submitOrderParams));
            jsonObject.put("data", paramJson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }
}
