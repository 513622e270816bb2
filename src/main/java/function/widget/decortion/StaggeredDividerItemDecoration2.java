package function.widget.decortion;

import android.content.Context;

/**
 * Spacing for a staggered grid with {@code spanCount} columns: {@code interval} px between the
 * cells and on the outer edges. The column comes from the span index the layout manager gave the
 * item.
 */
public class StaggeredDividerItemDecoration2 extends GridSpaceItemDecoration {
    public StaggeredDividerItemDecoration2(Context context, int interval, int spanCount) {
        super(spanCount, interval, true);
    }
}
