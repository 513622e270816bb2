/*
 * Stands in for the UGCKit short-video kit's playback report (com.tencent.qcloud.ugckit.utils.LogReport),
 * which sends play results to the vendor's report server; here they go to the log.
 */
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

public class LogReport {
    private static final String TAG = "LogReport";
    private static LogReport instance;

    public static synchronized LogReport getInstance() {
        if (instance == null) {
            instance = new LogReport();
        }
        return instance;
    }

    public void reportVodPlaySucc(int event) {
        Log.i(TAG, "vod play success, event " + event);
    }

    public void reportVodPlayFail(int event) {
        Log.i(TAG, "vod play failure, event " + event);
    }
}
