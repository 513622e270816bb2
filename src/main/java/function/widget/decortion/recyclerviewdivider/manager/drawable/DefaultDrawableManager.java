/*
 * Hands out one shared drawable for every item position. The no-argument constructor builds a
 * ColorDrawable from color value 0, which is fully transparent.
 */
package function.widget.decortion.recyclerviewdivider.manager.drawable;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public class DefaultDrawableManager implements DrawableManager {
    private Drawable mDrawable;

    public DefaultDrawableManager(Drawable drawable) {
        mDrawable = drawable;
    }


    public DefaultDrawableManager() {
        // Delegates to the private color constructor, which is the only way the color form can be
        // reached.
        this(0);
    }

    private DefaultDrawableManager(@ColorInt int color) {
        mDrawable = new ColorDrawable(color);
    }

    @Override
    public Drawable itemDrawable(int itemPosition) {
        return mDrawable;
    }
}
