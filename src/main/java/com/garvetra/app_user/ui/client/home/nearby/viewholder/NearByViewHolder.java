/*
 * Binds one nearby-dynamic card. initView looks up the cover, live badge, title, avatar, user name
 * and heat views once per holder. updateUI fills them from a VideoModel and its nested dynamic
 * detail object. Tapping the card opens the audience screen for that item, and tapping the avatar
 * opens the author's profile.
 */
package com.garvetra.app_user.ui.client.home.nearby.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

public class NearByViewHolder extends CommonViewHolder<VideoModel> {

  private TextView txtLiveAddress;

  private TextView txtHot;
  private TextView txtUserName;


  private TextView txtLiveTitle;
  private TextView txtLiveStatus;
  private CircleImageView circleImageView;
  public ImageView ivBgImage;

  public NearByViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  protected void initView(View view) {
    ivBgImage = (ImageView) findViewById(R.id.iv_bg_image);
    txtLiveStatus = (TextView) findViewById(R.id.txt_live_status);
    txtLiveAddress = (TextView) findViewById(R.id.txt_live_address);
    txtLiveTitle = (TextView) findViewById(R.id.txt_live_title);
    circleImageView = (CircleImageView) findViewById(R.id.circleImageView);
    txtUserName = (TextView) findViewById(R.id.txt_user_name);
    txtHot = (TextView) findViewById(R.id.txt_hot);


  }

  @Override
  public void updateUI(final Context context, final VideoModel nearbyMode) {
    // The cover is drawn with rounded corners of radius 8.
    ImageLoader.loadRoundImage(context, ivBgImage, nearbyMode.getCover(), 8);
    ImageLoader.loadImage(context, circleImageView,nearbyMode.getDynamicDetailVO().getAvatar());
    txtHot.setText(nearbyMode.getHeat());
    txtLiveTitle.setText(nearbyMode.getContent());
    // Names longer than seven characters are cut to their first six plus "...", so "Alexandra"
    // shows as "Alexan...". A name of exactly seven characters is shown in full, and a null or
    // empty name shows an empty string.
    txtUserName.setText(TextUtils.isEmpty(nearbyMode.getDynamicDetailVO().getUserName())?"":nearbyMode.getDynamicDetailVO().getUserName().length()>7?nearbyMode.getDynamicDetailVO().getUserName().substring(0,6)+"...":nearbyMode.getDynamicDetailVO().getUserName() );
    boolean isLive = nearbyMode.getDynamicDetailVO().isLive();
    // GONE rather than INVISIBLE, so the badge takes no space on cards that are not live.
    txtLiveStatus.setVisibility(isLive ?View.VISIBLE:View.GONE);
    // The listeners are set again on each bind and capture the current model, so a recycled holder
    // opens the item it now shows, not the one it showed before.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          TCAudienceActivity.showAudienceActivity(context,nearbyMode);

      }
    });

    circleImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The profile opens with user type "1" when the model's type is null or empty.
        String userType = "1";
        if (!TextUtils.isEmpty(nearbyMode.getUserType())) {
          userType = nearbyMode.getUserType();
        }

        UserHomeActivity.showUserInfoActivity(context, nearbyMode.getUserId(), userType);
      }
    });




  }

}
