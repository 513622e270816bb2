/*
 * Stands in for the one-click login SDK's login listener
 * (com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener): told the login outcome and token.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
