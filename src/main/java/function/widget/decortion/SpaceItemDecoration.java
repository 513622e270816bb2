/*
 * Offsets are chosen per item from its adapter position. With more than one span,
 * GridSpaceItemDecoration's spanIndex and calculate decide them. Otherwise a list rule applies,
 * and its axis follows the orientation LayoutManagerExtensions reports for the layout manager.
 */
package function.widget.decortion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import function.widget.decortion.recyclerviewdivider.extension.LayoutManagerExtensions;

/**
 * 列表/网格间距. A list gets {@code space} px between its items (and before the first / after the
 * last one with includeEdge), along its orientation. With a span count above 1 the grid rule of
 * {@link GridSpaceItemDecoration} applies.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;
    private final boolean includeEdge;

    public SpaceItemDecoration(int space) {
        this(1, space, false);
    }

    public SpaceItemDecoration(int space, boolean includeEdge) {
        this(1, space, includeEdge);
    }

    public SpaceItemDecoration(int spanCount, int space, boolean includeEdge) {
        this.spanCount = Math.max(1, spanCount);
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (spanCount > 1) {
            GridSpaceItemDecoration.calculate(outRect, position,
                    GridSpaceItemDecoration.spanIndex(view, position, spanCount), spanCount, space, includeEdge);
            return;
        }
        // Every item but the first gets the space before it, and includeEdge gives it to the first
        // too. Example: 3 items, space 8, no edge gives before 0, 8, 8 and after 0 for each.
        int before = position > 0 || includeEdge ? space : 0;
        // Without an adapter itemCount is 0, so no position matches the last one and no trailing
        // space is added.
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int after = includeEdge && position == itemCount - 1 ? space : 0;
        // Any orientation other than HORIZONTAL is treated as vertical.
        if (LayoutManagerExtensions.getOrientation(parent.getLayoutManager()) == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
