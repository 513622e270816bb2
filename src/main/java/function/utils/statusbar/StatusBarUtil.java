package function.utils.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

/**
 * Status bar helpers for screens that draw under the status bar.
 */
public class StatusBarUtil {

    /**
     * Makes the status bar transparent with the screen's content drawn under it; the icons stay
     * as they are.
     */
    public static void setTranslucentStatus(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        boolean darkIcons = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        ImmersiveStatusBarCompat.setStatusBarColor(activity.getWindow(), true, Color.TRANSPARENT, darkIcons);
    }

    /**
     * Like setTranslucentStatus, with light icons for screens with dark content such as video.
     */
    public static void setTransparentForWindow(Activity activity) {
        ImmersiveStatusBarCompat.setStatusBarColor(activity.getWindow(), true, Color.TRANSPARENT, false);
    }

    /**
     * Dark status bar icons, for a light background.
     */
    public static void setLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The status bar height in pixels, 0 when the system does not give one.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public static int getStatusHeight() {
        return getStatusBarHeight();
    }
}
