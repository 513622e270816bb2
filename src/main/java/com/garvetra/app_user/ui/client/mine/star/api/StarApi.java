/*
 * Sends the application, earnings, refund and review requests for this section. Each method
 * replaces the inherited baseRestApi field with a new request and attaches either a nested "data"
 * JSON object or form HttpParams. It then hands the request to callApi together with the
 * constructor's callback. The paged earnings calls fix rows at 10 and take the page from the
 * caller. The status query is the only call here that builds its URL from a literal path through
 * ApiConstant and uses the callApi overload that takes isShowDialog.
 */
package com.garvetra.app_user.ui.client.mine.star.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.garvetra.app_user.ui.client.mine.order.bean.param.AddAppraiseDTO;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class StarApi extends BaseRequestApi {

    public StarApi(Context context) {
        super(context);
    }

    public StarApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    // 获取认证状态
    public void getUserBrandMarketApplyStatus(boolean isShowDialog) {
        // isShowDialog is forwarded to callApi as it is, so the caller decides per call; this
        // request carries neither a body nor parameters.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/anchor/get/apply/status"), RestApi.HttpMethod.POST);
        callApi(isShowDialog, baseRestApi, callback);
    }

    /**
     * 获取个人汇总
     */
    public void getUserBrandMarketApplyRecordCollect() {
        // This is a GET with no parameters; the summary is read from the reply inside the
        // callback.
        baseRestApi = new BaseRestApi(ApiConstants.星推官个人汇总.getUrl(), RestApi.HttpMethod.GET);
        callApi(baseRestApi, callback);
    }

    /**
     * 获取用户申请品牌馆资料
     */
    public void getUserBrandMarketApplyRecord() {
        baseRestApi = new BaseRestApi(ApiConstants.获取申请资料.getUrl(), RestApi.HttpMethod.POST);
        callApi(baseRestApi, callback);
    }

    /**
     * 申请成为品牌馆
     */
    public void applyBrandMarketRecord(String realName, String idCard, String cardFront, String cardBack, String liveCertificate) {
        // These fields go as form HttpParams on a GET request; once filled, setRequestHttpParams
        // stores the params back on the request before callApi runs.
        baseRestApi = new BaseRestApi(ApiConstants.申请成为星推官.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.GET);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("cardBack", cardBack);
        params.put("cardFront", cardFront);
        params.put("liveCertificate", liveCertificate);
        params.put("realName", realName);
        params.put("idCard", idCard);
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }

    /**
     * 获取用户品牌馆结算收益
     */
    public void getUserBrandMarketApplyRecordIncome(int page, String startTime, String endTime, String type) {
        baseRestApi = new BaseRestApi(ApiConstants.获取星推官结算收益.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject jsonDataBean = new JSONObject();
            jsonDataBean.put("page", page);
            jsonDataBean.put("rows", 10);
            // startTime, endTime and type are put as they are given, and org.json's put drops a
            // key whose value is null, so a null bound is simply not sent.
            jsonDataBean.put("startTime", startTime);
            jsonDataBean.put("endTime", endTime);
            jsonDataBean.put("type", type);
            json.put("data", jsonDataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取用户品牌馆待结算收益
     */
    public void getUserBrandMarketApplyRecordPending(int page) {
        // Only page and a fixed rows of 10 are sent, with no date or type filter.
        baseRestApi = new BaseRestApi(ApiConstants.获取星推官待结算收益.getUrl(), RestApi.HttpMethod.POST);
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

    /**
     * 申请订单退款
     */
    public void applyOrderRefund(String explain, String logisticsOrderNo, String orderNo, String reason, String refundMoney) {
        // This is a GET with form parameters; refundMoney is a String, so any number formatting is
        // left to the caller.
        baseRestApi = new BaseRestApi(ApiConstants.申请订单退款.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.GET);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("explain", explain);
        params.put("logisticsOrderNo", logisticsOrderNo);
        params.put("orderNo", orderNo);
        params.put("reason", reason);
        params.put("refundMoney", refundMoney);
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }

    /**
     * 新增订单评价
     */
    public void getCommentOrder(AddAppraiseDTO mDto) {
        baseRestApi = new BaseRestApi(ApiConstants.评价商品.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.POST);
        HttpParams params = baseRestApi.requestHttpParams();
        // mDto must not be null: its four getters are read here, and a null would throw a
        // NullPointerException before callApi is reached.
        params.put("content", mDto.getContent());
        params.put("imgPaths", mDto.getImgPaths());
        params.put("star", mDto.getStar());
        params.put("orderId", mDto.getOrderId());
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }
}
