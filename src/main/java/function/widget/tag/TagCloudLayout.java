/*
 * Fills a flow layout with one child per adapter item, asking the adapter for each view in turn.
 * The layout keeps a data-set observer registered on the current adapter and moves it when the
 * adapter is replaced. Every change or invalidation removes all children and builds them again
 * from the adapter.
 */
package function.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import function.widget.FlowLayout;

/**
 * 标签云: a {@link FlowLayout} whose children come from a ListAdapter, one view per item. The
 * views are rebuilt whenever the adapter reports a change.
 */
public class TagCloudLayout extends FlowLayout {
    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }

        @Override
        public void onInvalidated() {
            drawLayout();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering keeps later changes in the old adapter from rebuilding this layout.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        drawLayout();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    private void drawLayout() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No convertView is passed, so the adapter must create a fresh view for every item on
            // every rebuild.
            addView(mAdapter.getView(i, null, this));
        }
    }
}
