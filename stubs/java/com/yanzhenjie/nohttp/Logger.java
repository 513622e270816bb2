// Stand-in for NoHttp's (com.yanzhenjie.nohttp) Logger switch: when on, the request stack logs each
// call to logcat.
package com.yanzhenjie.nohttp;

import android.util.Log;

public final class Logger {
    private static volatile boolean debug;

    private Logger() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String message) {
        if (debug) {
            Log.d("NoHttp", message);
        }
    }
}
