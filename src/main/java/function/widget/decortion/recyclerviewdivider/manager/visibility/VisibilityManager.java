package function.widget.decortion.recyclerviewdivider.manager.visibility;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class for convenience listeners to manage the divider visibility. An item divider is the one that
 * comes right before an item; group divider comes after last item of each group at the start and
 * end of grid layouts.
 */
public interface VisibilityManager {
    /**
     * @see #itemVisibility(boolean)
     */
    long SHOW_NONE = 0;
    /**
     * @see #itemVisibility(boolean)
     */
    long SHOW_ITEMS_ONLY = 1 << 0;
    /**
     * @see #itemVisibility(boolean)
     */
    long SHOW_GROUP_ONLY = 1 << 1;
    /**
     * @see #itemVisibility(boolean)
     */
    long SHOW_ALL = SHOW_ITEMS_ONLY | SHOW_GROUP_ONLY;

    /**
     * Values are bit flags. SHOW_ITEMS_ONLY is 1 and SHOW_GROUP_ONLY is 2. SHOW_ALL is their OR,
     * 3, and SHOW_NONE, 0, clears both. The annotation is source-only, so it adds no runtime
     * check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Show {
    }


    /**
     * Returns the visibility for the item divider for {@code itemPosition}.
     *
     * @param isLastItem {@code true} if it is the last itemPosition to be divided, {@code false}
     *                   otherwise.
     * @return the item divider visibility.
     * @see #SHOW_ALL
     * @see #SHOW_ITEMS_ONLY
     * @see #SHOW_GROUP_ONLY
     */
    @Show
    long itemVisibility(boolean isLastItem);
}
