/*
 * Sends the local-life requests: home screen data, store lists by category or keyword, coupon
 * searches and recommendations, city positioning and area or city lookups. Every method follows
 * the same steps. It replaces the inherited baseRestApi with a request for one endpoint, fills the
 * JSON body (most bodies include the device's last known coordinates), then calls callApi with the
 * callback given at construction. Because baseRestApi is reassigned on each call, a second call on
 * the same instance replaces the previous request object. A JSONException only prints its trace;
 * callApi runs either way.
 */
package com.garvetra.app_user.ui.life.api;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.life.view.CitySelectView;
import com.wb.base.constant.ApiConstant;

import function.callback.ICallback1;
import function.utils.MapLocationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LifeApi extends BaseRequestApi {

    public LifeApi(Context context) {
        super(context);
    }

    public LifeApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public void getLifeHomeData(String cityId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/localLife/index"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            // The city id is sent exactly as the caller passes it; nothing here checks it.
            jsonObject.put("cityId", cityId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    //设置当前经度纬度
    private void addLongAndLat(JSONObject jsonObject) throws JSONException {
        //设置当前经度纬度
        AMapLocation lastMapLocation = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        // The pair is added only for a latitude above 0. With a latitude of 0 the request carries
        // neither longitude nor latitude.
        if (lastMapLocation.getLatitude() > 0) {
            jsonObject.put("longitude", lastMapLocation.getLongitude());
            jsonObject.put("latitude", lastMapLocation.getLatitude());
        }
    }

    //门店列表
    public void getShoppingList(String categoryId, int pageNo, String cityId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchCategoryStore"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            // Page size is fixed and sent as the string "20"; pageNum is the caller's page number
            // as an integer.
            jsonObject.put("pageSize", "20");
            jsonObject.put("pageNum", pageNo);
            jsonObject.put("categoryId", categoryId);
            jsonObject.put("cityId", cityId);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    //搜索门店列表
    public void getShoppingListByKeyword(String keyword, int pageNo, String cityId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchStoreByCouponName"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            jsonObject.put("pageSize", "20");
            jsonObject.put("pageNum", pageNo);
            // The keyword is sent under couponName, so this store search matches on coupon names.
            jsonObject.put("couponName", keyword);
            jsonObject.put("cityId", cityId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    //定位城市列表
    public void getCityList() {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/area/positioning"));
        try {
            // The body is created but gets no fields, neither coordinates nor a city.
            baseRestApi.requestJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    //定位城市
    public void getCityList1() {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/area/positioning"));
        try {
            baseRestApi.requestJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the same endpoint and empty body as getCityList; the only difference is true as the
        // first callApi argument.
        callApi(true, baseRestApi, callback);
    }

    //搜索卡券列表
    public void getGoodsTicketListByKeyWord(String keyWord, int pageNo, String cityId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchGroupPurchaseCoupon"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            jsonObject.put("pageSize", "20");
            jsonObject.put("pageNum", pageNo);
            jsonObject.put("couponName", keyWord);
            jsonObject.put("cityId", cityId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    // 推荐卡券列表
    public void getRecommendTicketList(int pageNo) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchSuperValueCoupon"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            jsonObject.put("pageSize", "20");
            jsonObject.put("pageNum", pageNo);
            // The city comes from CitySelectView for the inherited mActivity, not from a parameter
            // as in the other list calls.
            jsonObject.put("cityId", CitySelectView.getCityId(mActivity));

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    //输入地区搜索
    public void areaSearch(String keyword) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/areaSearch"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            jsonObject.put("searchKey", keyword);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    //搜索城市
    public void searchCity(String cityCode) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("merchant/online/base/searchCity"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            // The city code is sent under the key id.
            jsonObject.put("id", cityCode);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }
}
