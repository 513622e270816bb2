/*
 * Listener with separate, argument-free notifications for a successful and a failed data step.
 */
package com.garvetra.app_user.pay.action;

/**
 * Describe : 支付回调
 */
public interface PayStateCallBack {

    void onDataSuccess();

    void onDataError();
}
