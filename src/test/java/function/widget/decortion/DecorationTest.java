/*
 * Checks two kinds of spacing. GridSpaceItemDecoration.calculate is called directly on a reused
 * Rect for a three-column grid, and the sides it writes are compared with tables. The list
 * decorations are attached to a RecyclerView built and laid out by list(), and the insets its
 * layout manager stored for each child are read back.
 */
package function.widget.decortion;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider;

/**
 * Spacing of grid cells and dividers of lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecorationTest {

    @Test
    public void gridCellsShareSpacingEqually() {
        Rect r = new Rect();
        // With spacing 30 and three columns each cell gets 20 in all, and neighbours add up to the
        // full gap: column 0's right 20 plus column 1's left 10 is 30, and 10 plus 20 is 30 again.
        int[][] inner = {{0, 20}, {10, 10}, {20, 0}};
        // With edges each cell gets 40 in all (30 × 4 / 3). The outer sides of columns 0 and 2 get
        // the full 30, and inner pairs still add to 30, for example 10 plus 20.
        int[][] edge = {{30, 10}, {20, 20}, {10, 30}};
        for (int column = 0; column < 3; column++) {
            // In the first row the position equals the column, so both arguments get the same
            // value. Further down, position 4 is passed with column 1, since 4 mod 3 is 1. Each
            // call resets the top that the previous call set.
            GridSpaceItemDecoration.calculate(r, column, column, 3, 30, false);
            assertEquals(inner[column][0], r.left);
            assertEquals(inner[column][1], r.right);
            assertEquals(0, r.top);
            GridSpaceItemDecoration.calculate(r, column, column, 3, 30, true);
            assertEquals(edge[column][0], r.left);
            assertEquals(edge[column][1], r.right);
            // With edges, the first row gets the full spacing both above and below each cell.
            assertEquals(30, r.top);
            assertEquals(30, r.bottom);
        }
        // Second row: a gap above without edges, none with edges (the row above has a bottom gap).
        GridSpaceItemDecoration.calculate(r, 4, 1, 3, 30, false);
        assertEquals(30, r.top);
        GridSpaceItemDecoration.calculate(r, 4, 1, 3, 30, true);
        assertEquals(0, r.top);
    }

    /**
     * Lays out a 300 × 1000 vertical list of three 50-pixel items at once. All three fit, so
     * getChildAt returns them in adapter order. Without measure and layout there would be no
     * children and no stored insets to read.
     */
    private static RecyclerView list(RecyclerView.ItemDecoration decoration) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(decoration);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 300, 1000);
        return rv;
    }

    @Test
    public void dividerFollowsFirstAndLastRules() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView plain = list(new RecyclerViewDivider.Builder(context).size(4).build());
        RecyclerView.LayoutManager lm = plain.getLayoutManager();
        // With only a size set, there is no divider above the first item and a 4-pixel one below
        // every item, the last included.
        assertEquals(0, lm.getTopDecorationHeight(plain.getChildAt(0)));
        assertEquals(4, lm.getBottomDecorationHeight(plain.getChildAt(0)));
        assertEquals(4, lm.getBottomDecorationHeight(plain.getChildAt(2)));
        // The second item starts under the first item's 50 pixels plus its 4-pixel divider: 50 + 4
        // = 54.
        assertEquals(54, plain.getChildAt(1).getTop());

        RecyclerView custom = list(new RecyclerViewDivider.Builder(context).size(4)
                .hideLastDivider().showFirstRowTopDivider().build());
        lm = custom.getLayoutManager();
        // showFirstRowTopDivider adds 4 above the first item. hideLastDivider drops the divider
        // below the last item, while the middle item keeps its own.
        assertEquals(4, lm.getTopDecorationHeight(custom.getChildAt(0)));
        assertEquals(4, lm.getBottomDecorationHeight(custom.getChildAt(1)));
        assertEquals(0, lm.getBottomDecorationHeight(custom.getChildAt(2)));

        // Plain spacing between list items only, and the divider that skips the last item.
        RecyclerView spaced = list(new SpaceItemDecoration(6));
        // The gap goes above an item, not below: none above the first item and 6 above the third.
        assertEquals(0, spaced.getLayoutManager().getTopDecorationHeight(spaced.getChildAt(0)));
        assertEquals(6, spaced.getLayoutManager().getTopDecorationHeight(spaced.getChildAt(2)));
        RecyclerView divided = list(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        assertEquals(0, divided.getLayoutManager().getBottomDecorationHeight(divided.getChildAt(2)));
    }
}
