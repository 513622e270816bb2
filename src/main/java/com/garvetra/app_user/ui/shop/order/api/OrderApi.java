/*
 * Sends the shop's confirm-receipt request: doSureGoods builds a GET call whose query carries the
 * order number and waybill number. It then hands the call to callApi with the callback inherited
 * from BaseRequestApi, which only the two-argument constructor passes in.
 */
package com.garvetra.app_user.ui.shop.order.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

public class OrderApi extends BaseRequestApi
{
    public OrderApi(Context context) {
        super(context);
    }

    public OrderApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 店铺确认收货
     */
    public void doSureGoods(String orderNo,String waybillNumber){
        // Each call replaces the shared baseRestApi field with a fresh request.
        baseRestApi = new BaseRestApi(ApiConstants.店铺确认收货.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.GET);
        HttpParams requestHttpParams = baseRestApi.requestHttpParams();
        requestHttpParams.put("orderNo", orderNo);
        requestHttpParams.put("waybillNumber", waybillNumber);
        baseRestApi.setRequestHttpParams(requestHttpParams);
        callApi(baseRestApi, callback);
    }

}
