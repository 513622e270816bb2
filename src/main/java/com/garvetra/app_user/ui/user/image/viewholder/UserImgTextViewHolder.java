/*
 * Binds one image-and-text post to a grid or list cell. It shows the post's first image as the
 * cover, a live-preview line that appears only for trailers, and the comment and like counts.
 * initView looks up the cell's views by id once, and updateUI fills them for each entity it is
 * given.
 */
package com.garvetra.app_user.ui.user.image.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.dynamic.image.model.ImageTextModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class UserImgTextViewHolder extends CommonViewHolder<ImageTextModel> {
    private ImageView ivImage;
    private CheckedTextView ckPrize;
    private TextView txtComment;
    private TextView txtLiveTitle;
    private TextView txtTitle;

    public UserImgTextViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivImage = (ImageView) findViewById(R.id.iv_image);
        ckPrize = (CheckedTextView) findViewById(R.id.ck_prize);
        txtComment = (TextView) findViewById(R.id.txt_comment);
        txtLiveTitle = (TextView) findViewById(R.id.txt_live_title);
    }

    @Override
    public void updateUI(Context context, ImageTextModel entity) {
        // Only the first image is loaded as the cover; an empty list skips loading and leaves
        // ivImage as it was.
        ArrayList<String> images = entity.getImages();
        if (images.size() > 0) {
            ImageLoader.loadImage(context, ivImage, images.get(0));
        }
        boolean liveTrailer = entity.isLiveTrailer();
        txtLiveTitle.setVisibility(liveTrailer ? View.VISIBLE : View.GONE);
        // The text is set even while the view is GONE, so it is already correct if the same cell
        // later shows a trailer.
        txtLiveTitle.setText("直播预告:"+entity.getLiveTime());

        // Adding an empty string turns the number into text; a bare int given to setText would be
        // taken as a string resource id.
        txtComment.setText(entity.getCommentCount()+"");
        ckPrize.setText(entity.getPraiseCount()+"");
    }


}
