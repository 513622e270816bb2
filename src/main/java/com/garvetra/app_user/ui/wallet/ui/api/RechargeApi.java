/*
 * Builds wallet requests on the shared baseRestApi field and hands them to callApi with the
 * callback given at construction. A recharge is sent as a JSON-body POST, and wallet records as a
 * form-parameter POST. Each call replaces the previous request object.
 */
package com.garvetra.app_user.ui.wallet.ui.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeApi extends BaseRequestApi {

    public RechargeApi(Context mContext) {
        super(mContext);
    }

    public RechargeApi(Context mContext, ICallback1<BaseRestApi> callback) {
        super(mContext, callback);
    }


    /**
     * The three strings go into the JSON body under their own keys. A JSONException is only
     * printed, and callApi still runs afterwards.
     */
    public void recharge(String amount, String withdrawType, String payPassword) {
        baseRestApi = new BaseRestApi(ApiConstants.充值接口.getUrl(), RestApi.HttpMethod.POST);

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("amount", amount);
            jsonObject.put("withdrawType", withdrawType);
            jsonObject.put("payPassword", payPassword);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }


    /**
     * Asks for one page of records with a fixed page size of 10 rows, sent as form parameters
     * rather than JSON.
     */
    public void userWalletRecords(int page){

        baseRestApi = new BaseRestApi(ApiConstants.交易记录.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.POST);

        HttpParams params = baseRestApi.requestHttpParams();
        params.put("page",page);
        params.put("rows",10);

        baseRestApi.setRequestHttpParams(params);

        callApi(baseRestApi, callback);
    }
}
