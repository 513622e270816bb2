/*
 * Small stateless helpers that read screen metrics and Build fields, plus two actions that go
 * through the system: a clipboard copy with a toast and a dialer launch. Each call reads the
 * current values, so the screen size follows the context's current resources, e.g. after rotation.
 */
package function.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        // Read from the context's current resources, so width and height swap when the orientation
        // changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, int dpValue) {
        // The int is widened to a float and rounded as in DensityUtil, e.g. 16dp at density 3
        // gives 48.
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * The Android version, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Puts the text on the clipboard and says so.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Replaces whatever is on the clipboard, with no label.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            ToastUtils.show("复制成功");
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        // The number is appended as given; ACTION_DIAL only opens the dialer, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK; an Activity starts it in its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
