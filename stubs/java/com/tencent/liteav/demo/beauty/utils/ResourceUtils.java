/*
 * Stands in for the LiteAV demo beauty module's resource helper
 * (com.tencent.liteav.demo.beauty.utils.ResourceUtils): the running application's resources.
 */
package com.tencent.liteav.demo.beauty.utils;

import android.app.Application;
import android.content.res.Resources;

public class ResourceUtils {

    public static Resources getResources() {
        return currentApplication().getResources();
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
