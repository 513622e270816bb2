/*
 * Sends the life-service order and coupon requests. Each method replaces the inherited baseRestApi
 * with a new BaseRestApi for an endpoint path resolved by ApiConstant.getUrl. It then builds a
 * JSONObject body, attaches it, and passes the request and the inherited callback to callApi.
 * Since baseRestApi is one shared field, every call overwrites the request object left by the
 * previous call on the same instance. A JSONException is only printed. callApi still runs, even
 * though setJsonObject was skipped for that request.
 */
package com.garvetra.app_user.api;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstant;

import function.callback.ICallback1;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LifeOrderApi extends BaseRequestApi {


    public LifeOrderApi(Context context) {
        super(context);
    }

    public LifeOrderApi(Context context, ICallback1<BaseRestApi> api) {
        super(context, api);
    }

    /**
     * 生活服务订单 - 订单列表
     */
    public void getLifeOrderList(int pageNum, String orderStatus) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/orderList"));
        try {
            JSONObject j = new JSONObject();
            // pageSize goes as the string "10" while pageNum goes as a number, so pages are fixed
            // at ten rows. For pageNum 2 and an empty orderStatus the body is
            // {"pageSize":"10","pageNum":2}.
            j.put("pageSize", "10");
            j.put("pageNum", pageNum);
            // TextUtils.isEmpty is true for null and for "", so both leave orderStatus out of the
            // body rather than sending an empty filter.
            if (!TextUtils.isEmpty(orderStatus))
                j.put("orderStatus", orderStatus);
            baseRestApi.setJsonObject(j);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list request is the only call here that passes false as the first callApi argument;
        // every other method passes true.
        callApi(false, baseRestApi, callback);
    }

    /**
     * 生活服务订单 - 取消支付
     */
    public void cancelPayment(String orderSn) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/closeOrder"));
        try {
            JSONObject j = new JSONObject();
            j.put("orderSn", orderSn);
            baseRestApi.setJsonObject(j);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }

    /**
     * 生活服务订单 - 继续支付
     */
    public void continueToPay(String orderSn,String payChannel) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/continuePay"));
        try {
            JSONObject j = new JSONObject();
            j.put("orderSn", orderSn);
            // payWay is fixed at "1"; only orderSn and payChannel vary per call.
            j.put("payWay", "1");
            j.put("payChannel", payChannel);
            // userId is read from the user info held in the app preferences at the moment of the
            // call, not passed in by the caller.
            j.put("userId", AppContext.getInstance().getAppPref().getUserInfo1().getUserId());
            baseRestApi.setJsonObject(j);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }

    /**
     * 生活服务订单 - 订单详情
     */
    public void lifeOrderDetail(String orderCode, String latitude, String longitude) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/userOrderDetail"));
        try {
            JSONObject j = new JSONObject();
            // The caller's orderCode is sent under the key orderSn, the same key cancelPayment and
            // continueToPay use.
            j.put("orderSn", orderCode);
            // org.json removes a key whose put value is null, so a null coordinate drops
            // userLatitude or userLongitude from the body instead of sending null.
            j.put("userLatitude", latitude);
            j.put("userLongitude", longitude);
            baseRestApi.setJsonObject(j);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }

    /**
     * 用户的商品卡券信息
     */
    public void getUserCouponList(int pageNum, String goodsNoStatus, List<String> goodsNoStatusList) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/orderVerification/getCouponPageList"));
        try {
            JSONObject j = new JSONObject();
            j.put("pageSize", "10");
            j.put("pageNum", pageNum);
            if (!TextUtils.isEmpty(goodsNoStatus))
                j.put("goodsNoStatus", goodsNoStatus);
            // The list filter is added only when it is non-null and non-empty, and its entries are
            // copied in order into a JSONArray. It is independent of goodsNoStatus, so both can be
            // sent together. For a list of "a" and "b" the body gains
            // "goodsNoStatusList":["a","b"].
            if (goodsNoStatusList != null && goodsNoStatusList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String str : goodsNoStatusList) {
                    jsonArray.put(str);
                }
                j.put("goodsNoStatusList", jsonArray);
            }
            baseRestApi.setJsonObject(j);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }

    /**
     * 卡券详情
     */
    public void getCouponDetail(String couponNo, String couponType, String latitude, String longitude) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/orderVerification/getGoodNoDetail"));
        try {
            JSONObject j = new JSONObject();
            // couponNo and couponType are sent together with the same userLatitude and
            // userLongitude keys that lifeOrderDetail uses.
            j.put("couponNo", couponNo);
            j.put("couponType", couponType);
            j.put("userLatitude", latitude);
            j.put("userLongitude", longitude);
            baseRestApi.setJsonObject(j);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(true, baseRestApi, callback);
    }
}
