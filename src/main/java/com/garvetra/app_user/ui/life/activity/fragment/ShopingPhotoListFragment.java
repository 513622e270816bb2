/*
 * Shows a fixed list of picture URLs from the fragment arguments as a three-column grid and opens
 * the tapped picture in the full-screen viewer. The viewer gets the whole list and the tapped
 * index. newInstance puts the list in the arguments. initView reads it back, fills the adapter and
 * sets the empty or success state at once, so startLoad has nothing to fetch.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.fulldisplayimg.FullScreenDisplayActivity;

import function.base.fragment.CacheViewFragment;
import function.status.DataStatusHelper;
import function.utils.DensityUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.BqRecyclerView;
import function.widget.recyclerview.GridDivider;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * One page of the store album: the pictures in three columns; a picture opens full screen.
 */
public class ShopingPhotoListFragment extends CacheViewFragment {

    /**
     * The list is stored under "images", the key initView reads; the type goes under "type".
     */
    public static ShopingPhotoListFragment newInstance(int type, ArrayList<String> images) {
        ShopingPhotoListFragment fragment = new ShopingPhotoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putStringArrayList("images", images);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_detail_index_layout;
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        // With no arguments the list is null, which gives an empty grid and the empty state below.
        ArrayList<String> images = getArguments() != null ? getArguments().getStringArrayList("images") : null;
        BqRecyclerView recyclerView = rootView.findViewById(R.id.rqRecyclerView);
        RecyclerViewUtil.asGrid(recyclerView, 3);
        // The same gap feeds the divider and the cell height, so changing it changes both.
        int space = DensityUtil.dip2px(getContext(), 5);
        recyclerView.addItemDecoration(new GridDivider(3, space, true));
        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // Cell height is a third of the screen width minus two gaps. Example: 1080px wide
                // with a 15px gap gives 360 − 30 = 330px, so cells come out about square.
                int size = parent.getResources().getDisplayMetrics().widthPixels / 3 - space * 2;
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new SimpleViewHolder(imageView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, String url, int position) {
                ImageLoader.loadRoundImage(getContext(), (ImageView) holder.itemView, url, 5);
            }
        };
        adapter.setOnItemClickListener((itemView, url, position) -> {
            Intent intent = new Intent(getContext(), FullScreenDisplayActivity.class);
            // The viewer gets the same list, so its index matches the grid position.
            intent.putStringArrayListExtra("image_urls", images);
            intent.putExtra("position", position);
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        // A null list is swapped for an empty one so the adapter always gets a list.
        adapter.dataSetAndNotify(images != null ? images : new ArrayList<>());
        // The state follows the list at once, since nothing else is loaded.
        updateLoadingStatus(images == null || images.isEmpty()
                ? DataStatusHelper.getEmptyDataStatus() : DataStatusHelper.getSuccessDataStatus());
    }

    /**
     * Left empty: all data arrives with the arguments.
     */
    @Override
    public void startLoad() {
    }
}
