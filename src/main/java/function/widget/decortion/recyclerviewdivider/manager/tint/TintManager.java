package function.widget.decortion.recyclerviewdivider.manager.tint;

import androidx.annotation.ColorInt;

/**
 * Class for convenience listeners to manage the divider tint.
 */
public interface TintManager {

    /**
     * Returns the divider tint.
     *
     * @return the divider tint.
     */
    @ColorInt
    int itemTint();
}
