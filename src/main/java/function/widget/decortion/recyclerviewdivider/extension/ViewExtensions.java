package function.widget.decortion.recyclerviewdivider.extension;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewExtensions {
    /**
     * Returns layout is going to be from right to left.
     *
     * @param view the {@link View}
     * @return {@code true} if layout direction is RTL.
     */
    public static boolean isRTL(View view) {
        // On platforms without layout-direction support, ViewCompat reports LTR, so this returns
        // false there.
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
