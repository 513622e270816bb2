/*
 * Shows comment image URLs as a grid of square rounded images, loading each URL with Glide and
 * sizing every cell from the screen width.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;

import function.utils.DeviceUtils;
import function.widget.imageview.RoundedImageView;

import java.util.List;

public class StoreDetailCommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context mContext;

    public StoreDetailCommentImgAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item).into(img);
    }





    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // super runs first so convert has loaded the image before the size is overridden here.
        super.onBindViewHolder(holder, positions);
        RoundedImageView img = holder.getView(R.id.img);
        if (img != null) {
            // Three cells share the screen width minus 95dp: at 1080px wide and density 3, (1080 −
            // 285) / 3 gives 265px for both width and height. FrameLayout params mean the image's
            // parent in the item layout must be a FrameLayout.
            int imgHeight = (int) ((DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dp2px(mContext, 95))/3f);
            FrameLayout.LayoutParams mBannerParams = new FrameLayout.LayoutParams(imgHeight, imgHeight);
            img.setLayoutParams(mBannerParams);
        }
    }
}
