/*
 * Stands in for the UGCKit short-video kit's screen helper (com.tencent.qcloud.ugckit.utils.ScreenUtils).
 */
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;

public class ScreenUtils {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
