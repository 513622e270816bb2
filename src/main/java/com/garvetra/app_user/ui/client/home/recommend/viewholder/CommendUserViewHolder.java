/*
 * Binds one recommended-follow entry into a list row. initView looks up the avatar, name and tag
 * views once, and updateUI fills them from the bean and makes the whole row open that user's home
 * page.
 */
package com.garvetra.app_user.ui.client.home.recommend.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.dynamic.model.RecommendFollowModel;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

public class CommendUserViewHolder extends CommonViewHolder<RecommendFollowModel> {
    private CircleImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtTag;

    public CommendUserViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        ivUserHead = (CircleImageView) findViewById(R.id.iv_user_head);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtTag = (TextView) findViewById(R.id.txt_tag);
    }

    /**
     * The tag text goes through StringUtil.getString with a fallback string, and the avatar uses
     * the default avatar resource as its placeholder. The click listener is replaced on each bind,
     * so it refers to the bean from the latest bind.
     */
    @Override
    public void updateUI(final Context context, final RecommendFollowModel expertModel) {
        txtUserName.setText(expertModel.getUserName());
        txtTag.setText(StringUtil.getString(expertModel.getTagName(), "未知"));
        ImageLoader.loadImage(context, ivUserHead, expertModel.getAvatar(), R.mipmap.default_nor_avatar);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user type falls back to "1" when the bean has none, and the user id is
                // turned into a string by joining it to an empty string.
                String userType = "1";
                if (!TextUtils.isEmpty(expertModel.userType)){
                    userType=expertModel.userType;
                }
                UserHomeActivity.showUserInfoActivity(context, ""+expertModel.getUserId(), userType);
            }
        });
    }
}
