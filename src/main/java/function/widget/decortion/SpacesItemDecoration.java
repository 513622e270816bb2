package function.widget.decortion;

/**
 * Spacing for (staggered) grids given as (space, spanCount): equal gaps between cells and on the
 * outer edges.
 */
public class SpacesItemDecoration extends GridSpaceItemDecoration {
    public SpacesItemDecoration(int space, int spanCount) {
        super(spanCount, space, true);
    }
}
