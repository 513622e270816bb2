/*
 * Builds the order requests: cancel, create, pay, preview and list. Two URLs are public static
 * fields from SystemApi.getBaseUrl, and the rest come from ApiConstants. Most methods nest their
 * fields under "data" in the requestJson() object and hand it back with setJsonObject before
 * callApi. getOrderList sends flat HttpParams instead. Every method overwrites the inherited
 * baseRestApi field before calling callApi with the shared callback.
 */
package com.garvetra.app_user.ui.client.shop.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.GoodsInfoModel;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;
import function.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderApi extends BaseRequestApi {

    /**
     * These are static and non-final, so they are computed once when the class loads and can be
     * reassigned from anywhere. previewOrder and getOrderList read them on each call.
     */
    public static String previewOrder = SystemApi.getBaseUrl("mlsMall/userGoodsOrder/preOrder");//预览订单
    public static String ORDER_LIST = SystemApi.getBaseUrl("mlsMall/userGoodsOrder/list");//订单列表

    public OrderApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 取消订单
     */
    public void cancleOrder(String orderNo) {
        // Only orderNo is sent. A JSONException leaves the body unset, but the request is still
        // made.
        baseRestApi = new BaseRestApi(ApiConstants.取消支付.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("orderNo", orderNo);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 创建订单
     *
     * @param couponId         优惠券
     * @param killFlag
     * @param spikeFlag
     * @param receiveAddressId
     * @param goodsInfoModels
     */
    public void createOrder(String couponId, int killFlag, int spikeFlag, ArrayList<GoodsInfoModel> goodsInfoModels, String receiveAddressId) {

        baseRestApi = new BaseRestApi(ApiConstants.用户创建商品订单.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // When StringUtil.isNotEmpty rejects couponId, the key is left out of the body rather
            // than sent empty.
            if (StringUtil.isNotEmpty(couponId)) {
                data.put("couponId", couponId);
            }

            data.put("killFlag", killFlag);
            // With org.json, a null receiveAddressId removes the key instead of sending a JSON
            // null.
            data.put("receiveAddressId", receiveAddressId);
            data.put("spikeFlag", spikeFlag);

            JSONArray jsonArray = new JSONArray();
            // Each GoodsInfoModel becomes one {goodsId, num, specsId} entry, in list order. For
            // example, two models give a two-element goodsInfoList. goodsInfoModels must be
            // non-null, since size() is called on it and only JSONException is caught.
            for (int i = 0; i < goodsInfoModels.size(); i++) {
                GoodsInfoModel goodsInfoModel = goodsInfoModels.get(i);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("goodsId", goodsInfoModel.getGoodsId());
                jsonObject1.put("num", goodsInfoModel.getNum());
                jsonObject1.put("specsId", goodsInfoModel.getSpecsId());
                jsonArray.put(jsonObject1);
            }
            data.put("goodsInfoList", jsonArray);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 支付订单
     *
     * @param orderNo
     * @param payPassword
     * @param payType
     */
    public void payOrder(String orderNo, String payPassword, int payType) {
        baseRestApi = new BaseRestApi(ApiConstants.支付商品订单.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("orderNo", orderNo);
            data.put("payPassword", payPassword);
            // payType is sent as an int, next to orderNo and the payPassword exactly as passed in.
            data.put("payType", payType);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 预览订单
     *
     * @param goods
     * @param killFlag
     * @param spikeFlag
     */
    public void previewOrder(List<GoodsInfoModel> goods, int killFlag, int spikeFlag) {
        baseRestApi = new BaseRestApi(previewOrder);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            // A null or empty goods list still sends goodsInfoList as an empty array. createOrder,
            // by contrast, needs a non-null list.
            if (goods != null && goods.size() > 0) {
                for (int i = 0; i < goods.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("goodsId", goods.get(i).getGoodsId());
                    object.put("num", goods.get(i).getNum());
                    object.put("specsId", goods.get(i).getSpecsId());
                    jsonArray.put(object);
                }
            }
            data.put("goodsInfoList", jsonArray);
            data.put("killFlag", killFlag);
            data.put("spikeFlag", spikeFlag);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike every other method in this class, previewOrder uses the callApi overload that
        // takes a leading false.
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(String searchName, int page, int status) {

        baseRestApi = new BaseRestApi(ORDER_LIST);
        // The list request carries HttpParams from requestHttpParams() rather than a JSON body, so
        // the keys are flat with no "data" wrapper. row is fixed at 0, and page, status and
        // searchName pass through unchanged.
        HttpParams httpParams = baseRestApi.requestHttpParams();
        httpParams.put("page", page);
        httpParams.put("status", status);
        httpParams.put("searchName", searchName);
        httpParams.put("row", 0);
        baseRestApi.setRequestHttpParams(httpParams);
        callApi(baseRestApi, callback);

    }

}
