/*
 * Sends cart, coupon, category, comment, goods video, life-coupon, cart deletion and cart count
 * requests in the same way as BrandGoodsApi. Each method assigns a new BaseRestApi to the
 * inherited baseRestApi field, and most then build a "data" object from their arguments and nest
 * it in the object from requestJson(). Each method ends by passing the request and the inherited
 * callback to callApi. Only the two-argument constructor is declared, so every instance is created
 * with a context and a callback argument. A JSONException while building a body is printed, and
 * the request is still sent.
 */
package com.garvetra.app_user.ui.brand.goods.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺信息
 * 搜索生活券
 * searchLifeCoupon
 * 单个商品评论列表
 * commentsList
 * 根据类型查询列表
 *  listGroupCate  1,2
 *  1:一级品类（品牌商分类统计商品数量）
 * *            2:1.5级分类（品牌商分类统计商品数量）2.5分类与3分类不显示商品数量(只有商家端用1.5级)
 * 单个商品评论分组数量
 * commentsScoreGroup
 */
public class ShopApi extends BaseRequestApi {

    public ShopApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * List->购物车列表
     * */
    public void shopingCartList(){
        // No body is set, so the cart list request carries only what the BaseRestApi constructor
        // prepares.
        baseRestApi =
                new BaseRestApi(ApiConstants.购物车列表.getUrl());
        callApi(baseRestApi, callback);
    }



    /**
     * 查询商品优惠卷列表
     * @param goodsId
     * */
    public void listMallCoupon(String  goodsId) {
        baseRestApi =
                new BaseRestApi(ApiConstants.商城商品优惠券列表.getUrl());
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // Only goodsId is sent; the body has no page or rows key.
            data.put("goodsId", goodsId);

            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 名称 根据类型查询列表
     * @param type 1:一级品类（品牌商分类统计商品数量）
     *            2:1.5级分类（品牌商分类统计商品数量）2.5分类与3分类不显示商品数量(只有商家端用1.5级)
     * @param parentId 区分一级 0，二级 品类一级id  三级  品类三级品类id
     */
    public void listGroupCate(String parentId,int  type){
        // The only method in this class that passes an explicit HTTP method, POST, to the
        // BaseRestApi constructor; parentId is sent as a string and type as an integer.
        baseRestApi=new BaseRestApi(ApiConstants.根据类型查询列表.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("parentId",parentId);
            data.put("type",type);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi,callback);
    }



    /**
     * Hits the same comment-group endpoint as BrandGoodsApi.scoreGroup but sends no group key and
     * asks for rows as the string "30".
     */
    public void  commentsScoreGroup(String goodsId,int page){
        baseRestApi =
                new BaseRestApi(ApiConstants.单个商品评论分组数量.getUrl());
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("goodsId",goodsId);
            data.put("page", page);
            data.put("rows", "30");
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 单个商品评论列表
     * */
    public  void commentsList(String goodsId,int page){
        // rows is the string "30", the same page size as commentsScoreGroup and goodsVideoList.
        baseRestApi =
                new BaseRestApi(ApiConstants.单个商品评论列表.getUrl());
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("goodsId",goodsId);
            data.put("page", page);
            data.put("rows", "30");
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }



    /**
     * 商品视频列表
     * @param goodsId
     * @param page
     * */
    public static   String  goodsVideoList = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/goodsVideoList");

    public  void goodsVideoList(String goodsId,int page){
        // The URL comes from the static goodsVideoList field, built from a path under SystemApi's
        // base URL rather than from ApiConstants.
        baseRestApi =new BaseRestApi(goodsVideoList);
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("goodsId",goodsId);
            data.put("page", page);
            data.put("rows", "30");
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }




    /**
     * 搜索生活券
     * @param keyword 关键字
     * @param latitude 用户所在经纬度
     * @param longitude 用户所在经纬度
     * @param priceAsc 0 正序，1 倒序
     * @param saleNumAsc 0 正序，1 倒序（人气）
     * @param storeId 店铺Id
     * */
    public void searchLifeCoupon(String keyword, String latitude, String longitude,int page,
                                 String priceAsc, String saleNumAsc, String storeId) {
        baseRestApi =
                new BaseRestApi(ApiConstants.搜索生活券.getUrl());
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // Coordinates, sort flags and storeId are strings sent as JSON strings, and a null one
            // is dropped by JSONObject.put; page is an int and rows is the string "20".
            data.put("keyword", keyword);
            data.put("latitude", latitude);
            data.put("longitude", longitude);
            data.put("page", page);
            data.put("priceAsc", priceAsc);
            data.put("saleNumAsc", saleNumAsc);
            data.put("storeId", storeId);
            data.put("keyword", keyword);
            data.put("rows", "20");
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 批量删除
     * @param cartIds
     * */
    public void batchDel(List<String> cartIds){
        baseRestApi =new BaseRestApi(ApiConstants.批量删除.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            JSONArray jsonArray=new JSONArray();
            // Each id is copied into a JSONArray in list order, so ["a","b"] becomes
            // "cartIds":["a","b"]; an empty list sends an empty array, while a null list throws
            // NullPointerException, which the JSONException handler does not catch.
            for (int i = 0; i < cartIds.size(); i++) {
                jsonArray.put(cartIds.get(i));
            }
            data.put("cartIds", jsonArray);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }




    /**
     * 购物车加减商品数量
     * @param buyCount 1 加，-1减
     * @param cartId
     * */
    public void modifyBuyCount(String buyCount,String cartId){
        // buyCount is the new total as a string, e.g. "3", not a change of "1" or "-1".
        baseRestApi =
                new BaseRestApi(ApiConstants.加减购买数量.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            // buyCount is forwarded unchanged as a JSON string; this method does no arithmetic on
            // it, so the server receives exactly what the caller passes.
            data.put("cartId", cartId);
            data.put("buyCount", buyCount);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


}
