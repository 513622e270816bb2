/*
 * Fills the recommend gallery with popular brands. It sets the section title, makes one holder per
 * brand and binds it. Tapping a brand opens its brand center by brandId, and "more" opens the
 * brand list with the key POPULARITY_BRAND.
 */
package com.garvetra.app_user.ui.brand.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.activity.BrandCenterActivity;
import com.garvetra.app_user.ui.brand.activity.BrandListActivity;
import com.garvetra.app_user.ui.brand.model.Brand;
import com.garvetra.app_user.view.RecommendGalleryView;

import function.data.Bindable;
import function.utils.ContextUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * 类描述：人气品牌。点击品牌进入品牌主页，“更多”打开按人气排序的品牌列表。
 */
public class HotGalleryView extends RecommendGalleryView<Brand> {

    public HotGalleryView(Context context) {
        this(context, null);
    }

    public HotGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The title is set once at construction, so each instance shows the same heading.
        setTitle("人气品牌");
    }

    /**
     * Every data cell uses the same holder type, inflated from brand_gallery_hot_item.
     */
    @Override
    public SimpleViewHolder onCreateDataViewHolder(ViewGroup parent) {
        return ItemViewHolder.create(getContext(), parent);
    }

    @Override
    public void onBindDataViewHolder(SimpleViewHolder holder, Brand brand, int position) {
        // Holders of other types are left unbound.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(brand);
        }
    }

    @Override
    public void setData(ArrayList<Brand> data) {
        super.setData(data);
        // The listener is set after super.setData, on the adapter that getAdapter returns at that
        // point, and again on every setData call.
        getAdapter().setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Brand>() {
            @Override
            public void onItemClick(View v, Brand brand, int position) {
                // The context must resolve to an Activity, since startActivity is called on the
                // result directly.
                Activity activity = ContextUtil.getActivity(getContext());
                // Only brand.brandId is passed on; the other brand fields are not sent to the
                // brand center.
                activity.startActivity(BrandCenterActivity.getIntent(activity, brand.brandId));
            }
        });
    }

    @Override
    public void clickMore() {
        Activity activity = ContextUtil.getActivity(getContext());
        activity.startActivity(BrandListActivity.getIntent(activity, null, "", "POPULARITY_BRAND", true));
    }

    public static class ItemViewHolder extends SimpleViewHolder implements Bindable<Brand> {
        private final ImageView logo;
        private final TextView name;
        private final TextView fans;

        public static ItemViewHolder create(Context context, ViewGroup parent) {
            // attachToRoot is false, so the parent adds the row itself.
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.brand_gallery_hot_item, parent, false));
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.brand_logo);
            name = itemView.findViewById(R.id.brand_name);
            fans = itemView.findViewById(R.id.brand_fans);
        }

        @Override
        public void bind(Brand brand) {
            ImageLoader.loadRoundImage(itemView.getContext(), logo, brand.brandLogo, 10);
            name.setText(brand.brandName);
            // followerNum is inserted with %s, so 120 shows as "120粉丝" and a null count shows as
            // "null粉丝".
            fans.setText(String.format("%s粉丝", brand.followerNum));
        }
    }
}
