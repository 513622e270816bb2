package function.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a click counts only when at least MIN_CLICK_DELAY_TIME has passed
 * since the last click that counted.
 */
public class OnClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long sLastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when this click counts (and it becomes the last one); false for a repeat within the
     * delay.
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
}
