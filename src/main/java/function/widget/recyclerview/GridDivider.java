package function.widget.recyclerview;

import function.widget.decortion.GridSpaceItemDecoration;

/**
 * Equal gaps of {@code spacing} px between the cells of a (staggered) grid, and on its outer edges
 * with includeEdge.
 */
public class GridDivider extends GridSpaceItemDecoration {
    public GridDivider(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
