/*
 * Binds an image-and-text post to a list row. initView caches the row's child views once, and
 * updateUI refills them from an ImageTextModel on every bind.
 */
package com.garvetra.app_user.ui.dynamic.image.viewholder;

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
    private TextView txtTitle;
    private TextView txtLiveTitle;
    private CheckedTextView ckPrize;
    private TextView txtPreview;
    private TextView txtComment;
    private TextView txtDelete;

    public UserImgTextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivImage = (ImageView) findViewById(R.id.iv_image);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtLiveTitle = (TextView) findViewById(R.id.txt_status);
        ckPrize = (CheckedTextView) findViewById(R.id.ck_prize);
        txtPreview = (TextView) findViewById(R.id.txt_preview);
        txtComment = (TextView) findViewById(R.id.txt_comment);
        txtDelete = (TextView) findViewById(R.id.txt_delete);
    }

    @Override
    public void updateUI(Context context, ImageTextModel imageTextModel) {
        ArrayList<String> images = imageTextModel.getImages();
        // With no images nothing is loaded, and the ImageView keeps whatever it currently shows.
        if (images.size() > 0) {
            ImageLoader.loadImage(context, ivImage, images.get(0));
        }
        txtTitle.setText(imageTextModel.getContent());
        // Visibility follows the trailer flag, but the label text below is written in both cases,
        // prefixed with the fixed live-preview caption.
        txtLiveTitle.setVisibility(imageTextModel.isLiveTrailer() ? View.VISIBLE : View.GONE);
        txtLiveTitle.setText("直播预告:" + imageTextModel.getLiveTime());
        // Concatenating with an empty string turns the count into a String, so setText gets text
        // and never the int overload, which expects a resource id.
        txtComment.setText("" + imageTextModel.getCommentCount());
        ckPrize.setText("" + imageTextModel.getPraiseCount());
    }
}
