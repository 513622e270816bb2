/*
 * Screen for viewing shipment tracking. On every resume it fills a refreshable list with five null
 * placeholder entries. Each entry is inflated from item_logistics. BindViewHolder sets no data, so
 * each row shows the layout's static content.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class LogisticsActivity extends RefreshActivity {
    @Override
    public void loadListData() {
        ArrayList<Object> objects = new ArrayList<>();
        // Five entries give a fixed number of rows. The items are null because binding never reads
        // them.
        for (int i = 0; i < 5; i++) {
            objects.add(null);
        }
        setListData(objects);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume resets the list each time the screen returns to the
        // foreground.
        loadListData();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_logistics));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object item) {
        // The holder is cast but not used, so nothing in the row changes per position.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("查看物流")
                .builder();
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts the screen without extras, because the list does not depend on any order.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LogisticsActivity.class);
        context.startActivity(starter);
    }
}
