/*
 * Picks the payment flow from the order's pay type, AliPayAction for ALI_PAY and WxPayAction for
 * WX_PAY, and starts it with the given listener.
 */
package com.garvetra.app_user.pay.action;

import android.content.Context;

import com.garvetra.app_user.pay.model.PayEnum;
import com.garvetra.app_user.pay.model.PayOrder;

/**
 * 支付工具类
 */
public class PayManager {

    /**
     * 开始支付
     *
     * @param context           上下文
     * @param orders            需支付的订单信息
     * @param payResultCallBack 支付结果反馈
     */
    public static void starPay(Context context, PayOrder orders, PayResultCallBack payResultCallBack) {
        PayAction payAction = null;
        // 支付方式
        PayEnum.EscrowPayType payType = orders.getPayType();
        if (payType == PayEnum.EscrowPayType.ALI_PAY) {
            payAction = new AliPayAction(context);
        } else if (payType == PayEnum.EscrowPayType.WX_PAY) {
            payAction = new WxPayAction(context);
        }
        // A null pay type matches neither branch, so nothing starts and the listener is never
        // called.
        if (payAction != null) {
            payAction.startPay(orders, payResultCallBack);
        }
    }

}
