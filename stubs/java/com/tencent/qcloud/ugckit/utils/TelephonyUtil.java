/*
 * Stands in for the UGCKit short-video kit's call-state helper (com.tencent.qcloud.ugckit.utils.TelephonyUtil):
 * the listener a player screen implements, and the release call. The app never registers a
 * phone-state listener through it, so releasing has nothing to undo.
 */
package com.tencent.qcloud.ugckit.utils;

public class TelephonyUtil {
    private static TelephonyUtil instance;

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }

    public static synchronized TelephonyUtil getInstance() {
        if (instance == null) {
            instance = new TelephonyUtil();
        }
        return instance;
    }

    public void uninitPhoneListener() {
    }
}
