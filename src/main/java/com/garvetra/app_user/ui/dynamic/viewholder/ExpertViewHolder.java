/*
 * Renders one recommended user to follow: name, tag, avatar and a follow icon chosen from the
 * attention type. A tap anywhere on the row opens that user's home page.
 */
package com.garvetra.app_user.ui.dynamic.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.dynamic.model.RecommendFollowModel;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

/**
 * 推荐关注Holder
 */

public class ExpertViewHolder extends CommonViewHolder<RecommendFollowModel> {

    private CircleImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtTag;
    /**
     * Public; this holder only sets its icon and attaches no listener to it.
     */
    public ImageView ivFollow;

    public ExpertViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View rootView) {
        ivUserHead = (CircleImageView) findViewById(R.id.iv_user_head);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtTag = (TextView) findViewById(R.id.txt_tag);
        ivFollow = (ImageView) findViewById(R.id.iv_follow);
    }

    @Override
    public void updateUI(Context context, RecommendFollowModel expertModel) {
        txtUserName.setText(expertModel.getUserName());
        txtTag.setText(expertModel.getTagName());
        int attentionType = expertModel.getAttentionType();
        // Every nonzero attention type shows icon_gzcg, and only 0 shows icon_follow, so types 1
        // and 2 get the same icon.
        if (attentionType != 0) {
            ivFollow.setImageDrawable(context.getDrawable(R.mipmap.icon_gzcg));
        } else {
            ivFollow.setImageDrawable(context.getDrawable(R.mipmap.icon_follow));
        }
        ImageLoader.loadImage(context, ivUserHead, expertModel.getAvatar());

        itemView.setOnClickListener(v -> {
            // The user type is "1" unless the model supplies a non-empty one.
            String usertype = "1";
            if (!TextUtils.isEmpty(expertModel.userType)){
                usertype = expertModel.userType;
            }
            UserHomeActivity.showUserInfoActivity(context, expertModel.getUserId() + "",usertype);
        });
    }


}
