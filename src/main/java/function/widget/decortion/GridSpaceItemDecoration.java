package function.widget.decortion;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间距：every cell of a grid with spanCount columns gets the same width and the gaps between
 * columns and rows are all {@code spacing} px. With includeEdge the outer edges get the spacing
 * too; without it the grid touches the RecyclerView's edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        calculate(outRect, position, spanIndex(view, position, spanCount), spanCount, spacing, includeEdge);
    }

    /**
     * Column of the item: the span index the layout manager gave it, else position % spanCount.
     */
    static int spanIndex(View view, int position, int spanCount) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        if (lp instanceof GridLayoutManager.LayoutParams) {
            int index = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
            if (index >= 0) {
                return index;
            }
        }
        return position % spanCount;
    }

    /**
     * Offsets for the item at {@code position} in {@code column}. Each column loses the same total
     * width: e.g. 3 columns, spacing 30, no edge gives left/right 0/20, 10/10, 20/0.
     */
    public static void calculate(Rect outRect, int position, int column, int spanCount, int spacing, boolean includeEdge) {
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
            outRect.bottom = 0;
        }
    }
}
