/*
 * Turns a debug mode on from the clipboard and shows request and response data in a debug dialog.
 * init compares the clipboard's plain text with the Base64 encoding of the app's package name. On
 * a match it stores the debug flag in DebugSPreferences and starts DebugService, keeping that
 * Intent in a static field that stopService later uses. show builds a dialog only while the stored
 * debug flag is on.
 */
package function.debug;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;

public class DebugCommand {

    /**
     * Intent of the started DebugService; when it is non-null init returns at once, and
     * stopService has a service to stop.
     */
    private static Intent intent;

    public static void stopService(Context context) {
        try {
            if (intent != null) {
                context.stopService(intent);
                // Cleared so that a later init call can start the service again.
                intent = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void init(Context context) {

        if (intent != null) {
            return;
        }

        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (!clipboard.hasPrimaryClip()) {
                return;
            }
            // Only plain-text clips are compared; any other clip type goes to the else branch.
            if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData cdText = clipboard.getPrimaryClip();
                ClipData.Item item = cdText.getItemAt(0);
                if (item.getText() == null) {
                    if (intent == null) {
                        return;
                    }
                    context.stopService(intent);
                    DebugSPreferences.getInstance(context).setDebug(false);
                    return;
                }
                String str = item.getText().toString().trim();

                // 剪贴板内容等于包名的 Base64 编码时开启调试
                String packName = context.getPackageName();
                // Base64.DEFAULT appends a line terminator, so the encoding is trimmed just like
                // the clipboard text, otherwise equals could never match.
                String comman = Base64.encodeToString(packName.getBytes(), Base64.DEFAULT).trim();
                if (comman.equals(str)) {
                    DebugSPreferences.getInstance(context).setDebug(true);
                    // The dialog flag is reset to false on each activation, so DebugDataControl
                    // shows nothing until isShow is set to true.
                    DebugSPreferences.getInstance(context).setIsShow(false);

                    intent = new Intent(context, DebugService.class);
                    context.startService(intent);


                } else {
                    if (intent == null) {
                        return;
                    }

                    context.stopService(intent);
                    DebugSPreferences.getInstance(context).setDebug(false);
                }
            } else {
                if (intent == null) {
                    return;
                }

                context.stopService(intent);
                DebugSPreferences.getInstance(context).setDebug(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isServiceRunning(Context mContext, String ServiceName) {
        if (TextUtils.isEmpty(ServiceName)) {
            return false;
        }
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 30 running services are fetched, so a matching service beyond that count is
        // reported as not running.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                .getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            // Compares against the fully qualified class name, so ServiceName must include the
            // package.
            if (runningService.get(i).service.getClassName().toString()
                    .equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

    public static void show(Context context, String url, String params, String data) {
        if (!DebugSPreferences.getInstance(context).getDebug()) {
            return;
        }
        try {
            // params and data are inserted without quotes and must already be JSON values; for
            // example url "a", params "{}" and data "[1]" give
            // {"url":"a","params":{},"result":[1]}.
            String json = "{\"url\":\"" + url + "\",\"params\":" + params + ",\"result\":" + data + "}";
            // A new control is created on each call, so each show builds its own dialog.
            DebugDataControl debug = new DebugDataControl(context);
            debug.show(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
