package com.sytelio.network;

/**
 * Told the code and message of every reply envelope before the response sees it, so the app can act
 * on codes that concern every request, such as an expired login.
 */
public interface INetworkListener {

    void onResultCode(int code, String msg);
}
