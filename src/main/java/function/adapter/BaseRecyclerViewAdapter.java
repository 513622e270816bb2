package function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over a list of items. Subclasses create the holders and bind each item
 * in setUpData; an item click listener, when set, receives taps on whole rows.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected ArrayList<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;
    /**
     * 0 none, 1 single choice; rows that can be chosen keep their own checked state.
     */
    private int mChoiceMode;

    /**
     * A null list is treated as empty.
     */
    public BaseRecyclerViewAdapter(Context context, ArrayList<T> datas) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    /**
     * Inflates an item layout. With a parent, the root's layout params come from it; the view is
     * never attached here.
     */
    public View inflateItemView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final T data = mDatas.get(position);
        // Set before setUpData, so a row listener set there takes precedence over this one.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getBindingAdapterPosition();
                OnItemClickListener<T> listener = mOnItemClickListener;
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, adapterPosition, mDatas.get(adapterPosition));
                }
            });
        }
        setUpData(holder, position, getItemViewType(position), data);
    }

    public abstract void setUpData(VH holder, int position, int viewType, T data);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public ArrayList<T> getData() {
        return mDatas;
    }

    /**
     * Shows the given list in place of the current one; null shows nothing.
     */
    public void setDatas(ArrayList<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * Appends items to the end of the list.
     */
    public void addItems(ArrayList<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addDatas(ArrayList<T> datas) {
        addItems(datas);
    }

    /**
     * Inserts one item at position, e.g. 0 puts it first.
     */
    public void addItem(T item, int position) {
        mDatas.add(position, item);
        notifyItemInserted(position);
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setChoiceMode(int choiceMode) {
        mChoiceMode = choiceMode;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View covertView, int position, T t);
    }
}
