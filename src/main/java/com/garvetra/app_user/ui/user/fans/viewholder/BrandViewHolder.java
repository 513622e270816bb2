/*
 * Binds one SimpleUserModel to a brand row: it loads a rounded avatar, shows the name and fan
 * count, hides the content text, and sets the follow toggle's checked state and label from the
 * attention type. initView looks up every view once, and updateUI runs for each bound item and
 * relies on those fields being set. Tapping the avatar opens that user's home page.
 */
package com.garvetra.app_user.ui.user.fans.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

/**
 * 品牌商ViewHolder
 */
public class BrandViewHolder extends CommonViewHolder<SimpleUserModel> {
	private ImageView ivUserHead;
	private TextView txtUserName, txtUserTag;
	private AppCompatRatingBar ratingBar;
	private TextView txtFansCount;
	private TextView tvContent;
	/**
	 * Public, so code outside the holder can reach the follow toggle directly.
	 */
	public CheckedTextView ckAttention;				//关注

	public BrandViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	protected void initView(View view) {
		ivUserHead = findViewById(R.id.iv_store);
		txtUserName = findViewById(R.id.tv_storeName);
		txtUserTag = findViewById(R.id.tv_score);
		txtFansCount = findViewById(R.id.tv_fansNum);
		tvContent = findViewById(R.id.tv_content);
		ratingBar = findViewById(R.id.ratingBar);
		ckAttention = findViewById(R.id.tv_isFollow);
	}

	@Override
	public void updateUI(Context context, SimpleUserModel simpleUserModel) {
		ImageLoader.loadRoundImage(context,ivUserHead,simpleUserModel.getAvatar(),5);
		// The content line is hidden on every bind, so brand rows never show it.
		tvContent.setVisibility(View.GONE);
		txtUserName.setText(simpleUserModel.getUserName());
		txtFansCount.setText(simpleUserModel.getFansNum() + "粉丝");		//粉丝
		int type = simpleUserModel.getAttentionType();
		// The toggle is checked only when the type is neither 1 nor 2. Type 0 gives checked with
		// "关注", type 1 gives unchecked with "取消关注", and type 2 gives unchecked with "互相关注".
		ckAttention.setChecked(! (type == 1 || type == 2));
		if (type == 2) {
			ckAttention.setText("互相关注");
		} else {
			ckAttention.setText(type == 1 ? "取消关注" : "关注");
		}
		// The listener captures this bind's model, so rebinding the holder to another item
		// replaces it. userType falls back to "1" when the model's value is null or empty.
		ivUserHead.setOnClickListener(v->{
			String userType = "1";
			if (!TextUtils.isEmpty(simpleUserModel.userType)) {
				userType = simpleUserModel.userType;
			}
			UserHomeActivity.showUserInfoActivity(context,simpleUserModel.getUserId(),userType);
		});
	}
}
