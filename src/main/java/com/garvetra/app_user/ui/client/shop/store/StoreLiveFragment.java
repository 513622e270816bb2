/*
 * Shows a list of six placeholder live entries with pull-to-refresh turned off. loadListData fills
 * the list with null items, getViewHolder inflates the live item layout for each row, and
 * BindViewHolder only wires a click that opens the live replay screen. stopNestedScrolling lets an
 * enclosing screen halt scrolling on the refresh layout.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.viewholder.StoreLiveViewholder;

import function.base.fragment.RefreshFragment;
import function.utils.DimensUtils;

import java.util.ArrayList;

public class StoreLiveFragment extends RefreshFragment {

    public static StoreLiveFragment getInstance() {
        StoreLiveFragment sf = new StoreLiveFragment();
        return sf;
    }

    @Override
    public void initView() {
        super.initView();
        // Refresh is disabled, so the list content comes only from loadListData.
        refreshLayout.setEnableRefresh(false);
        // Adds 10dp of top padding, converted to pixels for the current screen.
        mRecyclerView.setPadding(0,DimensUtils.dip2px(getActivity(),10),0,0);
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        ArrayList mListData = new ArrayList();
        // The six entries are null because rows are placeholders: binding never reads the item
        // object.
        for (int i = 0; i < 6; i++) {
            mListData.add(null);
        }
        setListData(mListData);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new StoreLiveViewholder(inflateContentView(R.layout.item_storelive),mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object obj) {
        StoreLiveViewholder viewholder = (StoreLiveViewholder) viewHolder;
        ((StoreLiveViewholder) viewHolder).convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row, whatever its position, opens the same replay screen.
                LiveReplayActivity.start(getActivity());
            }
        });
    }

    /**
     * 解决滑动冲突
     */
    public void stopNestedScrolling(){
        // Public so an enclosing screen can stop the nested scroll on this page's refresh layout.
        refreshLayout.stopNestedScroll();
    }
}
