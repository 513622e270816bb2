/*
 * Sends three search-related requests: a brand search over category IDs, a store search by
 * keyword, and an invest-amount list. The brand and store searches nest their fields under "data"
 * in the requestJson() object and store it with setJsonObject before callApi. The invest-amount
 * request sends the BaseRestApi as constructed. Each method replaces the inherited baseRestApi
 * field, and each uses the callback passed to the constructor.
 */
package com.garvetra.app_user.ui.client.shop.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;
import com.wb.base.constant.UserApiConstants;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;
import function.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchApi extends BaseRequestApi {

    public SearchApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * This static URL is built once when the class loads, and searchBrand reads it on every call.
     */
    public static String brandSearch = SystemApi.getBaseUrl("mlsUser/business/info/search");

    /**
     * 搜索品牌
     *
     * @param oneId
     * @param threeId
     * @param twoId
     * @param investMoneyGrade
     * @param saleSort
     * @param page
     */
    public void searchBrand(String oneId, String threeId, String twoId, String investMoneyGrade, String name, int saleSort, int page) {

        baseRestApi = new BaseRestApi(brandSearch);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // Each of oneId, twoId and threeId falls back to the number 0 when empty, so all three
            // keys are always sent; a given ID stays a string. For example, oneId "5", twoId null
            // and threeId "" send "5", 0 and 0.
            if (StringUtil.isNotEmpty(oneId)) {
                data.put("oneId", oneId);
            } else {
                data.put("oneId", 0);
            }
            if (StringUtil.isNotEmpty(twoId)) {
                data.put("twoId", twoId);
            } else {
                data.put("twoId", 0);
            }
            if (StringUtil.isNotEmpty(threeId)) {
                data.put("threeId", threeId);
            } else {
                data.put("threeId", 0);
            }
            // investMoneyGrade has no fallback, so an empty value leaves the key out.
            if (StringUtil.isNotEmpty(investMoneyGrade)) {
                data.put("investMoneyGrade", investMoneyGrade);
            }
            if (StringUtil.isNotEmpty(name)) {
                data.put("name", name);
            }
            data.put("name", name);
            // saleSort and page pass through as ints, and rows is fixed at 0.
            data.put("saleSort", saleSort);
            data.put("page", page);
            data.put("rows", 0);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 店铺搜索
     *
     * @param keyword
     * @param pageNo
     */
    public void searchStore(String keyword, int pageNo) {

        baseRestApi = new BaseRestApi(UserApiConstants.店铺搜索.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("keyword", keyword);
            data.put("page", pageNo);
            // The type value comes from the SearchType.店铺 constant, so this request always
            // searches with that type. rows is fixed at 0.
            data.put("type", BaseEnumManager.SearchType.店铺.type);
            data.put("rows", 0);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 投资金额列表
     */
    public void investAmountList() {
        // There is no setJsonObject call here, so callApi receives the request exactly as the
        // BaseRestApi constructor built it.
        baseRestApi = new BaseRestApi(ApiConstants.投资金额列表.getUrl());
        callApi(baseRestApi, callback);
    }
}
