package function.utils.statusbar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersiveStatusBarCompat {

    /**
     * Colours the status bar. With translucent, the window's content is also laid out under the
     * status bar. isFontDark switches the bar's icons and text to dark, for light colours.
     */
    public static void setStatusBarColor(Window window, boolean translucent, int color, boolean isFontDark) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (isFontDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
