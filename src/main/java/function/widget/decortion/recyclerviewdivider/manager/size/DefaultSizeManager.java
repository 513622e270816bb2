/*
 * Gives the divider thickness for an item. It uses the drawable's intrinsic height for vertical
 * layouts and its intrinsic width for horizontal ones. When the drawable reports -1, meaning it
 * has no intrinsic size, it falls back to a default of 1dp converted to pixels, or to the size
 * passed in.
 */
package function.widget.decortion.recyclerviewdivider.manager.size;

import android.graphics.drawable.Drawable;

import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

import function.utils.UiUtil;

public class DefaultSizeManager implements SizeManager {
    private int mDefaultSize;


    public DefaultSizeManager() {
        this(UiUtil.dip2px(1.0F));
    }


    public DefaultSizeManager(@Px int defaultSize) {
        mDefaultSize = defaultSize;
    }

    @Override
    public int itemSize(Drawable drawable, @RecyclerView.Orientation int orientation, int itemPosition) {
        int size;
        // A vertical list stacks items top to bottom, so a divider's thickness there is its
        // height.
        if (orientation == RecyclerView.VERTICAL) {
            size = drawable.getIntrinsicHeight();
        } else {
            size = drawable.getIntrinsicWidth();
        }
        // -1 means the drawable has no intrinsic size
        return size == -1 ? mDefaultSize : size;
    }
}
