/*
 * Stands in for the analytics SDK's agent (com.umeng.analytics.MobclickAgent), which reports page
 * visits and events to the analytics service. Nothing is collected or sent here.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
