/*
 * Stateless helpers that read orientation, span count, span sizes and row ("group") indices from a
 * layout manager. Unknown layout managers get single-column linear answers. Span size and group
 * index come from a GridLayoutManager's SpanSizeLookup. showLastDivider compares an item's group
 * with the group of the final item. getAccumulatedSpanInLine walks back through earlier positions
 * while they stay in the same group and totals their spans.
 */
package function.widget.decortion.recyclerviewdivider.extension;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LayoutManagerExtensions {
    /**
     * Returns the {@link RecyclerView.LayoutManager} orientation.
     *
     * @param LayoutManager the {@link RecyclerView.LayoutManager}.
     * @return either {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}.
     */
    @RecyclerView.Orientation
    public static int getOrientation(RecyclerView.LayoutManager LayoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so a grid's orientation is also read
        // here.
        if (LayoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) LayoutManager).getOrientation();
        }
        if (LayoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) LayoutManager).getOrientation();
        }
        // Any other layout manager, including null, is treated as vertical.
        return RecyclerView.VERTICAL;
    }
    /**
     * Returns the {@link GridLayoutManager} or {@link StaggeredGridLayoutManager} spans count.
     *
     * @param LayoutManager the {@link RecyclerView.LayoutManager}.
     * @return the span count for a grid.
     */
    public static int getSpanCount(RecyclerView.LayoutManager LayoutManager) {
        if (LayoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) LayoutManager).getSpanCount();
        }
        if (LayoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) LayoutManager).getSpanCount();
        }
        // Linear and unknown managers count as a single span.
        return 1;
    }


    /**
     * Returns how many spans the item occupies; anything that is not a grid yields 1.
     */
    public static int getSpanSize(RecyclerView.LayoutManager LayoutManager, int itemPosition) {
        GridLayoutManager layoutManager = LayoutManager instanceof GridLayoutManager ? (GridLayoutManager) LayoutManager : null;
        if (layoutManager != null) {
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            if (spanSizeLookup != null) {
                return spanSizeLookup.getSpanSize(itemPosition);
            }
        }
        return 1;
    }

    public static int getGroupIndex(RecyclerView.LayoutManager LayoutManager, int itemPosition) {
        GridLayoutManager layoutManager = LayoutManager instanceof GridLayoutManager ? (GridLayoutManager) LayoutManager : null;
        if (layoutManager != null) {
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            if (spanSizeLookup != null) {
                return spanSizeLookup.getSpanGroupIndex(itemPosition, getSpanCount(LayoutManager));
            }
        }
        // Outside a grid, each item forms its own group, so its position is its group index.
        return itemPosition;
    }

    /**
     * @param LayoutManager
     *          the {@link RecyclerView.LayoutManager}.
     * @param itemPosition
     *          the item adapter's position.
     * @return {@code true} if the item is in the last line (grid) or is the last item (linear).
     */
    public static boolean showLastDivider(RecyclerView.LayoutManager LayoutManager, int itemPosition) {
        if (LayoutManager == null) {
            return false;
        }
        if (LayoutManager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) LayoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            // With span count 3 and seven items of span 1, the last item (6) is in group 2. So
            // position 6 gives true and position 4 (group 1) gives false.
            return spanSizeLookup.getSpanGroupIndex(LayoutManager.getItemCount() - 1, getSpanCount(LayoutManager)) == getGroupIndex(LayoutManager, itemPosition);
        } else if (LayoutManager instanceof LinearLayoutManager) {
            // In a linear list, only the final adapter item is on the last line.
            return itemPosition == LayoutManager.getItemCount() - 1;
        }
        return false;
    }

    /**
     * Returns the spans used up to and including itemPosition within its row. For example, with
     * span count 3, position 3 of size 1 and position 4 of size 2 both in group 1, position 4
     * gives 2 + 1 = 3, which fills the row. Cost grows with the number of earlier items in the
     * row.
     */
    public static int getAccumulatedSpanInLine(RecyclerView.LayoutManager LayoutManager, int spanSize, int itemPosition, int groupIndex) {
        int lineAccumulatedSpan = spanSize;
        for (int tempPos = itemPosition - 1; tempPos >= 0; tempPos--) {
            int tempGroupIndex = getGroupIndex(LayoutManager, tempPos);
            if (tempGroupIndex != groupIndex) {
                break;
            }
            lineAccumulatedSpan += getSpanSize(LayoutManager, tempPos);
        }
        return lineAccumulatedSpan;
    }
}
