/*
 * Builds and sends the requests for the promotion goods lists, the goods library, promotion orders
 * and live data. Each public method replaces the inherited baseRestApi field with a new request
 * for one endpoint, then fills in its body or form parameters. It then passes the request to
 * callApi together with the callback given at construction. The paged calls take the page number
 * from the caller and nest it, with a fixed rows value of 10, under a "data" object in the request
 * JSON. addUserGoods sends form parameters instead.
 */
package com.garvetra.app_user.ui.client.mine.star.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionApi extends BaseRequestApi {

    public PromotionApi(Context context) {
        super(context);
    }

    public PromotionApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 获取我的商品库
     */
    public void getUserGoods(int page, String keyword, String minPrice, String maxPrice, int proportion, int salesNum) {
        // Each call swaps in a new BaseRestApi, so the field now refers to this latest request of
        // the instance rather than any earlier one.
        baseRestApi = new BaseRestApi(ApiConstants.获取我的商品库.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject jsonDataBean = new JSONObject();
            jsonDataBean.put("page", page);
            jsonDataBean.put("keyword", keyword);
            jsonDataBean.put("minPrice", minPrice);
            jsonDataBean.put("maxPrice", maxPrice);
            jsonDataBean.put("proportion", proportion);
            jsonDataBean.put("salesNum", salesNum);
            jsonDataBean.put("page", page);
            jsonDataBean.put("rows", 10);
            json.put("data", jsonDataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "goods_library.json");
        callApi(baseRestApi, callback);
    }

    /**
     * 推广大厅商品列表
     */
    public void getPromoteGoodsList(int page, String keyword, String minPrice, String maxPrice, int proportion, int salesNum) {
        // This body is the same as the one in getUserGoods and only the endpoint differs, so both
        // goods lists accept the same filter values from the caller.
        baseRestApi = new BaseRestApi(ApiConstants.获取推广大厅商品.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject jsonDataBean = new JSONObject();
            jsonDataBean.put("page", page);
            jsonDataBean.put("keyword", keyword);
            jsonDataBean.put("minPrice", minPrice);
            jsonDataBean.put("maxPrice", maxPrice);
            jsonDataBean.put("proportion", proportion);
            jsonDataBean.put("salesNum", salesNum);
            jsonDataBean.put("page", page);
            jsonDataBean.put("rows", 10);
            json.put("data", jsonDataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "goods_library.json");
        callApi(baseRestApi, callback);
    }

    /**
     * 将商品添加到我的商品库
     *
     * @param type       类型 0 商品库 1推广大厅
     * @param goodsId    商品ID
     */
    public void addUserGoods(String goodsId, int type) {
        // This is a form-parameter request rather than a JSON one: type and goodsId are put into
        // the HttpParams taken from the request, and no JSON body is built.
        baseRestApi = new BaseRestApi(ApiConstants.将商品添加到我的商品库.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.POST);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("type", type);
        params.put("goodsId", goodsId);
        callApi(baseRestApi, callback);
    }

    /**
     * 获取推广订单明细
     */
    public void getUserBrandMarketApplyRecordOrderDetail(int page, String status) {
        // org.json's put removes the key when the value is null, so a null status is left out of
        // "data" while an empty string is sent as it is.
        baseRestApi = new BaseRestApi(ApiConstants.推广订单明细.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject jsonDataBean = new JSONObject();
            jsonDataBean.put("page", page);
            jsonDataBean.put("rows", 10);
            jsonDataBean.put("status", status);
            json.put("data", jsonDataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Only page and the fixed page size are sent, so this list takes no filter from the caller.
     */
    public void getLiveDataList(int page) {
        baseRestApi = new BaseRestApi(ApiConstants.获取直播数据.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject jsonDataBean = new JSONObject();
            jsonDataBean.put("page", page);
            jsonDataBean.put("rows", 10);
            json.put("data", jsonDataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
