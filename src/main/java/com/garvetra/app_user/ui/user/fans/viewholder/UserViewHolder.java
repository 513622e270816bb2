/*
 * Binds one SimpleUserModel to a user row: it loads the avatar into a CircleImageView, shows the
 * name, tag and fan count, and sets the follow toggle from the attention type. initView looks up
 * the views once, and updateUI runs for each bound item using those fields. Tapping the avatar
 * opens that user's home page.
 */
package com.garvetra.app_user.ui.user.fans.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

/**
 * 用户类型Holder
 */
public class UserViewHolder extends CommonViewHolder<SimpleUserModel> {
    private CircleImageView ivUserHead;
    private TextView txtUserName, txtUserTag;
    private TextView txtFansCount;

    /**
     * Public, so code outside the holder can reach the follow toggle directly.
     */
    public CheckedTextView ckAttention;//关注

    public UserViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        ivUserHead = findViewById(R.id.iv_user_head);
        txtUserName = findViewById(R.id.txt_user_name);
        txtUserTag = findViewById(R.id.txt_user_tag);
        txtFansCount = findViewById(R.id.txt_fans_count);
        ckAttention = findViewById(R.id.ck_attention);
    }

    @Override
    public void updateUI(Context context, SimpleUserModel simpleUserModel) {
        // Uses the plain loadImage call with no radius argument, unlike the brand row's
        // loadRoundImage.
        ImageLoader.loadImage(context,ivUserHead,simpleUserModel.getAvatar());
        txtUserName.setText(simpleUserModel.getUserName());
        txtUserTag.setText(simpleUserModel.getTagName());
        // The count comes from getFansAttentionCount, not the getFansNum that the brand row uses.
        txtFansCount.setText(simpleUserModel.getFansAttentionCount() + "粉丝");
        int type = simpleUserModel.getAttentionType();
        // The mapping matches the brand row. Types 1 and 2 leave the toggle unchecked; any other
        // value, such as 0, checks it and labels it "关注".
        ckAttention.setChecked(! (type == 1 || type == 2));
        if (type == 2) {
            ckAttention.setText("互相关注");
        } else {
            ckAttention.setText(type == 1 ? "取消关注" : "关注");
        }
        // The listener is reset on each bind with this bind's model. A null or empty userType
        // becomes "1" before the home page opens.
        ivUserHead.setOnClickListener(v->{
            String userType = "1";
            if (!TextUtils.isEmpty(simpleUserModel.userType)) {
                userType = simpleUserModel.userType;
            }
            UserHomeActivity.showUserInfoActivity(context,simpleUserModel.getUserId(),userType);
        });
    }
}
