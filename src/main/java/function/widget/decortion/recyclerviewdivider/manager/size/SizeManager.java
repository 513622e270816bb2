package function.widget.decortion.recyclerviewdivider.manager.size;

import android.graphics.drawable.Drawable;

import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class for convenience listeners to manage the divider sizes.
 */
public interface SizeManager {


    /**
     * Returns the {@code drawable} size for one item in a {@code orientation}.
     *
     * @param drawable      the drawable at {@code itemPosition}.
     * @param orientation   either {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}.
     * @param itemPosition  the item position.
     * @return the divider size for one item.
     */
    @Px
    int itemSize(Drawable drawable, @RecyclerView.Orientation int orientation, int itemPosition);
}
