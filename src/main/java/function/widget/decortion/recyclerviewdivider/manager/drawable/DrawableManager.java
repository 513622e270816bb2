package function.widget.decortion.recyclerviewdivider.manager.drawable;

import android.graphics.drawable.Drawable;

/**
 * Class for convenience listeners to manage the divider drawables.
 */
public interface DrawableManager {


    /**
     * Supplies the divider drawable for the item at this adapter position.
     */
    Drawable itemDrawable(int itemPosition);
}
