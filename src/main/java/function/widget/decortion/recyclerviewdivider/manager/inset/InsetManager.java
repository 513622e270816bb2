package function.widget.decortion.recyclerviewdivider.manager.inset;

import androidx.annotation.Px;

/**
 * Class for convenience listeners to manage the divider insets. An inset is the space applied to
 * both ends of a divider.
 */
public interface InsetManager {



    /**
     * Returns the inset applied before the item rendering at {@code itemPosition} regardless the
     * layout orientation.
     *
     * @param itemPosition the item position.
     * @return the item inset before the item.
     */
    @Px
    int itemInsetBefore(int itemPosition);

  /**
     * Returns the inset applied after the item rendering at {@code itemPosition} regardless the
     * layout orientation.
     *
     * @param itemPosition the item position.
     * @return the item inset after the item.
     */
    @Px
    int itemInsetAfter(int itemPosition);
}
