/*
 * Shows brand live streams in the shared recommendation gallery under the title 品牌直播. Each model
 * is drawn by ItemViewHolder, and a tapped item opens the audience screen for that stream. The
 * base's more action opens the full live list. The item click listener is attached in setData, so
 * data must be set before taps reach TCAudienceActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.BrandLiveModel;
import com.garvetra.app_user.ui.brand.activity.BrandLiveListActivity;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_user.view.RecommendGalleryView;

import function.data.Bindable;
import function.utils.ContextUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * 类描述：品牌直播
 */
public class BrandLiveView extends RecommendGalleryView<BrandLiveModel> {

    public BrandLiveView(Context context) {
        this(context, null);
    }

    public BrandLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gallery header text is set once, at construction.
        setTitle("品牌直播");
    }

    @Override
    public SimpleViewHolder onCreateDataViewHolder(ViewGroup parent) {
        return ItemViewHolder.create(getContext(), parent);
    }

    @Override
    public void onBindDataViewHolder(SimpleViewHolder holder, BrandLiveModel model, int position) {
        // Only this view's own holders are bound; any other holder the gallery creates is left
        // alone.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(model);
        }
    }

    @Override
    public void setData(ArrayList<BrandLiveModel> data) {
        super.setData(data);

        // Set on each setData call; a tap passes the tapped model to TCAudienceActivity.
        getAdapter().setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<BrandLiveModel>() {
            @Override
            public void onItemClick(View v, BrandLiveModel data, int position) {
                TCAudienceActivity.showAudienceActivity(BrandLiveView.this.getContext(), data);
            }
        });
    }

    @Override
    public void clickMore() {
        // Assumes the view sits inside an Activity, since the result is used directly to start
        // BrandLiveListActivity.
        Activity activity = ContextUtil.getActivity(getContext());
        activity.startActivity(BrandLiveListActivity.getIntent(activity));
    }

    public static class ItemViewHolder extends SimpleViewHolder implements Bindable<BrandLiveModel> {

        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.look_count)
        public TextView look_count;
        @BindView(R.id.look_count_icon)
        public ImageView lookCountIcon;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.des)
        public TextView des;
        @BindView(R.id.price)
        public TextView price;

        public static ItemViewHolder create(Context context, ViewGroup parent) {
            // Inflated with the parent only for its layout params and not attached; the recycler
            // attaches it.
            View itemView = LayoutInflater.from(context).inflate(R.layout.brand_gallery_live_item, parent, false);
            return new BrandLiveView.ItemViewHolder(itemView);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields from the item view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(BrandLiveModel data) {
            Context context = itemView.getContext();
            // Draws the cover with rounded corners of radius 10, the logo as a circle, and the eye
            // icon from a local drawable.
            ImageLoader.loadRoundImage(context, image, data.getCover(), 10);
            ImageLoader.loadCircleImage(context, icon, data.logoImgPath);
            ImageLoader.loadImage(context, lookCountIcon, R.drawable.brand_live_icon);

            // An audience of 120 shows as "120观看".
            look_count.setText(String.format("%s观看", data.getAudience()));
            title.setText(data.brandName);
            // title shows the brand name and des shows the stream title.
            des.setText(data.getTitle());
        }
    }

}
