/*
 * Binds one recommended post card whose width is half the screen minus a margin. The card shows a
 * cover sized by its aspect ratio, the author's avatar and name, text, a video marker, and a like
 * count with a toggle. updateUI sets each view it fills whether or not the bean has a value, and
 * stores the bean in mBoundItem so the asynchronous cover load can tell whether the holder still
 * shows the same item. Tapping the card opens a short-video or post detail screen by type, tapping
 * the avatar opens the author's page, and tapping the like icon flips the bean's like state
 * locally before getDynamicPraise sends the request.
 */
package com.garvetra.app_user.ui.client.home.recommend.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.dynamic.ShortVideoDetailsActivity;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.user.DynamicDetailEditActivityV3;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.NumUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐精选
 */

public class RecommendVideoViewHolder extends CommonViewHolder<ImageTextDetailBean> {
    public ImageView ivBgImage;
    private TextView txtLiveStatus;
    private TextView txtLiveAddress;
    private TextView txtLiveTitle;
    private CircleImageView circleImageView;
    private TextView txtUserName;
    private TextView txtHot;
    private List<ImageTextDetailBean> mList = new ArrayList<>();
    private LinearLayout mLlHotLayout;
    private ImageView stub_type_img;
    private TextView mTvContent;
    private RelativeLayout all_ll;
    private ImageView mImgVideoType;
    private TextView mTvShopName;
    /**
     * Holds the item most recently passed to updateUI; the cover callback compares it by identity.
     */
    private ImageTextDetailBean mBoundItem;

    public RecommendVideoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        ivBgImage = (ImageView) findViewById(R.id.iv_bg_image);
        txtLiveStatus = (TextView) findViewById(R.id.txt_live_status);
        txtLiveAddress = (TextView) findViewById(R.id.txt_live_address);
        mLlHotLayout = (LinearLayout) findViewById(R.id.ll_hot_layout);
        txtLiveTitle = (TextView) findViewById(R.id.txt_live_title);
        circleImageView = (CircleImageView) findViewById(R.id.circleImageView);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtHot = (TextView) findViewById(R.id.txt_hot);
        stub_type_img = (ImageView) findViewById(R.id.stub_type_img);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        all_ll =  findViewById(R.id.all_ll);
        mImgVideoType =  findViewById(R.id.img_video_type);
        mTvShopName =  findViewById(R.id.tv_shop_name);
    }

    @Override
    public void updateUI(final Context context, final ImageTextDetailBean nearbyMode) {
        // Set before the null check, so a bind with null also invalidates any cover load still
        // pending for the previous item.
        mBoundItem = nearbyMode;
        if (nearbyMode != null) {
            if (!TextUtils.isEmpty(nearbyMode.cover)) {
                Glide.with(context)
                        .asBitmap()
                        .load(nearbyMode.cover)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The holder may have been rebound to another item while Glide
                                // fetched this bitmap. Resizing or loading at that point would put
                                // the old cover on the new row.
                                if (mBoundItem != nearbyMode) {
                                    return;
                                }
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                // Column width is (screen width - 24dp) / 2 in integer math, then
                                // scaled by the bitmap's height/width. For example, a 1080px
                                // screen where 24dp is 72px gives 504px, and a 1000x1500 bitmap
                                // then gets 504 * 1500 / 1000 = 756px of height.
                                int imgHeight = (int) ((float) ((UiUtil.getScreenWidth() - UiUtil.dip2px(24)) / 2) * height / width);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                        (UiUtil.getScreenWidth() - UiUtil.dip2px(24)) / 2, imgHeight);
                                // The size is applied to all_ll, not to ivBgImage, which is then
                                // filled by a second load of the same cover URL.
                                all_ll.setLayoutParams(params);
                                Log.d("onResourceReady=====>", "width====>" + width + "====height=====" + height);
                                ImageLoader.loadImage(context, ivBgImage, nearbyMode.cover,
                                        R.mipmap.icon_default_image);
                            }
                        });
            } else {
                // Clearing first stops an earlier Glide request on this recycled view from later
                // replacing the default image.
                Glide.with(context).clear(ivBgImage);
                ivBgImage.setImageResource(R.mipmap.icon_default_image);
            }
            if (!TextUtils.isEmpty(nearbyMode.avatar)) {
                ImageLoader.loadImage(context, circleImageView, nearbyMode.avatar,
                        R.mipmap.default_nor_avatar);
            } else {
                Glide.with(context).load(R.mipmap.default_nor_avatar).into(circleImageView);
            }
            if (!TextUtils.isEmpty(nearbyMode.content)) {
                mTvContent.setText(nearbyMode.content);
            } else {
                mTvContent.setText("");
            }

            // This dynamic type shows the video marker here and also sends card taps to the
            // short-video screen below.
            if (TextUtils.equals("FH0018.02", nearbyMode.dynamicType)) {
                mImgVideoType.setVisibility(View.VISIBLE);
            } else {
                mImgVideoType.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(nearbyMode.userName)) {
                txtUserName.setText(nearbyMode.userName);
            }else{
                // Sets a space rather than leaving the view alone, so a reused row never shows the
                // previous author's name.
                txtUserName.setText(" ");
            }

            // Counts of 10000 or more go through NumUtils.div with divisor 10000 and scale
            // argument 1 and get a w suffix. Counts from 1 to 9999 show as plain digits, and zero
            // or negative counts show the placeholder text.
            if (nearbyMode.praiseCount > 0) {
                if (nearbyMode.praiseCount >= 10000) {
                        txtHot.setText(String.format("%sw", NumUtils.div(String.valueOf(nearbyMode.praiseCount), "10000", 1)));
                } else {
                    txtHot.setText(String.valueOf(nearbyMode.praiseCount));
                }

            } else {
                txtHot.setText("赞");
            }

            // The icon follows the bean's own praised flag, which the click handler below updates,
            // so a rebind after a tap shows the tapped state.
            if (nearbyMode.praised) {
                stub_type_img.setImageResource(R.mipmap.icon_dz_xz);
            } else {
                stub_type_img.setImageResource(R.mipmap.icon_dz_wxz);
            }
            stub_type_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to the intro screen, and the like state
                    // stays unchanged.
                    if(!AppContext.getInstance().isLogin()){
                        VideoIntroActivity.Companion.start(context);
                        return;
                    }
                    // Without both ids no request can be made, so the tap does nothing.
                    if (!TextUtils.isEmpty(nearbyMode.dynamicId)  && !TextUtils.isEmpty(nearbyMode.dynamicType)) {
                        // The count, text and icon are updated locally before the request is sent.
                        // The 10000 threshold is tested against the count after the change.
                        if (nearbyMode.praised) {
                            // Unliking from a count of 1 or less takes the else branch, which
                            // forces the count to 0 and shows the placeholder, so the count never
                            // goes negative. From 10001, the new value 10000 still uses the w
                            // form.
                            if (nearbyMode.praiseCount-1 > 0) {
                                if (nearbyMode.praiseCount-1 >= 10000) {
                                        txtHot.setText(String.format("%sw", NumUtils.div(""+(nearbyMode.praiseCount-1), "10000", 1)));
                                } else {
                                    txtHot.setText(String.valueOf(nearbyMode.praiseCount-1));
                                }
                                nearbyMode.praiseCount--;
                            } else {
                                txtHot.setText("赞");
                                nearbyMode.praiseCount = 0;
                            }
                            nearbyMode.praised = false;
                            stub_type_img.setImageResource(R.mipmap.icon_dz_wxz);
                        } else {
                            // Liking from 0 or a negative count sets it to exactly 1. From 9999,
                            // the new value 10000 switches to the w form.
                            if (nearbyMode.praiseCount > 0) {
                                if (nearbyMode.praiseCount+1 >= 10000) {
                                        txtHot.setText(String.format("%sw", NumUtils.div(""+(nearbyMode.praiseCount+1), "10000", 1)));
                                } else {
                                    txtHot.setText(String.valueOf(nearbyMode.praiseCount+1));
                                }
                                nearbyMode.praiseCount++;
                            } else {
                                txtHot.setText("1");
                                nearbyMode.praiseCount = 1;
                            }
                            nearbyMode.praised = true;
                            stub_type_img.setImageResource(R.mipmap.icon_dz_xz);
                        }
                        // Sent only after the bean and views already show the new state; the
                        // response goes only to ApiHelper.filterError.
                        getDynamicPraise(context, nearbyMode.dynamicId, nearbyMode.dynamicType);

                    }
                }
            });
            // Cards with an empty dynamicType ignore taps. Video-type cards need only dynamicId,
            // while any other type needs both dynamicId and userId and opens the post detail
            // screen with the comment count.
            itemView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(nearbyMode.dynamicType)) {
                    if (TextUtils.equals("FH0018.02", nearbyMode.dynamicType) && !TextUtils.isEmpty(nearbyMode.dynamicId)) {
                        ShortVideoDetailsActivity.showShortVideoDetailsActivity(context, nearbyMode.dynamicId, nearbyMode.userId, 0);
                    } else if (!TextUtils.isEmpty(nearbyMode.dynamicId) && !TextUtils.isEmpty(nearbyMode.userId)) {
                        DynamicDetailEditActivityV3.showDynamicDetailActivity(context, nearbyMode.dynamicId, nearbyMode.dynamicType, nearbyMode.commentCount, nearbyMode.userId);
                    }
                }
            });
            circleImageView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(nearbyMode.userId)) {
                    // The user type defaults to "1" when the bean has none. An empty userId makes
                    // the avatar tap do nothing.
                    String userType = "1";
                    if (!TextUtils.isEmpty(nearbyMode.userType)){
                        userType=nearbyMode.userType;
                    }
                    UserHomeActivity.showUserInfoActivity(context, nearbyMode.userId, userType);

                }
            });



        }
    }


    /**
     * Builds a new ShortVideoDetailsApi on each call, with a callback that only forwards the
     * result to ApiHelper.filterError, then calls dynamicPraise with the given post id and type.
     */
    private void getDynamicPraise(Context context, String dynamicBizId, String dynamicType) {
        ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(context, baseRestApi -> ApiHelper.filterError(baseRestApi));
        nearbyApi.dynamicPraise(dynamicBizId, dynamicType);
    }

    /**
     * Replaces the holder's list contents with the given list's items; a null list makes addAll
     * throw.
     */
    public void setList(List<ImageTextDetailBean> list) {
        mList.clear();
        mList.addAll(list);
    }
}
