package com.sytelio.basic.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Collection;

/**
 * Null-safe string and number helpers.
 */
public class Utils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The string, or "" for null.
     */
    public static String noNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * The number in str, or 0 when str is empty or not a number.
     */
    public static double strToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static int strToInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static long strToLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + noNull(phone)));
        activity.startActivity(intent);
    }
}
