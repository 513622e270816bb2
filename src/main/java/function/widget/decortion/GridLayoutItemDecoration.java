package function.widget.decortion;

/**
 * Grid spacing given as (space, spanCount): equal gaps between cells, none on the outer edges.
 */
public class GridLayoutItemDecoration extends GridSpaceItemDecoration {
    public GridLayoutItemDecoration(int space, int spanCount) {
        super(spanCount, space, false);
    }
}
