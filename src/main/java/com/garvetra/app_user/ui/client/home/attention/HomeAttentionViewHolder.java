/*
 * Binds one card of the following feed: poster info, text, like and comment counts, and either an
 * image carousel or a looping video. initView finds the views and builds one TXVodPlayer per
 * holder; updateUI relies on those fields, reapplies the shared mute flag, wires the share, like,
 * comment and detail clicks, and picks the media branch from flags on the ImageTextDetailBean.
 * Likes are written into the bean and the label before the request is sent, while comment counts
 * are written back once the server or the comment dialog reports them, so a rebound card shows the
 * latest numbers. releasePlayer stops this holder's player when the feed is torn down.
 */
package com.garvetra.app_user.ui.client.home.attention;

import com.tencent.rtmp.TXLiveConstants;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.bean.video.VideoCommentBean;
import com.garvetra.app_user.dialog.CommentListDialog;
import com.garvetra.app_user.dialog.InputTextMsgDialog;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.shop.model.BannerModel;
import com.garvetra.app_user.ui.comment.bean.param.ListCommentDTO;
import com.garvetra.app_user.ui.dynamic.ShortVideoDetailsActivity;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.user.DynamicDetailEditActivityV3;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.SystemApi;
import com.sytelio.basic.util.ToastUtils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.ClickUtils;
import function.utils.NumUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class HomeAttentionViewHolder extends CommonViewHolder<ImageTextDetailBean> {
    public ImageView mIvAvatar;
    public TextView mTvName;
    public TextView mTvLiveIng;
    public TextView mTvPublishTime;
    public XBanner mXBanner;
    public TXCloudVideoView mVideoView;

    //视频控制
    public ImageView mIvCover;
    public RelativeLayout mLayoutVideoControl;
    public ImageView mIvPlayImage;
    public ImageView mIvVoiceUnable;
    public ImageView mIvShare;
    public TextView mTvPraise;
    public TextView mTvRecommend;
    public TextView mTvContent;
    private TXVodPlayer mVodPlayer;
    /**
     * Static, so one mute state is shared by every holder: toggling it on one card carries over to
     * the others at their next bind. It starts as true, so videos begin muted.
     */
    private static boolean mIsMute = true;


    public HomeAttentionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvLiveIng = (TextView) findViewById(R.id.tv_liveing);
        mTvPublishTime = (TextView) findViewById(R.id.tv_publish_time);
        mXBanner = (XBanner) findViewById(R.id.banner);
        mVideoView = (TXCloudVideoView) findViewById(R.id.player_view);

        //视频控制
        mIvCover = (ImageView) findViewById(R.id.iv_cover);
        mLayoutVideoControl = (RelativeLayout) findViewById(R.id.layout_video_control);
        mIvPlayImage = (ImageView) findViewById(R.id.iv_play_video);
        mIvVoiceUnable = (ImageView) findViewById(R.id.iv_voice_unable);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mTvPraise = (TextView) findViewById(R.id.tv_praise);
        mTvRecommend = (TextView) findViewById(R.id.tv_recommend);
        mTvContent = (TextView) findViewById(R.id.tv_content);

        // Created once per holder with the application context, set to fit the resolution with no
        // rotation, to autoplay and to loop, so a started video keeps repeating until it is
        // stopped.
        mVodPlayer = new TXVodPlayer(AppContext.getInstance());
        mVodPlayer.setRenderRotation(0);
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mVodPlayer.setAutoPlay(true);
        mVodPlayer.setLoop(true);
        mVodPlayer.setMute(mIsMute);
    }

    @Override
    public void updateUI(Context context, ImageTextDetailBean model) {
        if (model != null) {
            ImageLoader.loadImage(context, mIvAvatar, model.avatar);
            mTvName.setText(model.userName);
            mTvLiveIng.setVisibility(model.live ? View.VISIBLE : View.GONE);
            mTvPublishTime.setText(model.publishTime);
            mTvContent.setText(model.content);
            Logger.e("AttentionFragment--->mIsMute-->" + mIsMute);
            // Reapplied on each bind because another holder may have flipped the shared flag since
            // this player was last set.
            mVodPlayer.setMute(mIsMute);
            mIvVoiceUnable.setImageResource(mIsMute ? R.mipmap.icon_voice_unable : R.mipmap.icon_voice);

            // Listeners are set again on every bind so they capture the current bean, not the one
            // a recycled holder showed before.
            mIvShare.setOnClickListener(v -> share(context, model));
            itemView.setOnClickListener(v -> startDynamicDetail(context, model));

            //点赞
            if (model.praiseCount > 0) {
                if (model.praiseCount >= 10000) {
                    String count = NumUtils.div(String.valueOf(model.praiseCount), "10000", 1);
                    mTvPraise.setText(String.format("%sw", count));
                } else {
                    mTvPraise.setText(String.valueOf(model.praiseCount));
                }
            } else {
                mTvPraise.setText("赞");
            }
            //评论
            if (model.commentCount > 0) {
                // Same formatting as likes, with the comment placeholder when there are none.
                if (model.commentCount >= 10000) {
                    String count = NumUtils.div(String.valueOf(model.commentCount), "10000", 1);
                    mTvRecommend.setText(String.format("%sw", count));
                } else {
                    mTvRecommend.setText(String.valueOf(model.commentCount));
                }
            } else {
                mTvRecommend.setText("评论");
            }
            // The like icon follows praised; handlePraiseData swaps it again on each tap.
            mTvPraise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, model.praised ? R.mipmap.icon_home_attention_select : R.mipmap.icon_home_attention_normal), null, null, null);
            mTvPraise.setOnClickListener(v -> {
                handlePraiseData(context, model);
            });
            mTvRecommend.setOnClickListener(v -> showRecommendDialog(context, model));


            // Video posts hide the carousel with INVISIBLE, which keeps its space, and show the
            // video controls; all other posts show the carousel instead.
            if (model.isDynamicVideo()) {
                mXBanner.setVisibility(View.INVISIBLE);
                mLayoutVideoControl.setVisibility(View.VISIBLE);
                //视频
                if (model.isPlayVideo()) {
                    mVideoView.setVisibility(View.VISIBLE);
                    mIvCover.setVisibility(View.GONE);
                    mIvPlayImage.setVisibility(View.GONE);
                    if (model.isPausePlay()) {
                        mVodPlayer.pause();
                        mIvPlayImage.setVisibility(View.VISIBLE);
                    } else if (model.isResumePlay()) {
                        mVodPlayer.resume();
                        mIvPlayImage.setVisibility(View.GONE);
                    } else {
                        if (!mVodPlayer.isPlaying()) {
                            mVodPlayer.setPlayerView(mVideoView);
                            mVodPlayer.startPlay(model.playUrl);
                        }
                    }
                } else {
                    // A card that should not play shows its cover and play icon; stopPlay(true)
                    // also clears the last frame, so the view holds no picture from the previous
                    // video when it is shown again.
                    mIvCover.setVisibility(View.VISIBLE);
                    mIvPlayImage.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.GONE);
                    mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
                    mVideoView.onDestroy();

                    ImageLoader.loadImage(context, mIvCover, model.cover);
                }
            } else {
                mXBanner.setVisibility(View.VISIBLE);
                mLayoutVideoControl.setVisibility(View.GONE);
                showBanner(context, model);
            }

            // Flips the static flag, so the new mute state applies to this player now and to other
            // cards when they next bind.
            mIvVoiceUnable.setOnClickListener(v -> {
                mIsMute = !mIsMute;
                mVodPlayer.setMute(mIsMute);
                mIvVoiceUnable.setImageResource(mIsMute ? R.mipmap.icon_voice_unable : R.mipmap.icon_voice);

            });
        }
    }


    /**
     * Stops the player and clears its view, for when the feed's view and its holders are destroyed.
     */
    public void releasePlayer() {
        mVodPlayer.stopPlay(true);
        mVideoView.onDestroy();
    }

    /**
     * 处理点赞数据
     *
     * @param context
     * @param model
     */
    private void handlePraiseData(Context context, ImageTextDetailBean model) {
        // A tap is ignored unless both the id and the type are set; nothing changes locally
        // either.
        if (TextUtils.isEmpty(model.dynamicId) || TextUtils.isEmpty(model.dynamicType)) {
            return;
        }

        // Unliking lowers the count by one, and a result of zero or less resets it to 0 with the
        // placeholder label, so the count never goes negative: a praiseCount of 1 becomes 0 and
        // shows the placeholder.
        if (model.praised) {
            if (model.praiseCount - 1 > 0) {
                if (model.praiseCount - 1 >= 10000) {
                    String count = NumUtils.div("" + (model.praiseCount - 1), "10000", 1);
                    mTvPraise.setText(String.format("%sw", count));
                } else {
                    mTvPraise.setText(String.valueOf(model.praiseCount - 1));
                }
                model.praiseCount--;
            } else {
                mTvPraise.setText("赞");
                model.praiseCount = 0;
            }
            model.praised = false;
            mTvPraise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_home_attention_normal), null, null, null);
        } else {
            // Liking raises a positive count by one, using the same ten-thousand format; a count
            // of zero or less is set straight to 1.
            if (model.praiseCount > 0) {
                if (model.praiseCount + 1 >= 10000) {
                    String count = NumUtils.div(("" + (model.praiseCount + 1)), "10000", 1);
                    mTvPraise.setText(String.format("%sw", count));
                } else {
                    mTvPraise.setText(String.valueOf(model.praiseCount + 1));
                }
                model.praiseCount++;
            } else {
                mTvPraise.setText("1");
                model.praiseCount = 1;
            }
            model.praised = true;
            mTvPraise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_home_attention_select), null, null, null);
        }
        // The request goes out after the bean and the label already show the new state.
        getDynamicPraise(context, model.dynamicId, model.dynamicType);
    }

    /**
     * 显示评论弹框
     *
     * @param context
     * @param model
     */
    private void showRecommendDialog(Context context, ImageTextDetailBean model) {
        int commentCount = model.commentCount;
        if (commentCount <= 0) {
            //暂无评论 - 弹出输入评论弹框
            showInputRecommendDialog(context, model);
        } else {
            // CommentListDialog receives the count and the label. Its callback hands back the new
            // count as a string, and only a non-empty value updates both the bean and the label,
            // so an empty reply keeps the old count.
            new CommentListDialog((Activity) context, model.dynamicId, model.dynamicType, commentCount, mTvRecommend, commentNum -> {
                if (!TextUtils.isEmpty(commentNum)) {
                    model.commentCount = Integer.parseInt(commentNum);
                    mTvRecommend.setText(commentNum);
                }
            }).show();
        }
    }


    /**
     * 显示评论输入弹框
     */
    private void showInputRecommendDialog(Context context, ImageTextDetailBean model) {
        // The dialog's dismiss callback is left empty; only sending a text leads to a request.
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void dismiss() {

            }

            @Override
            public void onTextSend(String msg) {
                // A send that ClickUtils reports as a fast repeat click on the comment label is
                // dropped, so a quick second tap does not publish the same comment twice.
                if (ClickUtils.isFastDoubleClick(mTvRecommend)) {
                    return;
                }
                addComment(context, msg, model);
            }
        });
        inputTextMsgDialog.show();
    }


    /**
     * 发布评论
     */
    private void addComment(Context context, String comment, ImageTextDetailBean model) {
        ListCommentDTO dto = new ListCommentDTO();
        dto.setDynamicType(model.dynamicType);
        dto.setDynamicBizId(model.dynamicId);
        dto.setContent(comment);
        dto.setRows(null);
        PostRequest request = IRequest.post(context, ApiConstant.getUrl("heat/comment/publishComment"), new BaseDTO(dto)).loading(true);
        request.execute(new AbstractResponse<RSBase<VideoCommentBean.ListBean>>() {
            @Override
            public void onSuccess(RSBase<VideoCommentBean.ListBean> result) {
                // On success the label uses the same ten-thousand format. A non-success result
                // with a body shows the server message as a toast, and a null result changes
                // nothing.
                if (result != null && result.isSuccess()) {
                    //评论成功后评论数+1
                    int num = model.commentCount + 1;
                    if (num > 0) {
                        if (num >= 10000) {
                            String count = NumUtils.div(("" + num), "10000", 1);
                            mTvRecommend.setText(count + "w");
                        } else {
                            mTvRecommend.setText("" + num);
                        }
                        model.commentCount = num;
                    } else {
                        mTvRecommend.setText("0");
                    }
                } else if (result != null) {
                    ToastUtils.shortToast(context, result.getMsg());
                }
            }
        });
    }


    /**
     * 启动动态详情页面
     *
     * @param context
     * @param model
     */
    private void startDynamicDetail(Context context, ImageTextDetailBean model) {
        if (TextUtils.isEmpty(model.dynamicType)) {
            return;
        }

        // Only this one type value, together with an id, opens the short-video detail screen. Any
        // other type needs both an id and a userId to open the dynamic detail screen; otherwise
        // the tap does nothing.
        if (TextUtils.equals("FH0018.02", model.dynamicType)
                && !TextUtils.isEmpty(model.dynamicId)) {
            ShortVideoDetailsActivity.showShortVideoDetailsActivity(context, model.dynamicId, model.userId, false, null);
        } else if (!TextUtils.isEmpty(model.dynamicId) && !TextUtils.isEmpty(model.userId)) {
            DynamicDetailEditActivityV3.showDynamicDetailActivity(context, model.dynamicId, model.dynamicType, model.commentCount, model.userId);
        }
    }


    /**
     * * 分享
     */
    private void share(Context context, ImageTextDetailBean model) {
        String title;
        String thumbImageUrl = "";

        // Videos use the cover as the thumbnail, switched to the avatar when the post's userId
        // matches the user stored in the app preferences and the avatar is non-empty. Image posts
        // use the first image, and any other case leaves the thumbnail empty.
        if (model.isDynamicVideo()) {
            thumbImageUrl = model.cover;
            title = "精彩视频，尽在拷贝商机";
            if (TextUtils.equals(model.userId, AppContext.getInstance().getAppPref().getUserInfo1().userId) && !TextUtils.isEmpty(model.avatar)) {
                thumbImageUrl = model.avatar;
            }
        } else {
            title = "精彩内容，尽在拷贝商机";
            if (model.imgList != null && model.imgList.size() > 0) {
                thumbImageUrl = model.imgList.get(0);
            }
        }
        // A null or empty id and type are passed as empty strings, so the dialog builder always
        // receives a string.
        String dynamicId = "";
        if (!TextUtils.isEmpty(model.dynamicId)) {
            dynamicId = model.dynamicId;
        }
        String dynamicType = "";
        if (!TextUtils.isEmpty(model.dynamicType)) {
            dynamicType = model.dynamicType;
        }

        // The link is the common share URL; the post itself is identified by the id and type
        // passed alongside it.
        new ShareBottomDialog.Builder(context)
                .setTitle(title)
                .setContent(model.content)
                .setUrl(SystemApi.getShareUrl())
                .setType(ShareBottomDialog.shareType.HTML.type)
                .setDynamicBizId(dynamicId)
                .setDynamicType(dynamicType)
                .setThumbImageUrl(thumbImageUrl)
                .show();
    }


    /**
     * 轮播图
     *
     * @param context
     * @param model
     */
    private void showBanner(Context context, ImageTextDetailBean model) {
        // When there are no images the carousel is hidden and its listeners are cleared, so data
        // an earlier bind left is neither shown nor used.
        ArrayList<BannerModel> bannerList = new ArrayList<>();
        if (model.imgList != null && model.imgList.size() > 0) {
            int imageSize = model.imgList.size();
            for (int i = 0; i < imageSize; i++) {
                String image = model.imgList.get(i);
                BannerModel bannerBean = new BannerModel();
                bannerBean.setImage(image);
                bannerList.add(bannerBean);
            }

            //设置点击事件
            mXBanner.setOnItemClickListener((banner, model1, view, position) -> {
                // Tapping any image opens the same detail screen as tapping the card.
                startDynamicDetail(context, model);
            });
            //记录当前浏览的图片位置
            mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The selected page is stored on the bean, so that when the card is rebound,
                    // setBannerCurrentItem below returns to the image last viewed.
                    model.setImageBrowsePosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Each page uses the attention-feed item layout and shows a default image while its
            // URL loads.
            mXBanner.setBannerData(R.layout.item_banner_home_attention, bannerList);

            mXBanner.loadImage((banner, model1, view, position) -> {
                ImageView imgBanner = view.findViewById(R.id.img_banner);
                BannerModel xBannerBean = (BannerModel) model1;
                ImageLoader.loadImage(context, imgBanner, xBannerBean.getImage(), R.mipmap.icon_default_image);
            });

            // Runs after the data is set and restores the page saved by onPageSelected.
            mXBanner.setBannerCurrentItem(model.getImageBrowsePosition());
        } else {
            mXBanner.setOnItemClickListener(null);
            mXBanner.setOnPageChangeListener(null);
            mXBanner.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 点赞
     */
    private void getDynamicPraise(Context context, String dynamicBizId, String dynamicType) {
        ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(context, baseRestApi -> {
            // The response is only passed through filterError; nothing here reads its data.
            ApiHelper.filterError(baseRestApi);
        });
        nearbyApi.dynamicPraise(dynamicBizId, dynamicType);
    }
}
