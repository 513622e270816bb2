/*
 * Stands in for the one-click login SDK's auth page listener
 * (com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener): told whether the page opened.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
