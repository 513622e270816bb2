/*
 * A static helper that reads the display metrics. The width is in raw pixels.
 */
package function.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
