/*
 * Stands in for the LiteAV demo common module's helpers (com.tencent.liteav.demo.common.utils.TCUtils).
 */
package com.tencent.liteav.demo.common.utils;

import android.app.Activity;

public class TCUtils {

    /** True when there is no activity, or it is finishing or destroyed. */
    public static boolean activityIsFinished(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
