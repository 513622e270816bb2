/*
 * Builds and sends the user's receiving-address requests: fetching the region tree, listing
 * addresses, reading the default, editing, removing and marking a default address. Each method
 * replaces the inherited baseRestApi field with a new request. When there are parameters, it wraps
 * them under a "data" key of the object returned by requestJson(). It then hands the request to
 * callApi with the callback supplied at construction. Because the one baseRestApi field is
 * overwritten on every call, the instance holds only the most recently started request, and every
 * reply arrives through the same callback.
 */
package com.garvetra.app_user.ui.client.mine.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressApi extends BaseRequestApi {

    //获取所有地址
    public static String ALL_ADDRESS = SystemApi.getBaseUrl("mlsMetadata/administrativeArea/treeList");
    /**
     * These endpoint URLs are resolved through SystemApi.getBaseUrl once, when the class is
     * loaded. They are public non-final statics, so they can be reassigned.
     */
    public static String LISTADDRESS = SystemApi.getBaseUrl("mlsUser/userReceiveAddress/listAddress");
    public static String GET_DEFAULTADDRESS = SystemApi.getBaseUrl("mlsUser/userReceiveAddress/getDefaultAddress");

    /**
     * The base class keeps the callback and passes it the finished BaseRestApi for every method on
     * this instance, so a caller reusing one AddressApi for several requests has to tell the
     * replies apart itself.
     */
    public AddressApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    //获取所有地址
    public void getAllAddress(boolean showLoading) {
        // No body is set, so the request's default JSON is posted unchanged; showLoading is passed
        // straight to callApi.
        baseRestApi = new BaseRestApi(ALL_ADDRESS, RestApi.HttpMethod.POST);
        callApi(showLoading, baseRestApi, callback);
    }

    /**
     * All eleven values are placed into "data" as given. With org.json, putting a null value
     * removes that key, so null arguments are simply absent from the body.
     */
    public void editAddress(String address, String areaId, String areaName, String cityId, String cityName, String defaultFlag, String id, String provinceId, String provinceName, String receiveName, String receivePhone) {
        baseRestApi = new BaseRestApi(ApiConstants.编辑收货地址.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("address", address);
            data.put("areaId", areaId);
            data.put("areaName", areaName);
            data.put("cityId", cityId);
            data.put("cityName", cityName);
            data.put("defaultFlag", defaultFlag);
            data.put("id", id);
            data.put("provinceId", provinceId);
            data.put("provinceName", provinceName);
            data.put("receiveName", receiveName);
            data.put("receivePhone", receivePhone);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike getAllAddress and listAddress, this uses the callApi overload without a loading
        // flag.
        callApi(baseRestApi, callback);
    }

    /**
     * 获取我的默认地址
     */
    public void getDefaultAddress() {
        baseRestApi = new BaseRestApi(GET_DEFAULTADDRESS, RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // An empty "data" object is still attached, so the body keeps the same envelope shape
            // as requests that carry parameters.
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes false, so no loading indicator is requested for this call.
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取指定的收获地址
     */
    public void getSpecifiedAddress() {
        baseRestApi = new BaseRestApi(ApiConstants.获取指定收货地址.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public void listAddress(boolean showLoading) {
        // Uses the ParamsQuest request type rather than an explicit POST method, and adds no
        // parameters.
        baseRestApi = new BaseRestApi(LISTADDRESS, RestApi.RequestType.ParamsQuest);
        callApi(showLoading, baseRestApi, callback);
    }

    //删除地址
    public void removeAddress(String addressid) {
        baseRestApi = new BaseRestApi(ApiConstants.删除地址.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // data 的 id 为 addressId
            JSONObject data = new JSONObject();
            // removeAddress and setDefault differ only in their endpoint; both send the address id
            // under the key "id".
            data.put("id", addressid);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    //设置默认地址
    public void setDefault(String addressid) {
        baseRestApi = new BaseRestApi(ApiConstants.设置默认地址.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // data 的 id 为 addressId
            JSONObject data = new JSONObject();
            data.put("id", addressid);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
