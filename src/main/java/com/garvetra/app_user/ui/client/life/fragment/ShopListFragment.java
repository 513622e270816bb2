/*
 * A refreshable list page that shows six placeholder shop rows, each drawn by a ShopListViewHolder
 * and bound with null data. It uses 8dp spacing and keeps the last divider.
 */
package com.garvetra.app_user.ui.client.life.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.viewholder.ShopListViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class ShopListFragment extends RefreshFragment {

    /**
     * Takes no parameters, so every page built by SpreeDetailActivity is configured the same way.
     */
    public static ShopListFragment getInstance() {
        ShopListFragment sf = new ShopListFragment();
        return sf;
    }

    @Override
    protected int getSpacingInPixels(){
        return getResources().getDimensionPixelSize(R.dimen.dp_8);
    }

    @Override
    protected boolean hideLastDivider() {
        return false;
    }

    @Override
    public void loadListData() {
        // Six nulls make six rows; no shop data is loaded here.
        ArrayList arrayList = new ArrayList();
        for (int i=0;i<6;i++){
            arrayList.add(null);
        }
        setListData(arrayList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int itemType) {
        return new ShopListViewHolder(inflateContentView(R.layout.item_shop_list));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int type,int postion, Object mData) {
        ShopListViewHolder viewHolder=(ShopListViewHolder)holder;
        viewHolder.updateUI(getActivity(),null);
    }
}
