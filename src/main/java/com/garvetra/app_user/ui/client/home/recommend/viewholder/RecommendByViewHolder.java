/*
 * Binds one VideoModel into a recommendation card showing the cover and avatar images, title,
 * distance, a shortened user name, and the praise count with a matching icon. initView looks up
 * the child views, and updateUI runs on every bind. Each updateUI call refreshes the text and
 * installs fresh click listeners that capture the current model. Tapping the card opens either the
 * live audience screen or the short-video details, and tapping the avatar opens the user's home
 * page. Tapping the praise icon flips the model's praised flag and count in place, then
 * getDynamicPraise sends the request.
 */
package com.garvetra.app_user.ui.client.home.recommend.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.ui.dynamic.ShortVideoDetailsActivity;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivityV1;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */
public class RecommendByViewHolder extends CommonViewHolder<VideoModel> {
    private TextView txtLiveStatus, txtLiveAddress, txtLiveTitle, txtUserName, txtHot;
    private CircleImageView circleImageView;
    private LinearLayout mLlHotLayout;
    /**
     * Filled only through setList; stays empty until setList is called.
     */
    private List<VideoModel> mList = new ArrayList<>();
    public ImageView ivBgImage;
    private ImageView stub_type_img;

    public RecommendByViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Caches the child views of the item layout; updateUI uses each of these fields without
     * checking for null.
     */
    @Override
    protected void initView(View itemView) {
        ivBgImage = findViewById(R.id.iv_bg_image);
        txtLiveStatus = findViewById(R.id.txt_live_status);
        txtLiveAddress = findViewById(R.id.txt_live_address);
        mLlHotLayout = findViewById(R.id.ll_hot_layout);
        txtLiveTitle = findViewById(R.id.txt_live_title);
        circleImageView = findViewById(R.id.circleImageView);
        txtUserName = findViewById(R.id.txt_user_name);
        txtHot = findViewById(R.id.txt_hot);
        stub_type_img = findViewById(R.id.stub_type_img);
    }

    /**
     * getDynamicDetailVO() is read for the avatar, name, praise count and ids, so the model is
     * expected to carry a non-null detail object.
     */
    @Override
    public void updateUI(Context context, VideoModel nearbyMode) {
        //封面图片
        ImageLoader.loadImage(context, ivBgImage, nearbyMode.getCover(), R.mipmap.icon_default_image);
        //发布视频用户头像
        ImageLoader.loadImage(context, circleImageView, nearbyMode.getDynamicDetailVO().getAvatar(), R.mipmap.default_nor_avatar);
        boolean isLive = nearbyMode.isLive();
        txtLiveStatus.setVisibility(isLive ? View.VISIBLE : View.GONE);
        txtLiveStatus.setVisibility(View.GONE);
        txtLiveAddress.setVisibility(View.GONE);
        mLlHotLayout.setVisibility(View.GONE);

        txtLiveAddress.setText(nearbyMode.getDistance());//距离
        txtLiveTitle.setText(nearbyMode.getContent());//标题
        // Names longer than 7 characters are cut to their first 6 plus "...": a 10-character name
        // shows 6 characters and an ellipsis, while a 7-character name is shown whole. An empty or
        // null name shows as blank.
        txtUserName.setText(TextUtils.isEmpty(nearbyMode.getDynamicDetailVO().getUserName()) ? "" : nearbyMode.getDynamicDetailVO().getUserName().length() > 7 ? nearbyMode.getDynamicDetailVO().getUserName().substring(0, 6) + "..." : nearbyMode.getDynamicDetailVO().getUserName());//姓名
        // A zero count shows blank text rather than "0"; the praise click handler below follows
        // the same rule.
        if (nearbyMode.getDynamicDetailVO().getPraiseCount() != 0){
            txtHot.setText(String.valueOf(nearbyMode.getDynamicDetailVO().getPraiseCount()));//点赞数量
        }else {
            txtHot.setText("");
        }

        //点赞
        if (nearbyMode.isPraised()) {
            stub_type_img.setImageResource(R.mipmap.icon_dz_xz);
        } else {
            stub_type_img.setImageResource(R.mipmap.icon_dz);

        }

        // Listeners are set again on every bind because recycled holders are reused for other
        // models; each new anonymous listener captures this call's nearbyMode and context and
        // replaces the previous one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLive() is read again at click time rather than reusing the local from the
                // bind, so it reflects the model's state when tapped.
                if (nearbyMode.isLive()) {
                    //进入直播间
                    TCAudienceActivity.showAudienceActivity(context, nearbyMode);
                } else {
                    //播放视频
                    ShortVideoDetailsActivity.showShortVideoDetailsActivity(context, nearbyMode.getDynamicBizId(), nearbyMode.getDynamicDetailVO().getUserId(), true, "");
                }
            }
        });
        //点击用户头像
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用户头像
                String userType = "1";
                // An empty or null user type falls back to "1" before the user home page is
                // opened.
                if (!TextUtils.isEmpty(nearbyMode.getUserType())){
                    userType = nearbyMode.getUserType();//用户类型
                }
                UserHomeActivityV1.showUserInfoActivity(context, nearbyMode.getUserId(), userType);
            }
        });
        //点赞\取点赞
        stub_type_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count and icon change at once, before the request is sent, and the model is
                // changed in place so a later rebind of the same item shows the new state.
                if (nearbyMode.isPraised()) {
                    // Unpraising: a count of 3 becomes 2 and shows "2", while a count of 1 or less
                    // becomes 0 and shows blank, so the stored count does not go below zero here.
                    if (nearbyMode.getDynamicDetailVO().getPraiseCount() - 1 > 0) {
                        txtHot.setText(nearbyMode.getDynamicDetailVO().getPraiseCount() - 1 + "");
                        nearbyMode.getDynamicDetailVO().setPraiseCount(nearbyMode.getDynamicDetailVO().getPraiseCount() - 1);
                    } else {
                        txtHot.setText("");
                        nearbyMode.getDynamicDetailVO().setPraiseCount(0);
                    }
                    nearbyMode.setPraised(false);
                    stub_type_img.setImageResource(R.mipmap.icon_dz);
                } else {
                    // Praising: a count of 0 becomes 1 and a count of 4 becomes 5; a negative
                    // count is set to 1 instead of being incremented.
                    if (nearbyMode.getDynamicDetailVO().getPraiseCount() >= 0) {
                        txtHot.setText(nearbyMode.getDynamicDetailVO().getPraiseCount() + 1 + "");
                        nearbyMode.getDynamicDetailVO().setPraiseCount(nearbyMode.getDynamicDetailVO().getPraiseCount() + 1);
                    } else {
                        txtHot.setText("1");
                        nearbyMode.getDynamicDetailVO().setPraiseCount(1);
                    }
                    nearbyMode.setPraised(true);
                    stub_type_img.setImageResource(R.mipmap.icon_dz_xz);
                }
                //点赞接口
                getDynamicPraise(context, nearbyMode.getDynamicBizId(), nearbyMode.getDynamicDetailVO().getDynamicType());
            }
        });

    }

    /**
     * Clears mList and copies the given list's elements into it, so later changes to the caller's
     * list are not seen here.
     */
    public void setList(List<VideoModel> list) {
        mList.clear();
        mList.addAll(list);
    }


    /**
     * Makes the same dynamicPraise call for both praising and unpraising, since no direction is
     * passed. The callback only logs the response data when ApiHelper.filterError accepts it, and
     * it does not touch the views or the model.
     */
    private void getDynamicPraise(Context context, String dynamicBizId, String dynamicType) {
        new ShortVideoDetailsApi(context, api -> {
            if (ApiHelper.filterError(api)) {
                Log.e("推荐数据", api.responseData.toString());
            }
        }).dynamicPraise(dynamicBizId, dynamicType);
    }
}
