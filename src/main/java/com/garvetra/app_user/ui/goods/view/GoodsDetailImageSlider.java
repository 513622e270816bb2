/*
 * A product media slider that pages through a list of Images and shows a "current/total" text
 * indicator. setImages builds a fresh pager adapter over the list: entries of type "2" become
 * video player views, and every other entry becomes an ImageView. Each page view stores its index
 * as a tag and routes clicks back to this view, which maps the tag to the entry and hands it to
 * the registered OnItemClickListener. The images field, which setImages sets, is the shared state
 * that getCount, the indicator and click handling all read.
 */
package com.garvetra.app_user.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.Images;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.view.VideoPlayerView;

import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.AspectRatioLayout;
import function.widget.viewpager.BasePagerAdapter;
import function.widget.viewpager.BqViewPager;

import java.util.ArrayList;

public class GoodsDetailImageSlider extends AspectRatioLayout implements View.OnClickListener {

    @BindView(R.id.imageViewPager)
    public BqViewPager imageViewPager;

    @BindView(R.id.indicate)
    public TextView indicate;

    /**
     * The list given to the last setImages call; the adapter, updateIndicate and onClick all read
     * it.
     */
    private ArrayList<Images> images;
    private String mainImagesUrl;//主图
    private OnItemClickListener onItemClickListener;

    public GoodsDetailImageSlider(Context context) {
        this(context, null);
    }

    public GoodsDetailImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The @BindView fields are bound here after inflating, so they are set whether this view
        // comes from XML or is built in code.
        inflate(context, R.layout.image_slider_layout, this);
        ButterKnife.bind(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * @param images 轮播图集合
     */
    public void setImages(String imagesUrl,ArrayList<Images> images) {
        // The main image URL is kept and also handed to each video player, together with that
        // video's own URL.
        this.mainImagesUrl = imagesUrl;
        this.images = images;
        BasePagerAdapter adapter = new BasePagerAdapter() {
            @Override
            protected View getView(Context context, int position) {
                // Entries are read by pager position, so position must be below getCount, which is
                // the list size.
                final Images images1 = images.get(position);
                // Only type "2" selects the video branch; a null entry falls through to the
                // ImageView branch and yields a blank image page.
                if(images1 != null && StringUtil.isEquals(images1.type , "2")){
                    // Inflated with attachToRoot false so the pager's layout params apply; the
                    // adapter returns the view and leaves adding it to the pager.
                    VideoPlayerView playerView = (VideoPlayerView) LayoutInflater.from(GoodsDetailImageSlider.this.getContext()).inflate(R.layout.video_player_view, imageViewPager, false);
                    playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    if (images1 != null && StringUtil.isNotEmpty(images1.url)) {
                        playerView.setVideoUrl(imagesUrl,images1.url);
                    }
                    // The position stored under id_data_index is what onClick reads back to find
                    // the clicked entry.
                    playerView.setTag(R.id.id_data_index, position);
                    playerView.setOnClickListener(GoodsDetailImageSlider.this);
                    return playerView;
                }else{
                    ImageView imageView = new ImageView(GoodsDetailImageSlider.this.getContext());
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // With a null entry or an empty URL, no load is started and the page stays
                    // empty.
                    if (images1 != null && StringUtil.isNotEmpty(images1.url)) {
                        ImageLoader.loadImage(GoodsDetailImageSlider.this.getContext(), imageView, images1.url);
                    }
                    imageView.setTag(R.id.id_data_index, position);
                    imageView.setOnClickListener(GoodsDetailImageSlider.this);
                    return imageView;
                }

            }

            @Override
            public int getCount() {
                // ListUtil.sizeOf is used so that the count comes from a helper instead of calling
                // images.size() directly.
                return ListUtil.sizeOf(images);
            }
        };
        imageViewPager.setAdapter(adapter);
        // Each page selection refreshes the indicator, so it follows swipes as well as the
        // programmatic showPage below.
        imageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicate(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Resets to the first page and writes "1/N" at once, because showing page 0 directly may
        // not raise onPageSelected.
        imageViewPager.showPage(0);
        updateIndicate(0);
    }

    public void updateIndicate(int position) {
        // Converts the zero-based position to one-based: position 0 with 4 images gives "1/4".
        indicate.setText(String.format("%s/%s", position + 1, ListUtil.sizeOf(images)));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here covers children declared in XML under this view; the constructor has
        // already bound the inflated slider layout.
        ButterKnife.bind(this);
    }


    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag was set to an Integer for every page view the adapter creates, so the
            // unboxing cast matches how it was stored.
            int position = (Integer) v.getTag(R.id.id_data_index);
            // Looks up the entry in the current images list, so after setImages swaps the list, a
            // page view is mapped through the new list.
            Images images1 = images.get(position);
            onItemClickListener.onItemClick(images1, position);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(Images images, int position);
    }
}
