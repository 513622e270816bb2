/*
 * Shows a list of six placeholder store trend entries. loadListData fills the list with null
 * items, getViewHolder inflates the trends item layout, and each bind calls updateItem with null,
 * so the rows show no per-item data. stopNestedScrolling lets an enclosing screen halt scrolling
 * on the refresh layout.
 */
package com.garvetra.app_user.ui.client.shop.store;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.viewholder.StoreTrendsViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class StoreTrendsFragment extends RefreshFragment {

    public static StoreTrendsFragment getInstance() {
        StoreTrendsFragment sf = new StoreTrendsFragment();
        return sf;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        ArrayList mListData = new ArrayList();
        // Six nulls give six rows; the bind step never reads the item object.
        for (int i = 0; i < 6; i++) {
            mListData.add(null);
        }
        setListData(mListData);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new StoreTrendsViewHolder(inflateContentView(R.layout.item_store_trends),mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object obj) {
        ((StoreTrendsViewHolder) viewHolder).updateItem(null);
    }

    /**
     * 解决滑动冲突
     */
    public void stopNestedScrolling(){
        // Public so an enclosing screen can stop the nested scroll on this page's refresh layout.
        refreshLayout.stopNestedScroll();
    }
}
