/*
 * Shows saved drafts as two-column cards with cover, text, a video badge and a time label, and
 * opens the matching publish screen when a card is tapped. Each card's height follows the cover's
 * aspect ratio once the bitmap has loaded.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_user.ui.dynamic.PublishImgTextActivity;

import function.utils.ClickUtils;
import function.utils.TimeUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;

public class DraftBoxAdapter extends BaseQuickAdapter<ImageTextDetailBean, BaseViewHolder> {

    private Context mContext;

    public DraftBoxAdapter(Context context) {
        super(R.layout.item_draft_box, null);
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type keeps RecyclerView from reusing a holder across
        // positions, so a card's resized layout params never carry over to another draft.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageTextDetailBean item) {
        RelativeLayout allLl = helper.getView(R.id.all_ll);
        ImageView ivBgImage = helper.getView(R.id.iv_bg_image);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        if (item != null) {
            helper.setVisible(R.id.img_video_type, item.isVideo);
            if (!TextUtils.isEmpty(item.content)) {
                tvContent.setText(item.content);
                tvContent.setVisibility(View.VISIBLE);
            } else {
                tvContent.setText("");
                tvContent.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(item.publishTime)) {
                // The stored time is parsed with the pattern "yyyy年MM月dd日 HH:mm". Dates in the
                // current year are reformatted by TimeUtils.getTime; dates from other years show
                // the stored string unchanged.
                long t = TimeUtils.getStringToDate(item.publishTime, "yyyy年MM月dd日 HH:mm");
                if (TimeUtils.isCurrentYear(t)) {
                    tvTime.setText(TimeUtils.getTime(t));
                } else {
                    tvTime.setText(item.publishTime);
                }
            } else {
                tvTime.setText("");
            }

            if (!TextUtils.isEmpty(item.cover)) {
                // Only drafts with a cover reach this step; without one, the card keeps the layout
                // params it was inflated with.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.cover)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();
                                // The card is half of the screen width less 24dp. With a 1080px
                                // screen and 24dp equal to 72px, the width is 504. A 1000×1500
                                // bitmap then gives a height of 504 × 1500 / 1000 = 756.
                                float imgWidth = (float) ((UiUtil.getScreenWidth() - UiUtil.dip2px(24)) / 2);
                                int targetHeight = (int) (imgWidth * bitmapHeight / bitmapWidth);
                                RelativeLayout.LayoutParams mImgParams = new RelativeLayout.LayoutParams((UiUtil.getScreenWidth() - UiUtil.dip2px(24)) / 2, targetHeight);
                                allLl.setLayoutParams(mImgParams);
                                Log.d("onResourceReady=====>", "width====>" + bitmapWidth + "====height=====" + bitmapHeight);
                                // The bitmap above only sizes the card; the image itself is loaded
                                // again into ivBgImage through ImageLoader, with a default image.
                                ImageLoader.loadImage(mContext, ivBgImage, item.cover, R.mipmap.icon_default_image);
                            }
                        });

            }



            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeat taps that ClickUtils counts as fast double clicks are dropped.
                    if (ClickUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    // Video drafts go to the video publish screen and all others to the image-text
                    // screen, each given the draft bean.
                    if (item.isVideo) {
                        PublishVideoActiviy.startActivity(mContext, item);
                    } else {
                        PublishImgTextActivity.startActivity(mContext, item);
                    }
                }
            });

        }

    }
}
