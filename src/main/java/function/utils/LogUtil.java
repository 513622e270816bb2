/*
 * Static logging entry points; e(msg) forwards with the fixed tag, and every method body is
 * otherwise empty, so nothing is printed.
 */
package function.utils;

public class LogUtil {
    private static final String TAG = "love";

    public static void e(String msg) {
        e(TAG, msg);
    }


    public static void e(String tag, String msg) {
    }


    public static void d(String tag, String msg) {
    }


    public static void i(String msg) {
    }


    public static void json(String msg) {
    }

    public static void printAll(String... msgs) {
    }


}
