/*
 * A refreshable list page that fills itself with six placeholder rows, each drawn by a
 * DiscountViewHolder. Every row is bound with null data, so each row shows whatever
 * DiscountViewHolder renders for null.
 */
package com.garvetra.app_user.ui.client.life.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.viewholder.DiscountViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class DiscountFragment extends RefreshFragment {

    private String mTitle;

    /**
     * The title is stored straight into the field rather than into fragment arguments.
     */
    public static DiscountFragment getInstance(String title) {
        DiscountFragment sf = new DiscountFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }


    /**
     * Six null entries give the list six rows without any real data.
     */
    @Override
    public void loadListData() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 6; i++) {
            arrayList.add(null);
        }
        setListData(arrayList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int itemType) {
        return new DiscountViewHolder(inflateContentView(R.layout.item_allgift));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int type, int postion, Object mData) {
        DiscountViewHolder viewHolder = (DiscountViewHolder) holder;
        // Position and item data are ignored; every row gets the same null model.
        viewHolder.updateUI(getActivity(), null);
    }
}
