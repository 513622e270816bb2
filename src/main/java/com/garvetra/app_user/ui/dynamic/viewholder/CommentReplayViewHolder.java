/*
 * Renders one reply to a comment: initView caches the avatar, name, time and text views once, and
 * updateUI fills them from a CommentReplayModel on each bind. The name and the content pass
 * through StringUtil.getString, the publish time is set as given, and the avatar URL goes to
 * ImageLoader.
 */
package com.garvetra.app_user.ui.dynamic.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.comment.model.CommentReplayModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

/**
 * 回复评论展示holder
 */

public class CommentReplayViewHolder extends CommonViewHolder<CommentReplayModel> {

    private CircleImageView ivUserHead;
    private LinearLayout layoutTop;
    private TextView txtUserName;
    private TextView txtCommentTime;
    private TextView txtComment;
    /**
     * Context of the item view, captured in the constructor; updateUI uses the context passed to
     * it instead.
     */
    private Context context;

    public CommentReplayViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    @Override
    protected void initView(View rootView) {
        ivUserHead = (CircleImageView) findViewById(R.id.iv_user_head);
        layoutTop = (LinearLayout) findViewById(R.id.layout_top);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtCommentTime = (TextView) findViewById(R.id.txt_comment_time);
        txtComment = (TextView) findViewById(R.id.txt_comment);
    }

    @Override
    public void updateUI(Context context, CommentReplayModel commentModel) {
        txtUserName.setText(StringUtil.getString(commentModel.getFromUserName()));
        txtComment.setText(StringUtil.getString(commentModel.getContent()));
        txtCommentTime.setText(commentModel.getPublishTime());
        ImageLoader.loadImage(context, ivUserHead, commentModel.getAvatar());
    }

}
