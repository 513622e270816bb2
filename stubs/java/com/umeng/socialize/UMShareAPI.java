/*
 * Stands in for the share SDK's entry point (com.umeng.socialize.UMShareAPI). A platform counts as
 * installed when its app's package is on the device. There is no sign-in host here: asking for
 * a platform's user profile reports an error to the UMAuthListener; removing an authorization
 * completes, since none is ever stored.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity, platform);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        boolean installed = isInstalled(activity, platform);
        handler.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException(installed
                    ? "sign-in host not reachable" : platform.getShowWord() + " is not installed"));
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.emptyMap());
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no platform screen of the share host is ever opened
    }

    public void release() {
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        if (context == null || platform == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
