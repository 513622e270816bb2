/*
 * Shows messages through one shared Toast: the first call creates it under double-checked locking,
 * and later calls cancel it and create a centered replacement.
 */
package function.utils;

import android.view.Gravity;
import android.widget.Toast;

import function.BaseAppContext;

public class ToastUtils {

    private static volatile Toast toast = null;

    /**
     * Toast prompt box
     */
    public static void show(String msg) {
        if (msg == null || msg.equals(""))
            return;
        if (toast == null) {
            synchronized (ToastUtils.class) {
                if (toast == null) {
                    toast = Toast.makeText(BaseAppContext.getInstance(), msg, Toast.LENGTH_SHORT);
                }
            }
        } else {
            toast.cancel();
            toast = Toast.makeText(BaseAppContext.getInstance(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }

        // Example: a 16-character message shows long, a 15-character one short.
        if (msg.length() > 15) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);

        }
        toast.show();
    }

    public static void show(Object msg) {
        // Null becomes the text "null" so it is shown instead of skipped.
        show(msg != null ? msg.toString() : "null");
    }

    public static void show(int msg) {
        // The int is read as a string resource ID.
        show(BaseAppContext.getInstance().getString(msg));
    }
}
