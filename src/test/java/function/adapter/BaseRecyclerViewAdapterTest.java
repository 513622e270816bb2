/*
 * Builds an anonymous BaseRecyclerViewAdapter whose rows are bare TextViews and attaches it to a
 * RecyclerView with a linear layout manager. It then changes the data only through the adapter's
 * own methods: replace, append, insert at an index, clear and set to null. After each change the
 * list is laid out by hand at a fixed 480 by 800, and the rows and the click listener are checked
 * against the adapter's current data.
 */
package function.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import function.adapter.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list built on BaseRecyclerViewAdapter, as the screens write it: rows are bound from the data
 * the adapter is given and changed, and a tap on a row reports that row's item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerViewAdapterTest {

    @Test
    public void rowsFollowTheDataAndReportTaps() {
        Application app = RuntimeEnvironment.getApplication();
        // A null is passed as the second constructor argument; the data arrives later through
        // setDatas.
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(app, null) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                ((TextView) ((BaseViewHolder) holder).itemView).setText((String) data);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(new TextView(parent.getContext()));
            }
        };
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        // Holds the tapped item and its position; an Object array lets the lambda write both.
        final Object[] tapped = {null, -1};
        // The cast selects the String-typed listener, so the item arrives as a String.
        adapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<String>) (view, position, item) -> {
            tapped[0] = item;
            tapped[1] = position;
        });

        adapter.setDatas(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addItems(new ArrayList<>(Arrays.asList("c")));
        // Inserting at 0 shifts the earlier items down, giving first, a, b, c.
        adapter.addItem("first", 0);
        assertEquals(Arrays.asList("first", "a", "b", "c"), adapter.getData());

        layout(list);
        // Child 1 is adapter position 1, which holds a after the insert; all four short rows fit
        // in 800 px, so children line up with positions.
        assertEquals("a", ((TextView) list.getChildAt(1)).getText().toString());
        // The tap must report b at position 2, the item the adapter holds at that row's position.
        list.getChildAt(2).performClick();
        assertEquals("b", tapped[0]);
        assertEquals(2, tapped[1]);

        // Once the listener is cleared, a tap on a row already bound reports nothing.
        tapped[0] = null;
        adapter.setOnItemClickListener(null);
        // This row was bound while the listener was set, so a silent tap shows that clicks go
        // through the current listener.
        list.getChildAt(2).performClick();
        assertNull(tapped[0]);

        adapter.clearDatas();
        layout(list);
        // After clearDatas and a fresh layout no rows remain attached.
        assertEquals(0, list.getChildCount());
        // Null data is accepted without an exception and counts as zero items.
        adapter.setDatas(null);
        assertEquals(0, adapter.getItemCount());
        assertNull(list.findViewHolderForAdapterPosition(0));
    }

    /**
     * Exact measure specs followed by layout make the RecyclerView create and place its children
     * at once, without waiting for a frame.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
