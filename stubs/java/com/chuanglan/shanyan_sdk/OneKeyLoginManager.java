/*
 * Stands in for the one-click login SDK's manager (com.chuanglan.shanyan_sdk.OneKeyLoginManager),
 * which signs a user in with the phone number the mobile carrier vouches for. No carrier network
 * is here: opening the auth page reports, on the main thread, that carrier login is not
 * available (code and innerCode CODE_UNAVAILABLE, innerDesc saying why), so the app offers its
 * other login. No token is ever handed out.
 */
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    public static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** The auth page is never drawn here, so its look is not needed. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener == null) {
            return;
        }
        String result = unavailable();
        new Handler(Looper.getMainLooper()).post(() -> openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, result));
    }

    private static String unavailable() {
        try {
            return new JSONObject()
                    .put("innerCode", CODE_UNAVAILABLE)
                    .put("innerDesc", "carrier one-click login is not available on this device")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
