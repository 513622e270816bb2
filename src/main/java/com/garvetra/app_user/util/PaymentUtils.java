/*
 * Starts WeChat payment by opening a WeChat mini program whose path carries the order code and the
 * current user's id. Only payChannelId "01" does anything; any other value returns without action.
 */
package com.garvetra.app_user.util;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.app_user.AppContext;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PaymentUtils {

    //微信支付
    public static void payment(Context context, String orderCode, String payChannelId) {
        if (TextUtils.equals("01",payChannelId)) {
            IWXAPI iwxapi= WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
            req.userName="YOUR_MINI_PROGRAM_ID";
            req.path="pages/weixin-pay/index?orderSn="+orderCode + "&userId="+ AppContext.getInstance().getAppPref().getUserInfo1().getUserId();
            // The preview type opens the mini program's preview build rather than its release
            // build.
            req.miniprogramType= WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
            iwxapi.sendReq(req);
        }
    }
}
