/*
 * Requests coupon data: three coupon lists (brand, shop, platform) that send no body, and claiming
 * a coupon by id and source. Each method replaces the inherited baseRestApi with a new request,
 * fills "data" when there are parameters, and calls callApi with the callback field held by the
 * base class.
 */
package com.garvetra.app_user.ui.client.mine.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponApi extends BaseRequestApi {


    public CouponApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * No callback is supplied with this constructor, yet every method still passes the inherited
     * callback field to callApi.
     */
    public CouponApi(Context context) {
        super(context);
    }

    /**
     * 获取品牌商优惠券列表
     */
    public void getBrandCouponList() {
        baseRestApi = new BaseRestApi(ApiConstants.获取品牌商优惠券.getUrl());
        callApi(baseRestApi,callback);
    }
    public void getShopCouponList() {
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺优惠券.getUrl());
        callApi(baseRestApi,callback);
    }
    public void getPlatformCouponList() {
        baseRestApi = new BaseRestApi(ApiConstants.获取平台优惠券.getUrl());
        callApi(baseRestApi,callback);
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(String couponId,int source) {
        baseRestApi = new BaseRestApi(ApiConstants.领取优惠券.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("couponId",couponId);
            // source is stored as an int, so it appears as a JSON number beside the string
            // couponId.
            data.put("source",source);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi,callback);
    }
}
