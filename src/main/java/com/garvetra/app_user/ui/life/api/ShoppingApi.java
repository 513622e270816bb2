/*
 * Sends store-related requests: store lists by category or keyword, a store's detail and its
 * group-purchase coupons, favorites, following a brand, the users of a coupon, and other stores
 * besides one. Each method replaces the inherited baseRestApi with a new request for its endpoint
 * and fills a JSON body. It then passes the request with the constructor's callback to callApi, so
 * replies come back through that callback. Most bodies start with the last known coordinates from
 * addLongAndLat, but searchStoreGroupPurchaseCoupon and attentionShopping add none. Unlike the
 * LifeApi versions, the category and keyword lists here send no cityId.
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

public class ShoppingApi extends BaseRequestApi {

    public ShoppingApi(Context context) {
        super(context);
    }

    public ShoppingApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    //设置当前经度纬度
    private void addLongAndLat(JSONObject jsonObject) throws JSONException {
        //设置当前经度纬度
        AMapLocation lastMapLocation = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        // A latitude of 0 or below leaves out both coordinates.
        if (lastMapLocation.getLatitude() > 0) {
            jsonObject.put("longitude", lastMapLocation.getLongitude());
            jsonObject.put("latitude", lastMapLocation.getLatitude());
        }
    }

    public void getShoppingList(String categoryId,int pageNo) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchCategoryStore"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            // Page size is the string "20"; pageNum is the page given by the caller.
            jsonObject.put("pageSize", "20");
            jsonObject.put("pageNum", pageNo);
            jsonObject.put("categoryId", categoryId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    public void getShoppingListByKeyword(String keyWord,int pageNo) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchStoreByCouponName"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            jsonObject.put("pageSize", "20");
            jsonObject.put("pageNum", pageNo);
            // The keyword goes under couponName, the same key the coupon search uses.
            jsonObject.put("couponName", keyWord);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    public void getShoppingDetail(String shoppingId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchStoreDetailInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            // shoppingId is sent under the key storeId.
            jsonObject.put("storeId", shoppingId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    public void searchStoreGroupPurchaseCoupon(String shoppingId,int pageNo) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchStoreGroupPurchaseCoupon"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            // No coordinates are added for this call; the body holds only the paging fields and
            // the store id.
            jsonObject.put("pageSize", "20");
            jsonObject.put("pageNum", pageNo);
            jsonObject.put("storeId", shoppingId);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    // 收藏/取消收藏
    public void clickFavorite(String userId, String id, int type) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/favorite/clickFavorite"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            // The target id goes under bizId, and type is passed through unchanged, so the caller
            // decides what kind of object is favorited.
            jsonObject.put("bizId", id);
            jsonObject.put("type", type);
            jsonObject.put("userId", userId);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    //查询卡券下的用户列表
    public void getCouponUserList(String userId, String couponId, int couponType){
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/couponUser/userList"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            jsonObject.put("couponId", couponId);
            // couponType is sent as an integer alongside the coupon and user ids.
            jsonObject.put("couponType", couponType);
            jsonObject.put("userId", userId);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    // 关注、取消关注 接口URI：/heat/follow/followUser; toUserType: 3
    public void attentionShopping(String userId, String brandId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/follow/followUser"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            jsonObject.put("toUserId", brandId);
            jsonObject.put("toUserType", "3");
            jsonObject.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like the write calls in ShoppingAppraiseApi, this call passes true as the first callApi
        // argument, where the list and detail calls pass false.
        callApi(true, baseRestApi, callback);
    }

    public void getOtherShoppingList(String storeId,int exceptCurrent,int builderType){
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/store/searchOtherStore"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            addLongAndLat(jsonObject);

            jsonObject.put("storeId", storeId);
            // The city is read from the app preferences, not taken from a parameter.
            jsonObject.put("cityId", AppContext.getInstance().getAppPref().getCityId());
            jsonObject.put("exceptCurrent", exceptCurrent);
            // builderType is optional: 0 or a negative value omits the key, while 2, for example,
            // sends builderType 2.
            if (builderType > 0) {
                jsonObject.put("builderType", builderType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }
}
