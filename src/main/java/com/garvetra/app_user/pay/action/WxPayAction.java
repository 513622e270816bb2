/*
 * Pays through a WeChat mini program instead of the server round trip in PayAction. startPay
 * builds a launch request whose path carries the first order number and the current user id. It
 * sends that request when WeChat supports it and then subscribes to EventBus. A later WxPayEvent
 * unregisters the subscription and reports a WX_PAY result through callBack.
 */
package com.garvetra.app_user.pay.action;

import android.content.Context;
import android.widget.Toast;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.pay.model.PayEnum;
import com.garvetra.app_user.pay.model.PayInfo;
import com.garvetra.app_user.pay.model.PayOrder;
import com.garvetra.app_user.pay.model.PayResult;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import function.data.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 微信支付封装
 */
public class WxPayAction extends PayAction {

    private IWXAPI iwxapi;
    private String payData;

    public WxPayAction(Context context) {
        super(context);
    }

    /**
     * Overriding startPay means getPayPayInfo never runs, so no server call is made and
     * startEscrowPay is not reached from this flow.
     */
    @Override
    public void startPay(PayOrder orders, PayResultCallBack payResultCallBack) {
        this.payOrder = orders;
        this.payResultCallBack = payResultCallBack;
        if (orders != null) {
            String[] ids = orders.getOrderIds();
            String orderId = "";
            if (ids != null) {
                // Only ids[0] is used. A null array leaves the order number empty, while an empty
                // array throws ArrayIndexOutOfBoundsException.
                orderId = ids[0];
            }
            String userId = AppContext.getInstance().getUserId_2();

            // 判断是否安装和支持微信
            String wxAppId = "YOUR_WX_APP_ID";
            iwxapi = WXAPIFactory.createWXAPI(context, wxAppId);

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            // Example: order A1 and user 7 give pages/weixin-pay/index?orderSn=A1&userId=7.
            req.path = String.format("pages/weixin-pay/index?orderSn=%s&userId=%s", orderId, userId);                    // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

            // The request is sent only when WeChat is installed and reports an API level of at
            // least this threshold; otherwise a toast is shown.
            if (iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= 553779201) {
                iwxapi.sendReq(req);
                // Registering only after sendReq ties the subscription to a launched request, so
                // no event is awaited when WeChat was missing or too old.
                EventBus.getDefault().register(this);
            } else {
                Toast.makeText(context, R.string.wx_no_pay_tips, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void startEscrowPay(PayInfo info) {
    }

    /**
     * 微信支付结果
     */
    @Subscribe
    public void payResultDispose(WxPayEvent mWxPayEvent) {
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        // 支付回调渠道
        String toPageType = mWxPayEvent.data;
        // Each received event is reported as PAY_SUCCEED with type WX_PAY and payData as its info.
        PayResult mPayResult = new PayResult();
        mPayResult.setStatus(PayEnum.PayStatus.PAY_SUCCEED);    // 成功
        mPayResult.setPayType(PayEnum.EscrowPayType.WX_PAY);        // 微信支付
        mPayResult.setPayInfo(payData);
        callBack(mPayResult);
    }

    /**
     * 微信支付订阅事件
     */
    public static class WxPayEvent implements BaseEvent {
        /**
         * 当前支付页面
         */
        private String data;

        public WxPayEvent(String data) {
            this.data = data;
        }
    }

}
