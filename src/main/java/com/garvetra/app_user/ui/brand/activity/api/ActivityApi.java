/*
 * Builds paged list requests for coupon, seckill-goods and store-lookup endpoints and hands each
 * one to callApi. Every request method follows the same steps: it puts a new BaseRestApi for one
 * endpoint URL into the inherited baseRestApi field, takes the base JSON from requestJson(), nests
 * a "data" object holding the query fields, stores it back with setJsonObject and then calls
 * callApi. Results go to the callback the instance was built with. Because each call replaces
 * baseRestApi, the field always refers to the most recently issued request.
 */
package com.garvetra.app_user.ui.brand.activity.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method sends exactly one request. The paged ones always ask for 10 rows per page, so
 * a caller moves through results only by changing page.
 */
public class ActivityApi extends BaseRequestApi {

    /**
     * Endpoint URLs, resolved once when the class loads by prefixing each path with SystemApi's
     * base URL. COUPONJOIN and COUPONJOIN_LIST use the same path, so both getCouponJoin overloads
     * hit one endpoint and differ only in whether lifeCouponId is sent.
     */
    public static String STORECOUPONLIST = SystemApi.getBaseUrl("mlsMall/storeCoupon/storeCouponList");
    public static String BUSINESSLIFECOUPON = SystemApi.getBaseUrl("mlsMall/businessLifeCoupon/list"); // 到店优惠券
    public static String seckillGoodsList = SystemApi.getBaseUrl("mlsMall/businessSeckillGoods/seckillGoodsList"); // 秒杀活动
    public static String COUPONJOIN = SystemApi.getBaseUrl("mlsMall/couponJoin/list"); //平台商城优惠券
    public static String SECKILLGOODSJOINSTORELIST = SystemApi.getBaseUrl("mlsMall/businessSeckillGoods/seckillGoodsJoinStoreList");      //参与秒杀活动
    public static String BUSINESSLIFECOUPONJOIN_LIST = SystemApi.getBaseUrl("mlsMall/businessLifeCouponJoin/list");
    public static String COUPONJOIN_LIST = SystemApi.getBaseUrl("mlsMall/couponJoin/list");
    public static String LISTLIFE_COUPONCANUSESTORE = SystemApi.getBaseUrl("mlsMall/mallStore/listLifeCouponCanUseStore");

    public ActivityApi(Context _context) {
        super(_context);
    }

    /**
     * The callback passed here is the one callApi uses for every request made through this
     * instance.
     */
    public ActivityApi(Context _context, ICallback1<BaseRestApi> _callback) {
        super(_context, _callback);
    }

    public void storeCouponList(int page) {
        baseRestApi = new BaseRestApi(STORECOUPONLIST);
        try {
            // The base JSON from requestJson() is the envelope; the query fields go into its
            // "data" member below rather than at the top level.
            JSONObject selfObject = baseRestApi.requestJson();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            // Page size is fixed at 10 here and in every other paged method of this class.
            jsonObject.put("rows",10);

            selfObject.put("data", jsonObject);
            baseRestApi.setJsonObject(selfObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // callApi runs outside the try block, so a request is sent whether or not the JSON was
        // built.
        callApi(baseRestApi, callback);
    }

    /**
     * Same request shape as storeCouponList, sent to the BUSINESSLIFECOUPON endpoint.
     */
    public void localLifeCoupon(int page) {
        baseRestApi = new BaseRestApi(BUSINESSLIFECOUPON);

        try {
            JSONObject selfObject = baseRestApi.requestJson();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("rows",10);

            selfObject.put("data", jsonObject);
            baseRestApi.setJsonObject(selfObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Same page/rows body as the other paged lists, sent to the seckill goods list endpoint.
     */
    public void seckillGoodsList(int page) {
        baseRestApi = new BaseRestApi(seckillGoodsList);

        try {
            JSONObject selfObject = baseRestApi.requestJson();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("rows",10);

            selfObject.put("data", jsonObject);
            baseRestApi.setJsonObject(selfObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    //平台商城优惠券
    public void getCouponJoin(int page) {
        // This overload sends only page and rows. The one with lifeCouponId further down targets
        // the same path.
        baseRestApi = new BaseRestApi(COUPONJOIN);

        try {
            JSONObject selfObject = baseRestApi.requestJson();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("rows",10);

            selfObject.put("data", jsonObject);
            baseRestApi.setJsonObject(selfObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Adds businessGoodsSeckillId to the page and rows fields, so one seckill item's store list
     * can be paged.
     */
    public void getSeckillGoodsJoinStoreList(String businessGoodsSeckillId,int page) {
        baseRestApi = new BaseRestApi(SECKILLGOODSJOINSTORELIST);

        try {
            JSONObject selfObject = baseRestApi.requestJson();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("businessGoodsSeckillId",businessGoodsSeckillId);
            jsonObject.put("rows",10);

            selfObject.put("data", jsonObject);
            baseRestApi.setJsonObject(selfObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Pages the join list for a single lifeCouponId, with the same 10-row page size.
     */
    public void getBusinessLifeCouponJoin(String lifeCouponId,int page) {
        baseRestApi = new BaseRestApi(BUSINESSLIFECOUPONJOIN_LIST);

        try {
            JSONObject selfObject = baseRestApi.requestJson();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("lifeCouponId",lifeCouponId);
            jsonObject.put("rows",10);

            selfObject.put("data", jsonObject);
            baseRestApi.setJsonObject(selfObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Sends lifeCouponId with page and rows to the same path that the one-argument getCouponJoin
     * uses.
     */
    public void getCouponJoin(String lifeCouponId,int page) {
        baseRestApi = new BaseRestApi(COUPONJOIN_LIST);

        try {
            JSONObject selfObject = baseRestApi.requestJson();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("lifeCouponId",lifeCouponId);
            jsonObject.put("rows",10);

            selfObject.put("data", jsonObject);
            baseRestApi.setJsonObject(selfObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * The only request with no page or rows: the server receives the coupon id and a position, and
     * nothing here limits the size of the result.
     */
    public void listlife_couponcanusestore(int couponId, Double latitude, Double longitude) {
        baseRestApi = new BaseRestApi(LISTLIFE_COUPONCANUSESTORE);

        try {
            JSONObject selfObject = baseRestApi.requestJson();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("couponId", couponId);
            // latitude and longitude are boxed Doubles; org.json's put drops the key when the
            // value is null, so a missing position is sent without these fields rather than as
            // null.
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);

            selfObject.put("data", jsonObject);
            baseRestApi.setJsonObject(selfObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
