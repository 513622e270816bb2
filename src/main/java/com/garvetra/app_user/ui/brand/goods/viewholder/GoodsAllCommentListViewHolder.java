/*
 * Shows one comment row. initView looks up the avatar, name, time, text and rating views once, and
 * updateUI fills them from an RSCommentListModel each time the row is bound.
 */
package com.garvetra.app_user.ui.brand.goods.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.garvetra.app_user.R;
import com.wb.base.bean.result.RSCommentListModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.CircleImageView;

public class GoodsAllCommentListViewHolder extends CommonViewHolder<RSCommentListModel> {

    private CircleImageView iv_comment_avatar;
    private TextView tv_comment_name;
    private TextView tv_comment_time;
    private TextView tv_comment_desc;
    private AppCompatRatingBar ratingbar;

    public GoodsAllCommentListViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View itemView) {
        iv_comment_avatar = (CircleImageView) findViewById(R.id.iv_comment_avatar);
        tv_comment_name = (TextView) findViewById(R.id.tv_comment_name);
        tv_comment_time = (TextView) findViewById(R.id.tv_comment_time);
        tv_comment_desc = (TextView) findViewById(R.id.tv_comment_desc);
        ratingbar = (AppCompatRatingBar) findViewById(R.id.ratingbar);
    }

    @Override
    public void updateUI(Context context, RSCommentListModel commentModel) {
        // The creation time string is shown as received; no date formatting happens here.
        tv_comment_time.setText(commentModel.getGmtCreate());
        tv_comment_name.setText(commentModel.getNickName());
        tv_comment_desc.setText(commentModel.getContent());
        // The score is used directly as the star rating, without scaling.
        ratingbar.setRating(commentModel.getScore());
        ImageLoader.loadImage(context, iv_comment_avatar, commentModel.getPhoto());
    }
}
