/*
 * Process-wide singleton over the private SharedPreferences file DebugData. It stores the debug
 * and isShow flags that DebugCommand and DebugDataControl read and write.
 */
package function.debug;

import android.content.Context;
import android.content.SharedPreferences;

public class DebugSPreferences {

    private static DebugSPreferences sharedPrefUtils = null;
    private static final String DEBUG_NAME = "DebugData";
    /**
     * Static and reassigned by every constructor call, so calling the public constructor directly
     * also replaces the store the singleton uses.
     */
    private static SharedPreferences sharedPreferences;

    public synchronized static DebugSPreferences getInstance(Context context) {
        if (sharedPrefUtils == null) {
            sharedPrefUtils = new DebugSPreferences(context);
        }
        return sharedPrefUtils;
    }


    public DebugSPreferences(Context context) {
        // The application context is used so that the singleton does not keep an Activity alive.
        Context applicationContext = context.getApplicationContext();
        sharedPreferences = applicationContext.getSharedPreferences(DEBUG_NAME, Context.MODE_PRIVATE);
    }

    public void setDebug(boolean storingInfo) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("debug", storingInfo);
        // commit writes synchronously and blocks the caller until the flag is saved.
        editor.commit();

    }

    public boolean getDebug() {
        // A missing key yields false, the same result as the getBoolean default.
        if (sharedPreferences.contains("debug")) {
            return sharedPreferences.getBoolean("debug", false);
        } else {
            return false;
        }
    }


    public void setIsShow(boolean isShow) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isShow", isShow);
        editor.commit();
    }

    public boolean getIsShow() {
        if (sharedPreferences.contains("isShow")) {
            return sharedPreferences.getBoolean("isShow", false);
        } else {
            return false;
        }
    }

    /**
     * Removes both flags, so both getters return false afterwards.
     */
    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

}
