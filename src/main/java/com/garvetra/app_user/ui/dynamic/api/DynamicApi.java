/*
 * Builds and sends the app's JSON requests for dynamics, comments and praise, store
 * recommendations, live-stream control, gifts, follows and muting. Almost every public method
 * follows one sequence: create a new BaseRestApi for an endpoint URL, take the object from
 * requestJson(), add parameters either under a nested "data" object or at the top level, store it
 * with setJsonObject, then pass the request and the inherited callback to callApi. The inherited
 * baseRestApi field is replaced on every call, so an instance keeps only its most recent request,
 * and results go to the one callback set up at construction. A JSONException is caught and printed
 * inside each method, and callApi is still reached afterwards.
 */
package com.garvetra.app_user.ui.dynamic.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.ApiConstants;
import com.wb.base.constant.SystemApi;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicApi extends BaseRequestApi {

    /**
     * Built once when the class initializes, from what SystemApi.getBaseUrl returns at that
     * moment. Because these fields are public, static and non-final, reassigning one anywhere
     * changes the URL for every later request that uses it. The ApiConstant.getUrl calls below
     * instead build their URL on each call.
     */
    public static String LISTATTENTIONS = SystemApi.getBaseUrl("mlsMedia/dynamic/listAttentions"); //动态列表
    public static String DYNAMICPRAISE = SystemApi.getBaseUrl("mlsMedia/dynamicPraise/dynamicPraise"); //动态点赞
    public static String PUBLISH_DYNAMICARTICLE = SystemApi.getBaseUrl("mlsMedia/dynamicArticle/publish"); //发布文章动态
    public static String PUBLISH_DYNAMICVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/publish"); //发布视频动态
    public static String dynamicDetail = SystemApi.getBaseUrl("mlsMedia/dynamicArticle/detail"); //动态文章详情
    public static String listComment = SystemApi.getBaseUrl("mlsMedia/dynamicComment/listComment"); //获取评论列表
    public static String pulishComment = SystemApi.getBaseUrl("mlsMedia/dynamicComment/publishComment"); // 添加评论
    public static String publishCommentReply = SystemApi.getBaseUrl("mlsMedia/dynamicComment/publishCommentReply"); //添加评论回复
    public static String commmentPraise = SystemApi.getBaseUrl("mlsMedia/dynamicPraise/commentPraise"); //评论点赞
    public static String listCommentReplies = SystemApi.getBaseUrl("mlsMedia/dynamicComment/listCommentReplies"); //根据评论id获取评论回复列表




    /**
     * The callback given here is the one every request method passes to callApi, so it receives
     * the results of all requests made through this instance.
     */
    public DynamicApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * No callback is supplied, yet the request methods still pass the inherited callback field to
     * callApi, so its value depends on the superclass constructor.
     */
    public DynamicApi(Context context) {
        super(context);
    }

    /*动态详情*/
    public void dynamicDetailV1(String dynamicBizId) {
        // The URL is resolved through ApiConstant on each call, and the id travels as dynamicId
        // inside a nested data object.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/dynamicDetail"));
        try {
            // The outer object comes from requestJson(), and this endpoint expects its parameters
            // nested under the key data rather than at the top level.
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("dynamicId", dynamicBizId);
            jsonObject.put("data", jsonObjectData);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            // The exception is only printed, and execution continues to callApi whether or not
            // setJsonObject was reached.
            e.printStackTrace();
        }
        // Passes false as the first argument, unlike the two-argument callApi used by the
        // publishing and comment methods. The meaning of that flag is defined by the inherited
        // callApi.
        callApi(false,baseRestApi, callback);
    }


    /*获取动态列表*/
    public void getDynamicList(int page) {
        // Uses the URL captured in the static LISTATTENTIONS field rather than building one per
        // call.
        baseRestApi = new BaseRestApi(LISTATTENTIONS);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            // The page number comes from the caller, but the page size is fixed at 10. Page 3, for
            // example, is sent as {"page":3,"rows":10} under data.
            jsonObject1.put("page", page);
            jsonObject1.put("rows", 10);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "api/home_attention_list.json");
        callApi(false,baseRestApi, callback);

    }

    /*发布动态*/
    public void dynamicPublish(List<String> imgsPath, String content, String dynamicId, String storeId) {
        // Publishes through the ApiConstant path media/dynamic/publishArticle, not the static
        // PUBLISH_DYNAMICARTICLE URL that dynamicArticle uses.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/publishArticle"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            // The image paths are wrapped in a JSONArray in list order, so two paths a and b
            // become "images":["a","b"].
            jsonObject1.put("images", new JSONArray(imgsPath));
            jsonObject1.put("content", content);
            // On Android's JSONObject, put with a null value removes the key, so a null dynamicId
            // or storeId leaves that field out of the body.
            jsonObject1.put("id", dynamicId);
            jsonObject1.put("storeId", storeId);

            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        callApi(baseRestApi, callback);
    }

    /*动态点赞*/
    public void dynamicPraise(String dynamicBizId, String dynamicType) {
        // The praised dynamic is identified by both its business id and its type string, and both
        // go inside data.
        baseRestApi = new BaseRestApi(DYNAMICPRAISE);
        try {

            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("dynamicBizId", dynamicBizId);
            jsonObject1.put("dynamicType", dynamicType);

            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /*动态详情*/
    public void dynamicDetail(String dynamicBizId) {
        // Sends the id under articleId to the static dynamicDetail URL, whereas dynamicDetailV1
        // sends it as dynamicId to the media/dynamic/dynamicDetail path.
        baseRestApi = new BaseRestApi(dynamicDetail);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("articleId", dynamicBizId);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false,baseRestApi, callback);
    }

    /*动态详情*/
    public void dynamicDetailV12(String dynamicBizId, String userTypeEnum, String userId) {
        // Produces the same URL and body as dynamicDetailV1: only dynamicBizId is written, under
        // data.dynamicId.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/dynamicDetail"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("dynamicId", dynamicBizId);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false,baseRestApi, callback);
    }

    /*推荐门店列表*/
    public void getRecommendShop(String cityId,String longitude,String latitude,int pageNum){
        // Unlike most methods here, this endpoint takes its parameters at the top level of the
        // request object, with no data wrapper.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("platform/consumer/store/getStoreByPosition"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("cityId", cityId);
            // Coordinates are passed through as the strings given, with no numeric parsing or
            // validation here, while pageNum goes out as a JSON number.
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("pageNum", pageNum);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false,baseRestApi, callback);
    }

    /*评论列表*/
    public void listComment(int dynamicBizId, int page) {
        // The id is an int here, so it is serialized as a JSON number, whereas the praise and
        // comment methods send dynamicBizId as a string.
        baseRestApi = new BaseRestApi(listComment);
        try {

            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("dynamicBizId", dynamicBizId);
            // The dynamic type is this fixed constant rather than a caller argument, so only that
            // one type is listed. publishComment and commmentPraise take the type as a parameter
            // instead.
            jsonObject1.put("dynamicType", "FH0018.01");
            jsonObject1.put("page", page);
            jsonObject1.put("rows", 10);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /*发布动态图文*/
    public void dynamicArticle(String content, ArrayList<String> goods, ArrayList<String> images, String latitude, String longitude, String liveTime, boolean liveTrailer) {
        // Article posts go to the static PUBLISH_DYNAMICARTICLE URL, with every field nested
        // inside data.
        baseRestApi = new BaseRestApi(PUBLISH_DYNAMICARTICLE);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("content", content);
            // Images are sent only when the list has at least one entry. A null or empty list
            // leaves the key out instead of sending an empty array.
            if (images != null && images.size() > 0) {
                jsonObject1.put("images", requestJSONArray(images));
            }
            jsonObject1.put("latitude", latitude);
            jsonObject1.put("longitude", longitude);
            // liveTime and liveTrailer are written only for a trailer post, so liveTrailer is
            // always true whenever it appears. With liveTrailer false, any liveTime argument is
            // dropped.
            if (liveTrailer) {
                jsonObject1.put("liveTime", liveTime);
                jsonObject1.put("liveTrailer", liveTrailer);

            }

            // Goods are guarded only against null, so an empty list still produces "goods":[].
            // This differs from images above and from dynamicVideo, which skips an empty goods
            // list.
            if (goods != null)
                jsonObject1.put("goods", requestJSONArray(goods));

            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /*发布动态视频*/
    public void dynamicVideo(String content, ArrayList<String> goods, String playUrl, String cover, String tencentFileId, String duration, String latitude, String longitude, String musicId, boolean isLiveNotice, String liveTime, String storeId) {
        // Video posts use the ApiConstant path media/dynamic/publishVideo, not the static
        // PUBLISH_DYNAMICVIDEO URL.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/publishVideo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("content", content);
            jsonObject1.put("playUrl", playUrl);

            jsonObject1.put("cover", cover);
            jsonObject1.put("tencentFileId", tencentFileId);
            jsonObject1.put("duration", duration);
            jsonObject1.put("latitude", latitude);
            jsonObject1.put("longitude", longitude);
            jsonObject1.put("storeId", storeId);
            // When isLiveNotice is set, liveTrailer is always sent as true. liveTime is added only
            // if TextUtils.isEmpty reports it as neither null nor zero-length, so a notice can go
            // out without a time.
            if (isLiveNotice){
                jsonObject1.put("liveTrailer",true);
                if (!TextUtils.isEmpty(liveTime)){
                    jsonObject1.put("liveTime",liveTime);
                }
            }
            // musicId is optional: a null or zero-length value omits the key entirely.
            if (!TextUtils.isEmpty(musicId))
                jsonObject1.put("musicId", musicId);
            // Goods are added only for a non-null, non-empty list, so an empty selection sends no
            // goods key at all.
            if (goods != null && goods.size() > 0) {
                jsonObject1.put("goods", requestJSONArray(goods));
            }
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /*开播*/
    public void publishLive(String goodsIds, BaseEnumManager.PurposeType purpose, String sticker, String title, String coverUrl) {
        // Every field goes at the top level. purpose must not be null: reading purpose.type would
        // throw a NullPointerException, which the JSONException handler does not catch, so the
        // method would exit before callApi.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/media/live/open"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("purpose", purpose.type);
            jsonObject.put("cover", coverUrl);
            jsonObject.put("title", title);
            // goodsIds is a single string, passed through as given with no splitting or joining.
            jsonObject.put("goodsIds", goodsIds);
            jsonObject.put("sticker", sticker);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /*根据直播id获取开播信息*/
    public void publishLive(String liveId) {
        // Despite sharing the publishLive name, this overload sends only a liveId, at the top
        // level, to live/getOpenInfoById.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/getOpenInfoById"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("liveId", liveId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Adds a word for one live room. deleteBlockWord sends the identical word, liveId and roomId
     * body to live/removeBlockWord, so the two differ only by endpoint.
     */
    public void addBlockWord(String word, String liveId, String roomId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/addBlockWord"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("word", word);
            jsonObject.put("liveId", liveId);
            jsonObject.put("roomId", roomId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public void deleteBlockWord(String word, String liveId, String roomId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/removeBlockWord"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("word", word);
            jsonObject.put("liveId", liveId);
            jsonObject.put("roomId", roomId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * No paging parameters are sent; only liveId and roomId, at the top level.
     */
    public void getBlockWordList(String liveId, String roomId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/listBlockWord"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("liveId", liveId);
            jsonObject.put("roomId", roomId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * Asks for the whole live/followActiveLive list in one response by setting the page size to
     * Integer.MAX_VALUE and requesting page 1.
     */
    public void getAttentionLive() {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/followActiveLive"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("pageSize", Integer.MAX_VALUE);
            jsonObject.put("pageNum", 1);
            baseRestApi.setJsonObject(jsonObject);
            // The complete request body is written to the log through Log.e on every call, before
            // dispatch; getDynamicAttentionList does the same.
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * Pages are fixed at 10 entries and sent at the top level, so pageNum 2 adds
     * {"pageSize":10,"pageNum":2} to the requestJson() object.
     */
    public void getDynamicAttentionList(int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/listFollowDynamic"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("pageSize", 10);
            jsonObject.put("pageNum", pageNum);

            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /*添加评论*/
    public void publishComment(String content, String dynamicBizId, String dynamicType) {
        // content, dynamicBizId and dynamicType all go inside data, sent to the static
        // pulishComment URL.
        baseRestApi = new BaseRestApi(pulishComment);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("content", content);
            jsonObject1.put("dynamicBizId", dynamicBizId);
            jsonObject1.put("dynamicType", dynamicType);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /*评论点赞*/
    public void commmentPraise(String commentId, String commentType, String dynamicBizId, String dynamicType) {
        // A comment praise carries the comment's own id and type, plus the id and type of the
        // dynamic it belongs to.
        baseRestApi = new BaseRestApi(commmentPraise);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("commentId", commentId);
            jsonObject1.put("commentType", commentType);
            jsonObject1.put("dynamicBizId", dynamicBizId);
            jsonObject1.put("dynamicType", dynamicType);

            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * Copies the strings into a new JSONArray in index order, so ["a","b"] becomes ["a","b"]. The
     * list must not be null, and each caller checks for null before calling.
     */
    private JSONArray requestJSONArray(ArrayList<String> strings) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < strings.size(); i++) {
            jsonArray.put(strings.get(i));
        }
        return jsonArray;
    }

    /*获取评论列表回复*/
    public void getListCommentReplies(String commentId, int page) {
        // Reply pages hold 20 entries, with rows sent as the JSON string "20" while page is a
        // number. The request goes to the static listCommentReplies URL.
        baseRestApi = new BaseRestApi(listCommentReplies);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("commentId", commentId);
            jsonObject1.put("page", page);
            jsonObject1.put("rows", "20");
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /*发布评论回复*/
    public void publishCommentReply(String content, String dynamicBizId, String dynamicType, String commentId) {
        // A reply names its parent comment through commentId as well as the dynamic it belongs to,
        // with all four fields inside data.
        baseRestApi = new BaseRestApi(publishCommentReply);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("content", content);
            jsonObject1.put("commentId", commentId);
            jsonObject1.put("dynamicBizId", dynamicBizId);
            jsonObject1.put("dynamicType", dynamicType);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
    /**
     * 获取主播直播商品袋信息
     */
    public void get_Featured(String liveId) {
        // The URL comes from a named constant in ApiConstants, a separate class from the
        // ApiConstant helper that the path-based methods use.
        baseRestApi = new BaseRestApi(ApiConstants.直播商品袋.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("liveId", liveId);
            jsonObject.put("data", jsonObjectData);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 直播关闭
     */
    public void close_live(String liveId) {
        // Differs from closeLive below: this sends only liveId, nested under data, to an
        // ApiConstants URL. closeLive sends liveId and roomId at the top level to
        // online/media/live/close.
        baseRestApi = new BaseRestApi(ApiConstants.直播关闭.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("liveId", liveId);
            jsonObject.put("data", jsonObjectData);
            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }


    /**
     * 设置秒杀设置主推
     */
    public void Set_spike_set_main_push(String liveId, boolean mainPush, boolean seckillFlag) {
        baseRestApi = new BaseRestApi(ApiConstants.直播设置秒杀设置主推.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();
            // The liveId argument goes out under the key id, not liveId, beside the two flags,
            // which are written as JSON booleans.
            jsonObjectData.put("id", liveId);
            jsonObjectData.put("mainPush", mainPush);
            jsonObjectData.put("seckillFlag", seckillFlag);
            jsonObject.put("data", jsonObjectData);
            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 主播开播心跳数据接口
     */
    public void liveReportData(String liveId, String roomId, String pointNum, String watchNum, String coinNum) {
        // All counters arrive as strings and are sent as JSON strings, not numbers. Each heartbeat
        // is a separate request, so the caller controls how often it runs.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/heartBeat"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("liveId", liveId);
            jsonObjectData.put("roomId", roomId);
            jsonObjectData.put("pointNum", pointNum);
            jsonObjectData.put("watchNum", watchNum);
            jsonObjectData.put("coinNum", coinNum);

            jsonObject.put("data", jsonObjectData);
            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 用户接受直播数据接口
     *
     * @param praiseCount 收到点赞数
     */
    public void liveReportDataForUser(String praiseCount, String liveId, String roomId) {
        // This report carries only the received praise count with the live and room ids, again as
        // strings inside data.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/receiveLiveData"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();

            jsonObjectData.put("liveId", liveId);
            jsonObjectData.put("praiseCount", praiseCount);
            jsonObjectData.put("roomId", roomId);

            jsonObject.put("data", jsonObjectData);
            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 推流状态
     */
    public void getStreamStatus(String liveId) {
        // liveId goes at the top level, with no data wrapper for this endpoint.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/streamState"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("liveId", liveId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 举报直播间
     */
    public void reportLive(String report, String liveId, String roomId) {
        // The report value is passed through as given, with liveId and roomId beside it at the top
        // level.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveReport"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("report", report);
            jsonObject.put("liveId", liveId);
            jsonObject.put("roomId", roomId);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取举报的拉取数据
     */
    public void getReportData() {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveEnumReport"));
        try {
            // Nothing is added: the object from requestJson() is set back unchanged, so the
            // request carries only what requestJson() produced.
            JSONObject jsonObject = baseRestApi.requestJson();

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);

    }

    /**
     * 关闭直播间
     */
    public void closeLive(String liveId, String roomId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/media/live/close"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("liveId", liveId);
            jsonObject.put("roomId", roomId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }





    /**
     * 获取礼物列表
     */
    public void get_gift_list() {
        // An empty data object is still attached, so the body carries "data":{} rather than no
        // data key. Get_user_gift_coins builds the same shape.
        baseRestApi = new BaseRestApi(ApiConstants.获取礼物列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();
            jsonObject.put("data", jsonObjectData);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 赠送礼物
     */
    public void Send_gifts(String liveId, String giftCoinId, String coinAmount) {
        // All three values are strings inside data, coinAmount included, so the amount is not
        // converted to a number here.
        baseRestApi = new BaseRestApi(ApiConstants.赠送礼物.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("coinAmount", coinAmount);
            jsonObjectData.put("giftCoinId", giftCoinId);
            jsonObjectData.put("liveId", liveId);
            jsonObject.put("data", jsonObjectData);
            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取用户礼物币
     */
    public void Get_user_gift_coins() {
        baseRestApi = new BaseRestApi(ApiConstants.获取用户的礼物币.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();
            jsonObject.put("data", jsonObjectData);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 直播礼物币排行列表
     */
    public void get_fan_list(String liveId, boolean type, int rows) {
        // Always asks for page 1, and the caller chooses only the row count. For example, rows 20
        // sends {"type":...,"liveId":...,"page":1,"rows":20} inside data, with type written as a
        // JSON boolean.
        baseRestApi = new BaseRestApi(ApiConstants.获取直播礼物币排行榜.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("type", type);
            jsonObjectData.put("liveId", liveId);
            jsonObjectData.put("page", 1);
            jsonObjectData.put("rows", rows);
            jsonObject.put("data", jsonObjectData);
            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }


    /**
     * 获取礼物对应列表
     */
    public void getGiftList() {
        // Separate from get_gift_list: this uses a path-based endpoint with no parameters and sets
        // the requestJson() object back unchanged.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/getGiftList"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 发送礼物
     */
    public void sendGift(String giftId, String roomId, String liveUserId, String sessionId) {
        // Records a gift with giftId, roomId, liveUserId and sessionId at the top level. Unlike
        // Send_gifts, it has no coin amount and no data wrapper.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/addGiftRecord"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            jsonObject.put("giftId", giftId);
            jsonObject.put("roomId", roomId);
            jsonObject.put("liveUserId", liveUserId);
            jsonObject.put("sessionId", sessionId);
            baseRestApi.setJsonObject(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);

    }

    /**
     * 点击人员查看多余信息
     *
     * @param liveUserId 主播id
     * @param liveId 直播id
     * @param roomId 房间id
     */
    public void getAudiInfo(String liveUserId, String liveId, String roomId) {
        // The three ids go at the top level; any null one is dropped from the body by
        // JSONObject.put.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveBaseUserInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("liveUserId", liveUserId);
            jsonObject.put("liveId", liveId);
            jsonObject.put("roomId", roomId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }


    /**
     * 关注用户
     */
    public void follow(String bizId, String source, String toUserId, String roomId, String toUserType) {
        // All five values are top-level strings, and a null one is removed from the body rather
        // than sent as null.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/follow/followUser"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("bizId", bizId);
            jsonObject.put("source", source);
            jsonObject.put("toUserId", toUserId);
            jsonObject.put("roomId", roomId);
            jsonObject.put("toUserType", toUserType);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }


    /**
     * 禁言列表
     */
    public void getMuteList() {
        // Neither requestJson nor setJsonObject is called, so no body object is built here.
        // getReportData, by contrast, sets the requestJson() object even with no parameters.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveEnumMute"));
        callApi(false, baseRestApi, callback);
    }

    /**
     * 禁言
     *
     * @param mute       禁言时间
     */
    public void muteUser(String mute, String roomId, String liveUserId, String liveId) {
        // The mute value, roomId, liveUserId and liveId all go at the top level.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveMute"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("mute", mute);
            jsonObject.put("roomId", roomId);
            jsonObject.put("liveUserId", liveUserId);
            jsonObject.put("liveId", liveId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    public void unMuteUser(String roomId, String liveUserId, String liveId) {
        // Sends the same top-level ids as muteUser but no mute value, to live/liveCancelMute.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveCancelMute"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("roomId", roomId);
            jsonObject.put("liveUserId", liveUserId);
            jsonObject.put("liveId", liveId);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);

    }

    /**
     * 被禁言的人员列表
     */
    public void getMuteUserList(String liveId, String roomId, int pageNum) {
        // The page size is fixed at 10 and pageNum comes from the caller, both at the top level
        // beside liveId and roomId.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/listMuteUser"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("liveId", liveId);
            jsonObject.put("roomId", roomId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", 10);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }
}
