/*
 * Checks RecyclerViewBaseAdapter with one header and three strings. Headers come first in adapter
 * positions, while view types, binding and click reports use data indexes that start at the first
 * data item. The adapter is then shown in a BqRecyclerView to check the child order, the click
 * path and removeAllItemDecoration.
 */
package function.widget.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Headers sit before the data; data positions, view types and clicks count from the first item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerViewBaseAdapterTest {

    @Test
    public void headersComeBeforeDataAndClicksReportDataIndex() {
        Context context = RuntimeEnvironment.getApplication();
        final String[] clicked = new String[1];
        final int[] clickedIndex = {-1};
        // The anonymous subclass supplies 40-pixel text rows, their binding and a view type per
        // data index. setOnItemClickListener returns the adapter, so the chain can be assigned.
        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new SimpleViewHolder(tv);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, String data, int position) {
                ((TextView) holder.itemView).setText(data);
            }

            @Override
            protected int getDataItemViewType(int dataIndex) {
                // Data index 1, "b", gets view type 1 and the other items get type 0.
                return dataIndex == 1 ? 1 : 0;
            }
        }.setOnItemClickListener((itemView, data, position) -> {
            clicked[0] = data;
            clickedIndex[0] = position;
        });
        View header = new View(context);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
        adapter.addHeaderView(header);
        adapter.dataSetAndNotify(Arrays.asList("a", "b", "c"));
        assertEquals(1, adapter.getHeaderCount());
        // One header plus three data items gives 4.
        assertEquals(4, adapter.getItemCount());
        // Adapter position 2 is data index 1, so it has type 1. Position 3 is data index 2, so it
        // has type 0.
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(0, adapter.getItemViewType(3));

        BqRecyclerView list = new BqRecyclerView(context, null);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new ListDivider(context, 1, 0));
        list.setAdapter(adapter);
        // 500 pixels hold the 30-pixel header and three 40-pixel rows, so all four children are
        // laid out in adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);
        // Child 0 is the header view itself.
        assertSame(header, list.getChildAt(0));
        assertEquals("b", ((TextView) list.getChildAt(2)).getText().toString());
        list.getChildAt(2).performClick();
        assertEquals("b", clicked[0]);
        // The listener gets data index 1, not adapter position 2.
        assertEquals(1, clickedIndex[0]);

        list.removeAllItemDecoration();
        assertEquals(0, list.getItemDecorationCount());
    }
}
