/*
 * Binds store comment rows, each with a nested three-column image grid built from
 * StoreDetailCommentImgAdapter and a video frame. Tapping a grid image opens
 * FullScreenDisplayActivity with the whole image list and the tapped index. convert builds the
 * grid on every bind, and onBindViewHolder then resizes the video frame after super has run
 * convert. The video frame is hidden in convert, so its size only matters once something makes it
 * visible.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.BrandDetailCommentBean;
import com.garvetra.app_user.ui.fulldisplayimg.FullScreenDisplayActivity;

import function.utils.DeviceUtils;
import function.utils.DimensUtils;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.imageview.CircleImageView;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class StoreDetailHomeCommentAdapter extends BaseQuickAdapter<BrandDetailCommentBean, BaseViewHolder> {


    private Context mContext;

    public StoreDetailHomeCommentAdapter(Context context, int layoutResId, List<BrandDetailCommentBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, BrandDetailCommentBean item) {
        CircleImageView ivCommentAvatar = helper.getView(R.id.iv_comment_avatar);
        TextView tvCommentName = helper.getView(R.id.tv_comment_name);
        TextView tvCommentTime = helper.getView(R.id.tv_comment_time);
        AppCompatRatingBar ratingBar = helper.getView(R.id.ratingBar);
        TextView tvCommentDesc = helper.getView(R.id.tv_comment_desc);
        RecyclerView recyclerViewImg = helper.getView(R.id.recyclerView_img);
        SuperShapeImageView imgVideo = helper.getView(R.id.img_video);
        SuperShapeTextView tvReply = helper.getView(R.id.tv_reply);

        FrameLayout layoutVideo = helper.getView(R.id.layout_video);

        // The grid refuses vertical scrolling, so it lays out all its images at full height inside
        // the outer list instead of scrolling on its own.
        recyclerViewImg.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override

            public boolean canScrollVertically() {
                return false;
            }

        });

        // Rows are recycled, so without this check each rebind would stack one more spacing
        // decoration on the same grid and widen the gaps.
        if (recyclerViewImg.getItemDecorationCount() == 0) {
            recyclerViewImg.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(mContext, 10), false));
        }

        // Every row starts with the video frame hidden.
        layoutVideo.setVisibility(View.GONE);
        // The grid content comes from this fixed list of three image addresses; the row's comment
        // item is not read anywhere in convert.
        List<String> imgUrls = new ArrayList<>();
        imgUrls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fyouimg1.c-ctrip.com%2Ftarget%2Ftg%2F035%2F063%2F726%2F3ea4031f045945e1843ae5156749d64c.jpg&refer=http%3A%2F%2Fyouimg1.c-ctrip.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1621567522&t=829aab88630de824e8cc6f98a5e5056b");
        imgUrls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fyouimg1.c-ctrip.com%2Ftarget%2Ftg%2F035%2F063%2F726%2F3ea4031f045945e1843ae5156749d64c.jpg&refer=http%3A%2F%2Fyouimg1.c-ctrip.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1621567522&t=829aab88630de824e8cc6f98a5e5056b");
        imgUrls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fyouimg1.c-ctrip.com%2Ftarget%2Ftg%2F035%2F063%2F726%2F3ea4031f045945e1843ae5156749d64c.jpg&refer=http%3A%2F%2Fyouimg1.c-ctrip.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1621567522&t=829aab88630de824e8cc6f98a5e5056b");
        // A new image adapter is attached on every bind, so a recycled row never keeps the images
        // of the row it last showed.
        StoreDetailCommentImgAdapter commentImgAdapter = new StoreDetailCommentImgAdapter(mContext, R.layout.item_comment_img, imgUrls);
        recyclerViewImg.setAdapter(commentImgAdapter);
        commentImgAdapter.notifyDataSetChanged();

        // The extras carry the full image list under image_urls and the tapped index under
        // position; putStringArrayList needs an ArrayList, hence the cast of getData().
        commentImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, FullScreenDisplayActivity.class);
            Bundle b = new Bundle();
            b.putStringArrayList("image_urls", (ArrayList<String>) commentImgAdapter.getData());
            b.putInt("position", position);
            intent.putExtras(b);
            // TODO: 动态传递宽高
            AtomicIntegerArray location = new AtomicIntegerArray(2);
            intent.putExtra("locationX", location.get(0));
            intent.putExtra("locationY", location.get(1));
            mContext.startActivity(intent);
        });
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        FrameLayout layoutVideo = holder.getView(R.id.layout_video);
        if (layoutVideo != null) {
            // The frame is screen width minus 251dp wide, with height in a 165:124 ratio: at
            // 1080px and density 3, width is 1080 − 753 = 327px and height is 327 × 165 / 124,
            // truncated to 435px. LinearLayout params mean the frame's parent must be a
            // LinearLayout.
            int mLayoutVideoHeight = (int) ((DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dp2px(mContext, 251)) * 165f / 124f);
            LinearLayout.LayoutParams mBannerParams = new LinearLayout.LayoutParams(DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dp2px(mContext, 251), mLayoutVideoHeight);
            layoutVideo.setLayoutParams(mBannerParams);
        }
    }
}
