/*
 * Stands in for the UGCKit short-video kit's call-state helper (com.tencent.qcloud.ugckit.utils.TelephonyUtil):
 * the listener a player screen implements, and its register and release calls. There is no phone
 * here, so no call ever rings and registering or releasing a listener has nothing to do.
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

    public void setOnTelephoneListener(OnTelephoneListener listener) {
    }

    public void initPhoneListener() {
    }

    public void uninitPhoneListener() {
    }
}
