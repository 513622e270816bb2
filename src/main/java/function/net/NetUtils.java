/*
 * Asks the system ConnectivityManager for the active network and reduces it to a connected flag or
 * a three-way NetType. Both public methods go through the same private lookup, so a missing
 * service or no active network counts as not connected in each.
 */
package function.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's current network connection.
 */
public class NetUtils {

    public enum NetType {
        WIFI, MOBILE, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * WIFI for Wi-Fi, NONE with no connection, MOBILE for any other connection.
     */
    public static NetType getNetType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not connected, e.g. still connecting, is reported as NONE,
        // the same as having no network.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service gives null here, which isNetworkAvailable turns into false and getNetType
        // into NONE.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
