/*
 * Builds the brand goods requests. Each method replaces the inherited baseRestApi with a new
 * request for a goods/brandGoods path, fills the body, installs it with setJsonObject, and sends
 * it through callApi with the inherited callback, passing false as the first argument.
 */
package com.garvetra.app_user.ui.brand.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstant;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsApi extends BaseRequestApi {
    public GoodsApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public GoodsApi(Context context) {
        super(context);
    }

    public void getGoodsList(String brandId, String keyWords, int pageSize, int pageNum) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("goods/brandGoods/toc/api/list"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("brandId", brandId);
            // keyWords is put as given. A null value removes the key, so the list is then fetched
            // without a keyword filter.
            jsonObject.put("keyWords", keyWords);
            // Unlike BrandApi, the caller chooses the page size, and pageNum counts pages of that
            // size.
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageNum", pageNum);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    public void getGoodsDetail(String goodsId) {
        this.baseRestApi = new BaseRestApi(ApiConstant.getUrl("goods/brandGoods/toc/api/details"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("goodsId", goodsId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

}
