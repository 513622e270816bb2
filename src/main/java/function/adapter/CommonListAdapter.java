/*
 * A BaseAdapter for list views where every row uses one layout. Rows are inflated once and reused,
 * and subclasses fill each row through convert with the row's holder, item and position. Positions
 * also serve as item ids.
 */
package function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import function.adapter.viewholder.ListviewViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for ListView-style views whose rows all use one layout. Subclasses bind each item in
 * convert.
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;

    /**
     * A null list is treated as empty.
     */
    public CommonListAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListviewViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the row takes its layout params
            // from the list.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ListviewViewHolder(convertView);
        } else {
            // A recycled row's holder is read back from its tag, so that tag must hold the
            // ListviewViewHolder built for it.
            holder = (ListviewViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(ListviewViewHolder holder, T item, int position);
}
