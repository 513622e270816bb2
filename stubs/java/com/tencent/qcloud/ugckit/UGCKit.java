/*
 * Stands in for the UGCKit short-video kit's entry class (com.tencent.qcloud.ugckit.UGCKit): gives
 * the kit's helpers the running application, which the kit's own init would have stored.
 */
package com.tencent.qcloud.ugckit;

import android.app.Application;
import android.content.Context;

public class UGCKit {

    public static Context getAppContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
