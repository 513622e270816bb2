/*
 * Builds and sends requests for goods lists, flash-sale goods and times, comment groups, goods
 * detail, goods to pick for a post, live flash-sale goods and store activities. Most methods
 * assign a new BaseRestApi for their endpoint to the inherited baseRestApi field. They fill a
 * fresh object with their arguments, nest it under "data" in the object from requestJson(), and
 * store that with setJsonObject. Every method then passes the request and the inherited callback
 * to callApi. Each call overwrites baseRestApi, so the field refers only to the request built last
 * by this instance, and several methods share the mall goods list endpoint and differ only in the
 * keys they put.
 */
package com.garvetra.app_user.ui.brand.goods.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.garvetra.app_user.ui.brand.goods.model.GoodsFiltrate;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandGoodsApi extends BaseRequestApi {
    public BrandGoodsApi(Context context) {
        super(context);
    }
    public BrandGoodsApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 获取品牌商商品列表
     * @param filtrate
     * @param page
     */
    public void getGoodsList(GoodsFiltrate filtrate,int page) {
        // The endpoint depends on the app type reported by AppManager: the brand type uses the
        // brand goods-management list and the shop type uses the store-side list, while the
        // request body is built the same way for both.
        int appType = AppManager.getInstance().getAppType();
        if (appType == BaseEnumManager.AppType.BRADN.type) {
            baseRestApi =
                    new BaseRestApi(ApiConstants.品牌商_商品管理列表.getUrl());

        } else if (appType == BaseEnumManager.AppType.SHOP.type) {
            baseRestApi =
                    new BaseRestApi(ApiConstants.店铺端_商品管理列表.getUrl());

        }
        try {
            // requestJson() supplies the outer request object; this method's own fields go into a
            // separate object under the "data" key, the layout every body-building method here
            // follows.
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // With a null filtrate only page and rows are sent, so the list is paged but
            // unfiltered; and because Android's JSONObject.put removes a key when the value is
            // null, any filtrate getter that returns null leaves its key out of the body.
            if (filtrate!=null) {
                data.put("levelOneId", filtrate.getLevelOneId());
                data.put("levelThreeId", filtrate.getLevelThreeId());
                data.put("levelTwoId", filtrate.getLevelTwoId());
                data.put("keyWords", filtrate.getKeyWord());
            }
            data.put("page", page);
            // Page size is fixed at 10 here and in most list methods of this class, so callers
            // only choose the page number.
            data.put("rows", 10);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            // On a JSONException the trace is printed and execution falls through to callApi, so
            // the request still goes out, without a body set by this method if the failure came
            // before setJsonObject.
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);

    }

    /**
     * 获取某个秒杀活动商品列表
     */
    public static   String  listSecKillGoods = SystemApi.getBaseUrl("mlsMall/mallGoods/listSecKillGoods");

    /**
     * Lists goods of one flash-sale time slot chosen by skTimeId, paged ten at a time; unlike
     * getGoodsList it uses the callApi overload with a leading boolean, passing false.
     */
    public void listSecKillGoods(int page,String skTimeId) {
        baseRestApi =
                new BaseRestApi(listSecKillGoods);
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows",10);
            data.put("skTimeId",skTimeId);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取秒杀时间
     */
    public static   String  listSecKillTime = SystemApi.getBaseUrl("mlsMall/mallGoods/listSecKillTime");

    public void listSecKillTime() {
        // Only the URL and the ParamsQuest request type are given and no data object is built, so
        // nothing beyond what the BaseRestApi constructor prepares is sent.
        baseRestApi =
                new BaseRestApi(listSecKillTime, RestApi.RequestType.ParamsQuest);
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取店铺商品列表
     * @param page
     * @param storeId
     * @param cateId  0全部 1热销 2 推荐
     * @param priceAsc 0 正序，1 倒序
     * @param saleNumAsc 0 正序，1 倒序
     */
    public  void getStoreGoodsList(int page,String storeId,String cateId,int priceAsc,int saleNumAsc){
        // Same mall goods list endpoint as searchGoods, the hot and recommend lists and both
        // String getGoodsList overloads; this variant sends storeId together with cateId and both
        // sort flags.
        baseRestApi =
                new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            data.put("storeId", storeId);
            data.put("page", page);
            data.put("priceAsc",priceAsc);
            data.put("cateId",cateId);
            data.put("rows",10);
            data.put("saleNumAsc",saleNumAsc);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 搜索商品
     * @param page
     * @param keyword
     * @param cateId
     * @param priceAsc 0 正序，1 倒序
     * @param saleNumAsc 0 正序，1 倒序
     */
    public  void searchGoods(int page,String keyword,String cateId,int priceAsc,int saleNumAsc){
        // Sends keyword in place of storeId with the same other keys and page size as
        // getStoreGoodsList; the key is "keyword" here, while getGoodsList(GoodsFiltrate, int)
        // sends "keyWords" to a different endpoint.
        baseRestApi =
                new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            data.put("keyword", keyword);
            data.put("cateId", cateId);
            data.put("page", page);
            data.put("priceAsc",priceAsc);
            data.put("rows",10);
            data.put("saleNumAsc",saleNumAsc);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 单个商品评论分组数量
     */
    public void scoreGroup(String goodsId,String group,int page) {
        // rows is put as the string "20", so the JSON carries "rows":"20" rather than a number as
        // most methods here send; ShopApi.commentsScoreGroup calls the same endpoint without group
        // and with "30".
        baseRestApi =
                new BaseRestApi(ApiConstants.单个商品评论分组数量.getUrl());
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", "20");
            data.put("goodsId", goodsId);
            data.put("group", group);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 获取商品详情
     */
    public static   String  GOODSDETAIL = SystemApi.getBaseUrl("mlsMall/mallGoods/detail");

    public static   String  goodsDetail = SystemApi.getBaseUrl("mlsMall/mallGoods/detail");

    public void goodsDetail(String goodsId) {
        // Reads the URL from GOODSDETAIL; the body holds only goodsId.
        baseRestApi =
                new BaseRestApi(GOODSDETAIL);
        try {
            JSONObject requestJson = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("goodsId", goodsId);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }




    /**
     * 商品列表
     * */
    public  void  getGoodsList(String cateId,String keyword,String page,String priceAsc,
                               String rows,String saleNumAsc,String hotFlag){
        // Every argument, page and rows included, is a String and is sent as a JSON string, e.g.
        // page "2" becomes "page":"2" rather than 2; a null argument drops its key because
        // JSONObject.put removes a mapping for a null value, so passing null omits that filter.
        baseRestApi =
                new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            data.put("cateId", cateId);
            data.put("keyword", keyword);
            data.put("page", page);
            data.put("priceAsc",priceAsc);
            data.put("rows", rows);
            data.put("saleNumAsc",saleNumAsc);
            data.put("hotFlag",hotFlag);

            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 热销商品列表
     * */
    public  void  getHotGoodsList(int page){
        // Targets the shared mall list endpoint and marks the request by sending the integer
        // hotFlag 1 with no category, keyword or sort keys.
        baseRestApi =
                new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            data.put("hotFlag", 1);
            data.put("page", page);
            data.put("rows", 10);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 推荐商品列表
     * */
    public  void  getRecommendGoodsList(int page){
        // Mirrors getHotGoodsList but sends recommendFlag 1 instead of hotFlag.
        baseRestApi =
                new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            data.put("recommendFlag", 1);
            data.put("page", page);
            data.put("rows", 10);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 单个店铺的商品列表
     * */
    public  void  getGoodsList(String storeId,String cateId,String keyword,String page,String priceAsc,
                               String rows,String saleNumAsc,String hotFlag){
        // Same body as the seven-argument String overload plus storeId; the overloads differ only
        // by argument count and storeId comes first, so passing eight values shifts every other
        // argument one place.
        baseRestApi =
                new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            data.put("cateId", cateId);
            data.put("keyword", keyword);
            data.put("page", page);
            data.put("priceAsc",priceAsc);
            data.put("rows", rows);
            data.put("saleNumAsc",saleNumAsc);
            data.put("hotFlag",hotFlag);
            data.put("storeId",storeId);
            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }




    /**
     * 发布动态 选择商品
     *@param  type int 商品类型：1.实物(实物),2.虚拟(虚拟)
     * */
    public  void  getDynamicGoodsList(int page,int type){
        // type is sent as given, together with page and a fixed page size of 10.
        baseRestApi =
                new BaseRestApi(ApiConstants.发布动态选择商品.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            data.put("page", page);
            data.put("type", type);
            data.put("rows", 10);

            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }




    /**
     * 直播秒杀商品列表
     * */
    public  void  getSkillGoodList(int page){
        // Only paging is sent, ten goods per page.
        baseRestApi =
                new BaseRestApi(ApiConstants.直播秒杀商品列表.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            data.put("page", page);
            data.put("rows", 10);

            requestJson.put("data", data);
            baseRestApi.setJsonObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * businessType 0 无，1满减活动，2满折活动 3生活券
     * 品牌商活动
     * */
    public  void  getStoreAction(int businessType,String id,String code,int page){
        baseRestApi =
                new BaseRestApi(ApiConstants.活动.getUrl());
        try {
            JSONObject requestJson =baseRestApi.requestJson();
            JSONObject data=new JSONObject();
            data.put("businessType", businessType);
            data.put("code", code);
            data.put("id", id);
            data.put("page", page);
            data.put("rows", 10);


            requestJson.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }



}
