/*
 * Shows gift pages in a ViewPager, each page a four-column grid driven by its own LiveGiftAdapter
 * over one inner list of mData. Built pages are cached by position in mViews, so data refreshes
 * and single-gift selection reach every page that is currently built. getItemPosition compares
 * list identity to decide whether a cached page can stay.
 */
package com.garvetra.app_user.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvetra.app_user.R;
import com.garvetra.app_user.databinding.LiveItemGiftBinding;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;

import function.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物视图adapter
 *
 * @fileName GiftViewPageAdapter
 */
public class GiftViewPageAdapter extends PagerAdapter {
    private List<List<GiftListEntity>> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Filled by instantiateItem and emptied by destroyItem, so it holds only pages the pager
     * currently keeps alive.
     */
    private SparseArray<RecyclerView> mViews = new SparseArray<>();

    public GiftViewPageAdapter(List<List<GiftListEntity>> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<List<GiftListEntity>> data) {
        // The input is copied before mData is cleared; if the caller passes mData itself, clearing
        // first would leave nothing to add back.
        List<List<GiftListEntity>> newData = new ArrayList<>(data);
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();

    }

    /**
     * Pages missing from the cache, or whose gift list was replaced, report POSITION_NONE. The
     * pager then destroys and rebuilds them.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = -1;
        if (mViews != null) {
            index = mViews.indexOfValue((RecyclerView) object);
            if (index != -1) {
                int position = mViews.keyAt(index);
                LiveGiftAdapter adapter = (LiveGiftAdapter) mViews.valueAt(index).getAdapter();
                // Identity, not equality, decides: a page built over list X keeps its position
                // only while mData holds that same X object at that index. If setData puts a new
                // list Y there, or the index is now past the end, the page gets POSITION_NONE.
                index = position < mData.size() && adapter.getData() == mData.get(position) ? position : -1;
            }
        }
        return index != -1 ? index : POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {

        // Inner grids are refreshed first, then super notifies the pager, which calls
        // getItemPosition for each live page.
        int size = mViews.size();
        for (int i = 0; i < size; i++) {
            RecyclerView recyclerView = mViews.valueAt(i);
            if (recyclerView != null) {
                LiveGiftAdapter adapter = (LiveGiftAdapter) recyclerView.getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
        super.notifyDataSetChanged();

    }

    /**
     * With isUnSelect true, every gift on every cached page is deselected. Otherwise only gifts
     * whose id equals the given gift's id are selected, so at most one id is selected across
     * pages. Pages not in mViews are not visited, so their entities keep their old flags.
     */
    public void notifyItemData(boolean isUnSelect, GiftListEntity giftListEntity) {
        int size = mViews.size();
        for (int j = 0; j < size; j++) {
            RecyclerView recyclerView = mViews.valueAt(j);
            if (recyclerView != null) {
                LiveGiftAdapter adapter = (LiveGiftAdapter) recyclerView.getAdapter();
                List<GiftListEntity> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (isUnSelect) {
                        //全部取消点击
                        data.get(i).setSelect(false);
                    } else {
                        //当前为点击的礼物，其余都不选中
                        if (giftListEntity.getId().equals(data.get(i).getId())) {
                            data.get(i).setSelect(true);
                        } else {
                            data.get(i).setSelect(false);
                        }
                    }
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LiveItemGiftBinding itemGiftBinding = DataBindingUtil.bind(View.inflate(container.getContext(),
                R.layout.live_item_gift, null));
        // A four-column GridLayoutManager is set only if the inflated list has none yet.
        if (EmptyUtil.isEmpty (itemGiftBinding.giftRv.getLayoutManager())){
            itemGiftBinding.giftRv.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        }
        // The inner adapter wraps the page's list object directly, so the identity check in
        // getItemPosition and the flag changes in notifyItemData act on the same entities.
        LiveGiftAdapter adapter = new LiveGiftAdapter(mData.get(position));
        itemGiftBinding.giftRv.setAdapter(adapter);
        adapter.setOnItemClickListener(mOnItemClickListener);
        container.addView(itemGiftBinding.getRoot());
        mViews.put(position, itemGiftBinding.giftRv);
        return itemGiftBinding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mViews.remove(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public List<GiftListEntity> getPositionData(int pos) {
        if (mData == null) {
            return new ArrayList<>();
        }
        return mData.get(pos);
    }

    public List<List<GiftListEntity>> getData(){
        if(mData == null){
            return new ArrayList<>();
        }
       return mData;
    }
}
