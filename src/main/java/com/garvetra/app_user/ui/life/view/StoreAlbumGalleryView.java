/*
 * Shows a store's photo album as a horizontal strip with at most seven cells: up to six rounded
 * thumbnails and, in the seventh slot, a "more" tile. Each setData call builds a fresh adapter
 * over the given list, installs it and then hands it the data. Tapping any cell opens the photo
 * screen with the whole list, not only the part that is shown. ItemViewHolder builds its own
 * square ImageView in code rather than inflating a layout.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.activity.ShoppingPhotoActivity;

import function.data.Bindable;
import function.utils.DensityUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.BqRecyclerView;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * 店铺相册
 */
public class StoreAlbumGalleryView extends BqRecyclerView {

    public StoreAlbumGalleryView(Context context) {
        this(context, null);
    }

    public StoreAlbumGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 15dp is converted to pixels and passed, together with MATCH_PARENT, to the horizontal
        // list setup.
        int margin = DensityUtil.dip2px(getContext(), 15);
        RecyclerViewUtil.asHorizontalList(this, ViewGroup.LayoutParams.MATCH_PARENT, margin);
    }

    public void setData(ArrayList<String> images) {
        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Type 1 is the "more" tile. It is a plain holder with nothing to bind, so
                // onBindDataViewHolder skips it through its instanceof check.
                if (viewType == 1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grallery_more_view, parent, false);
                    return new SimpleViewHolder(view);
                } else {
                    return ItemViewHolder.create(parent);
                }
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, String item, int dataIndex) {
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    itemViewHolder.bind(item);
                }
            }

            @Override
            protected int getDataItemViewType(int dataIndex) {
                // Index 6 becomes the "more" tile whenever the list holds at least seven images.
                // With 10 images, indices 0–5 show photos and index 6 shows the tile. With exactly
                // 7, the seventh photo's slot is taken by the tile. With 5, no tile appears.
                return dataIndex == 6 ? 1 : 0;
            }

            @Override
            public int getDataCount() {
                int size = super.getDataCount();
                // Caps the count at 7, so getDataItemViewType never sees an index above 6.
                return size < 7 ? size : 7;
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
            // Every cell, photo or tile, opens the same photo screen with the full images list
            // passed to setData.
            @Override
            public void onItemClick(View view, String item, int dataIndex) {
                // 查看更多
                ShoppingPhotoActivity.startActivity(getContext(), images);
            }
        }).setItemBgSelector(0);

        setAdapter(adapter);
        adapter.dataSetAndNotify(images);
    }

    /**
     * 图片ViewHolder
     */
    public static class ItemViewHolder extends SimpleViewHolder  implements Bindable<String> {
        private ImageView imageView;
        private Context context;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // This cast means the holder only works when its root is a bare ImageView, which
            // create supplies.
            imageView = (ImageView) itemView;
            context = itemView.getContext();
        }

        public static ItemViewHolder create(ViewGroup parent) {
            Context context = parent.getContext();

            ImageView imageView = new ImageView(parent.getContext());
            // A square cell sized from the dp_90 dimension. getDimension returns pixels as a
            // float, truncated here to int.
            int width = (int) context.getResources().getDimension(R.dimen.dp_90);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, width);
            imageView.setLayoutParams(layoutParams);
            return new ItemViewHolder(imageView);
        }

        @Override
        public void bind(String data) {
            ImageLoader.loadRoundImage(context, imageView, data, 10);
        }
    }
}
