/*
 * Shows recommended categories as a five-column grid of square tiles, each with a name and an
 * icon. setData caps a long list at nine categories plus a "更多" tile. It creates the adapter on
 * the first call and only swaps the data afterwards. A tap goes to the listener set by the screen
 * if there is one; otherwise it opens BrandListActivity for that category, or with no category for
 * the more tile. MoreCategory keeps a drawable resource id as text in icon, and the holder parses
 * it back to load the local image.
 */
package com.garvetra.app_user.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.activity.BrandListActivity;
import com.garvetra.app_user.model.Category;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.NumberUtil;

import function.data.Bindable;
import function.utils.ContextUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.BqRecyclerView;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * 类描述：推荐分类
 */
public class CategoryGridView extends BqRecyclerView {

    /**
     * Created by the first setData call, then reused.
     */
    private RecyclerViewBaseAdapter adapter;

    /**
     * Set by the screen to handle a tap itself; without it a tap opens the brand list.
     */
    private RecyclerViewBaseAdapter.OnItemClickListener<Category> onItemClickListener;

    /**
     * Icon of the "more" tile; 0 keeps the brand one.
     */
    private int moreIconResId;

    public CategoryGridView(Context context) {
        this(context, null);
    }

    public CategoryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Five columns, matching the width / 5 tile size in ItemViewHolder.create.
        RecyclerViewUtil.asGrid(this, 5);
    }

    public void setData(ArrayList<Category> data) {
        // Only lists longer than ten are cut: 14 categories become the first 9 plus the more tile,
        // 10 in total, while exactly 10 are all shown.
        if (ListUtil.sizeOf(data) > 10) {
            ArrayList<Category> tempData = new ArrayList<>();

            for (int i = 0; i < 9; i++) {
                tempData.add(data.get(i));
            }

            MoreCategory moreCategory = new MoreCategory();
            // setMoreIconResId must be called before setData for a custom icon to reach the tile.
            if (moreIconResId != 0) {
                moreCategory.icon = String.valueOf(moreIconResId);
            }
            tempData.add(moreCategory);
            data = tempData;
        }

        // The adapter and its click handler are built once; later calls only replace the data.
        if (adapter == null) {
            adapter = new RecyclerViewBaseAdapter<Category, ItemViewHolder>() {
                @Override
                protected ItemViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                    return ItemViewHolder.create(CategoryGridView.this.getContext(), parent, CategoryGridView.this.getWidth());
                }

                @Override
                protected void onBindDataViewHolder(ItemViewHolder holder, Category data, int position) {
                    holder.bind(data);
                }
            }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Category>() {
                @Override
                public void onItemClick(View v, Category data, int position) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, data, position);
                        return;
                    }
                    Activity activity = ContextUtil.getActivity(CategoryGridView.this.getContext());
                    // The more tile passes null as the category, so the brand list opens without
                    // one.
                    activity.startActivity(BrandListActivity.getIntent(activity, data instanceof MoreCategory ? null : data, ""));
                }
            });

            setAdapter(adapter);
        }

        adapter.dataSetAndNotify(data);
    }

    public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener<Category> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMoreIconResId(int moreIconResId) {
        this.moreIconResId = moreIconResId;
    }

    public static class MoreCategory extends Category {
        public MoreCategory() {
            // icon holds the drawable id as a string, which bind turns back into an int.
            name = "更多";
            icon = String.valueOf(R.mipmap.brand_categroy_more_icon);
        }
    }

    public static class ItemViewHolder extends SimpleViewHolder implements Bindable<Category> {

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.icon)
        public ImageView icon;

        public static ItemViewHolder create(Context context, ViewGroup parent, int width) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.brand_category_grid_item, parent, false);

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Tiles are square and a fifth of the grid's width at creation time; for example, 1080
            // px gives 216 px tiles.
            layoutParams.height = layoutParams.width = width / 5;
            return new ItemViewHolder(itemView);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Category data) {
            name.setText(data.name);
            // Only the more tile is loaded from a resource id; every other tile passes its icon
            // string to the loader.
            if (data instanceof MoreCategory) {
                ImageLoader.loadImage(itemView.getContext(), icon, NumberUtil.parseInt(data.icon));
            } else {
                ImageLoader.loadImage(itemView.getContext(), icon, data.icon);
            }
        }
    }
}
