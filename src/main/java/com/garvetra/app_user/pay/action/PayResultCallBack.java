/*
 * Listener that receives the single PayResult a payment flow reports.
 */
package com.garvetra.app_user.pay.action;

import com.garvetra.app_user.pay.model.PayResult;

/**
 * Describe : 支付回调
 */
public interface PayResultCallBack {

    void callBack(PayResult mPayResult);
}
