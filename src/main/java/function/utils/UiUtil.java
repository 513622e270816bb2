package function.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes from the display the app runs on, for code that has no Context at hand.
 */
public class UiUtil {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    /**
     * Pixels to dp, rounded to the nearest dp.
     */
    public static int px2dip(int pxValue) {
        return (int) (pxValue / metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * The screen width in dp when isDp is true, otherwise in pixels.
     */
    public static int getScreenWidth(Context context, boolean isDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return isDp ? (int) (dm.widthPixels / dm.density + 0.5f) : dm.widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
