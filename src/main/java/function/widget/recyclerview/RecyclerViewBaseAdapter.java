/*
 * Adapts a list of data items, preceded by any number of header views, to a RecyclerView. Each
 * header gets its own view type, TYPE_HEADER plus its index, so onCreateViewHolder can wrap
 * exactly that view; all other types come from getDataItemViewType and go to the subclass. Binding
 * and clicks turn an adapter position into a data index by subtracting the header count. On attach
 * to a grid, headers are given the full row.
 */
package function.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with header views in front of the data items. Positions 0..headerCount-1 are the headers
 * (full width in grids); data item i sits at headerCount + i. Subclasses create and bind the data
 * holders; click listeners get the item and its data index.
 */
public abstract class RecyclerViewBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types start far below zero, so with non-negative data types TYPE_HEADER + index never
     * collides with a data type; 3 headers use MIN_VALUE/2 through MIN_VALUE/2 + 2.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE / 2;

    private final ArrayList<View> mHeaders = new ArrayList<>();
    private final ArrayList<T> mData = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;
    private int mItemBgSelector;

    protected abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataViewHolder(VH holder, T data, int position);

    /**
     * View type of data item {@code dataIndex}; must not be negative.
     */
    protected int getDataItemViewType(int dataIndex) {
        return 0;
    }

    /**
     * 替换数据并刷新
     */
    public void dataSetAndNotify(List<T> data) {
        // The elements are copied into mData, so later edits to the caller's list need another
        // call to show up; null simply empties the data.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public T getItem(int dataIndex) {
        return mData.get(dataIndex);
    }

    public int getDataCount() {
        return mData.size();
    }

    public void addHeaderView(View header) {
        mHeaders.add(header);
        // The new header takes the last header slot, which is where the first data item was, so
        // only that one position is reported as inserted.
        notifyItemInserted(mHeaders.size() - 1);
    }

    public int getHeaderCount() {
        return mHeaders.size();
    }

    /**
     * 数据项的背景（drawable资源），0 为不设置
     */
    public RecyclerViewBaseAdapter<T, VH> setItemBgSelector(int resId) {
        mItemBgSelector = resId;
        return this;
    }

    public RecyclerViewBaseAdapter<T, VH> setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        return getDataItemViewType(position - mHeaders.size());
    }

    private boolean isHeaderType(int viewType) {
        return viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            RecyclerView.ViewHolder holder = new SimpleViewHolder(mHeaders.get(viewType - TYPE_HEADER));
            // Keeps the header holder out of the recycled pool, so its one wrapped view is never
            // handed to another position.
            holder.setIsRecyclable(false);
            return holder;
        }
        final VH holder = onCreateDataViewHolder(parent, viewType);
        if (mItemBgSelector != 0) {
            holder.itemView.setBackgroundResource(mItemBgSelector);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so inserts and
                // removals after binding still map to the right item. A detached holder gives -1,
                // and header clicks also give a negative index, so the range check drops both.
                int dataIndex = holder.getAdapterPosition() - mHeaders.size();
                if (mOnItemClickListener != null && dataIndex >= 0 && dataIndex < mData.size()) {
                    mOnItemClickListener.onItemClick(v, mData.get(dataIndex), dataIndex);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < mHeaders.size()) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid only the layout params can make a header span all columns; other
            // layout managers are left untouched.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        int dataIndex = position - mHeaders.size();
        onBindDataViewHolder((VH) holder, mData.get(dataIndex), dataIndex);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The previous lookup is kept so data items get the same span sizes as before (one
            // each by default), while headers take the whole span count, e.g. 3 in a 3-column
            // grid.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < mHeaders.size()) {
                        return grid.getSpanCount();
                    }
                    return old.getSpanSize(position);
                }
            });
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T data, int position);
    }
}
