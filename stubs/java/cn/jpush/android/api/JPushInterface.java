/*
 * Stands in for the push SDK's entry point (cn.jpush.android.api.JPushInterface), whose native
 * core and push service cannot run here. The alias that addresses pushes to this user is kept in
 * the app's preferences; setting it reports code 0 (6001 for an empty alias) to the callback
 * on the main thread.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class JPushInterface {
    public static final int CODE_OK = 0;
    public static final int CODE_INVALID_ALIAS = 6001;

    private static final String PREFS = "jpush_alias";
    private static final String KEY_ALIAS = "alias";

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        int code;
        if (TextUtils.isEmpty(alias)) {
            code = CODE_INVALID_ALIAS;
        } else {
            prefs(context).edit().putString(KEY_ALIAS, alias).apply();
            code = CODE_OK;
        }
        if (callback != null) {
            int result = code;
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(result, alias, null));
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
