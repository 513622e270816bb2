/*
 * Builds and sends coupon requests: the detail of one coupon within a given store, and a keyword
 * search over group-purchase coupons. Each method replaces the inherited baseRestApi with a new
 * request, fills its JSON body and passes it to callApi together with the stored callback. Results
 * therefore arrive through the callback given to the constructor.
 */
package com.garvetra.app_user.ui.life.api;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstant;

import function.callback.ICallback1;
import function.utils.MapLocationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsTicketApi extends BaseRequestApi {

    public GoodsTicketApi(Context context) {
        super(context);
    }

    public GoodsTicketApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public void getGoodsTicketDetail(String goodsTicketId,String storeId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchCouponDetailInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("goodsTicketId", goodsTicketId);
            jsonObject.put("storeId", storeId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    public void getGoodsTicketListByKeyWord(String keyWord,int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchGroupPurchaseCoupon"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            // Page size is fixed at 20 and sent as a string, while the page number is sent as an
            // integer.
            jsonObject.put("pageSize", "20");
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("couponName", keyWord);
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
        // Coordinates are added only when the last known latitude is above 0; otherwise both keys
        // are left out of the body.
        if (lastMapLocation.getLatitude() > 0) {
            jsonObject.put("longitude", lastMapLocation.getLongitude());
            jsonObject.put("latitude", lastMapLocation.getLatitude());
        }
    }
}
