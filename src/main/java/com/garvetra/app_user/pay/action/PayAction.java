/*
 * Base for the payment flows. startPay keeps the order and the result listener, asks the server
 * for payment details through PayApi, and hands a succeeded PayInfo to the subclass's
 * startEscrowPay. The server request uses one of two endpoints, chosen by whether the order is a
 * continued payment. Subclasses report back through callBack, which reads the listener stored by
 * startPay, so startPay must run before any result can be delivered.
 */
package com.garvetra.app_user.pay.action;

import android.content.Context;

import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.pay.api.PayApi;
import com.garvetra.app_user.pay.model.PayInfo;
import com.garvetra.app_user.pay.model.PayOrder;
import com.garvetra.app_user.pay.model.PayResult;

import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;

/**
 *
 * Describe : 支付封装超类
 */
public abstract class PayAction {
    /**
     * 上下文对象
     */
    Context context;
    /**
     * 支付支付信息
     */
    PayOrder payOrder;
    /**
     * 回调
     */
    PayResultCallBack payResultCallBack;

    /**
     * 构造器
     *
     * @param context 上下文对象
     */
    public PayAction(Context context) {
        this.context = context;

    }


    /**
     * 开始支付
     *
     * @param payOrder          需支付的订单信息
     * @param payResultCallBack 开始支付后结果反馈
     */
    public void startPay(PayOrder payOrder, PayResultCallBack payResultCallBack) {
        // Both fields must be set before the request starts, because the response handler and
        // callBack read them later.
        this.payOrder = payOrder;
        this.payResultCallBack = payResultCallBack;
        getPayPayInfo();
    }

    /**
     * 获取支付信息
     */
    private void getPayPayInfo() {
        // Runs when the server answers. The third-party payment starts only if the response passes
        // ApiHelper.filterError, has a non-empty data field, parses into a PayInfo, and that
        // PayInfo's status equals succeeded.
        ICallback1<BaseRestApi> iCallback1 = baseRestApi -> {
            boolean isStatus = false;
            PayInfo payInfo = null;
            if (ApiHelper.filterError(baseRestApi)) {
                String data = JSONUtils.getString(baseRestApi.responseData, "data", null);
                if (StringUtil.isNotEmpty(data)) {
                    payInfo = JSONUtils.fromJson(data, PayInfo.class);
                    isStatus = (payInfo != null && StringUtil.isEquals(payInfo.getStatus(), "succeeded"));
                }
            }
            if (isStatus) {
                startEscrowPay(payInfo);
            } else {
                // Every other outcome, including a parse that yields null, ends in a retry toast
                // with no callback to the listener.
                ToastUtils.show("提交失败，请重试...");
            }
        };

        // getPayType() must not be null here because its type id becomes the payChannel; for
        // ALI_PAY that value is 04.
        if (!payOrder.isContinuePay()) {
            getVirtualPayInfo(payOrder.getUserId(), payOrder.getOrderIds(), payOrder.getPayType().getTypeId(), payOrder.getPayWay(), iCallback1);
        } else {
            getVirtualPayInfoContinue(payOrder.getUserId(), payOrder.getOrderIds(), payOrder.getPayType().getTypeId(), payOrder.getPayWay(), iCallback1);
        }
    }

    /**
     * 获取支付信息
     *
     * @param userId        创建人ID
     * @param orderSnList   订单号集合
     * @param payChannel    支付渠道（01:微信； 04：支付宝）
     * @param payWay        支付方式
     * @param iCallback1    回调
     */
    private void getVirtualPayInfo(String userId, String[] orderSnList, String payChannel, int payWay, ICallback1 iCallback1) {
        PayApi payApi = new PayApi(context, iCallback1);
        payApi.getVirtualPayInfo(userId, orderSnList, payChannel, payWay);
    }

    /**
     * 获取继续支付信息
     *
     * @param userId        创建人ID
     * @param orderSnList   订单号集合
     * @param payChannel    支付渠道（01:微信； 04：支付宝）
     * @param payWay        支付方式
     * @param iCallback1    回调
     */
    private void getVirtualPayInfoContinue(String userId, String[] orderSnList, String payChannel, int payWay, ICallback1 iCallback1) {
        PayApi payApi = new PayApi(context, iCallback1);
        // Only the first order number is sent, so a continued payment needs at least one id; an
        // empty array throws ArrayIndexOutOfBoundsException.
        payApi.getVirtualPayInfoContinue(userId, orderSnList[0], payChannel, payWay);
    }

    /**
     * 第三方支付
     */
    public abstract void startEscrowPay(PayInfo info);

    /**
     * 支付回调
     */
    protected void callBack(PayResult mPayResult) {
        // The null check lets a payment finish even when no listener was given.
        if (payResultCallBack != null)
            payResultCallBack.callBack(mPayResult);
    }
}
