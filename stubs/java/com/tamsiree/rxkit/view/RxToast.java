// Stand-in for RxTool's com.tamsiree.rxkit.view.RxToast (library not served): a short toast on the
// application's context (the library keeps it from RxTool.init; here it is the running
// application).
package com.tamsiree.rxkit.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class RxToast {
    private RxToast() {
    }

    public static void showToast(String text) {
        Context context = application();
        if (context == null) return;
        Runnable show = () -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
