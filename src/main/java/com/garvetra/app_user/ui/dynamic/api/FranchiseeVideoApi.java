/*
 * Builds and sends the request for the franchisee list. franchise creates a new BaseRestApi for
 * the FRANCHISE endpoint and puts a nested data object into its request JSON. That object carries
 * the business code, the latitude and longitude stored in AppContext, the page number and a fixed
 * page size. The request is then handed to callApi with the callback given to the constructor. A
 * location must have been stored in AppContext before franchise is called.
 */
package com.garvetra.app_user.ui.dynamic.api;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class FranchiseeVideoApi extends BaseRequestApi {
    public static String FRANCHISE = SystemApi.getBaseUrl("mlsUser/business/info/franchise");
    public FranchiseeVideoApi(Context context) {
        super(context);
    }
    public FranchiseeVideoApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }
//     * @param : lat	            纬度	yes
//     * @param : lon	            经度	yes
//     * @param : code	            业务code	yes
//     * @param : page	            页码	yes
//     * @param : rows	            每页数量	yes
    public void franchise(String code, int page,boolean isShowProgressBar){
        // Each call replaces the inherited baseRestApi with a fresh object, so no request object
        // is reused between pages.
        baseRestApi = new BaseRestApi(FRANCHISE);
        try {
            BDLocation bdLocation = AppContext.getInstance().getBdLocation();
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonbody = new JSONObject();
            jsonbody.put("code", code);
            // The coordinates are sent as strings, while page and rows are sent as numbers.
            jsonbody.put("lat", bdLocation.getLatitude()+"");
            jsonbody.put("lon", bdLocation.getLongitude()+"");
            jsonbody.put("page", page);
            // The page size is fixed at 10, so page 3 covers items 21 to 30.
            jsonbody.put("rows", 10);
            jsonObject.put("data", jsonbody);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even after a JSONException, so the request is still sent with whatever body
        // was built.
        callApi(isShowProgressBar, baseRestApi, callback);
    }
}
