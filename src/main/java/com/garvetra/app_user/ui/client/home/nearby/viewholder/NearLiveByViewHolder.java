/*
 * Binds one live-room card in the nearby grid and can preview its stream inline. initView looks up
 * the views and creates one MLVBLiveRoomImpl per holder, so the player lives as long as the holder
 * and is reused across binds. updateUI shows the live badge and audience count when the room is
 * active and fills in the title, name, view count, cover and avatar. It then starts, switches or
 * stops the inline FLV preview according to the model's play flags. mPlayUrl records the URL the
 * player was last started with, so a later bind can tell whether the stream changed.
 */
package com.garvetra.app_user.ui.client.home.nearby.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.orhanobut.logger.Logger;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.roomutil.MLVBLiveRoom;
import com.garvetra.app_user.roomutil.MLVBLiveRoomImpl;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.ClickUtils;
import function.utils.EmptyUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.CircleImageView;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

public class NearLiveByViewHolder extends CommonViewHolder<VideoModel> {
    public SuperShapeTextView txt_status;
    public ConstraintLayout mRlLiveStatus;
    private SuperShapeImageView live_cover_img;
    private CircleImageView small_head_img;
    private TextView name_tv;
    private TextView review_count_tv;
    private TextView title_tv;
    private TXCloudVideoView videoView;
    private ImageView mIvLiving;

    /**
     * The room is created once in initView, and its player state carries over when the holder is
     * rebound to another item.
     */
    private MLVBLiveRoom mLiveRoom;
    /**
     * Holds the URL passed to the last startPlayLiveStream call and is compared on rebind to
     * detect a different stream.
     */
    private String mPlayUrl;


    public NearLiveByViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        txt_status = (SuperShapeTextView) findViewById(R.id.txt_status);
        mRlLiveStatus = (ConstraintLayout) findViewById(R.id.rl_live_status);
        live_cover_img = (SuperShapeImageView) findViewById(R.id.live_cover_img);
        mIvLiving = (ImageView) findViewById(R.id.iv_living);
        small_head_img = (CircleImageView) findViewById(R.id.small_head_img);
        name_tv = (TextView) findViewById(R.id.txt_user_name);
        review_count_tv = (TextView) findViewById(R.id.review_count_tv);
        title_tv = (TextView) findViewById(R.id.txt_title);
        videoView = (TXCloudVideoView) findViewById(R.id.video_view);
        mLiveRoom = new MLVBLiveRoomImpl(view.getContext(), false);

    }
    @SuppressLint("SetTextI18n")
    @Override
    public void updateUI(final Context context, final VideoModel model) {
        // A null or empty model returns early, so the views and click listener keep whatever the
        // previous bind set.
        if (EmptyUtil.isEmpty(model)) return;
        if (model.isActive()) {
            // 直播中
            mRlLiveStatus.setVisibility(View.VISIBLE);
            txt_status.setText(context.getString(R.string.audience_format,model.getAudience()));
            ImageLoader.loadImage(context, mIvLiving, R.drawable.brand_live_icon);
        } else {
            mRlLiveStatus.setVisibility(View.GONE);
        }
        title_tv.setText(model.getTitle());
        name_tv.setText(model.getNickname());
        // Concatenating with "" turns the int into text; passing the int directly to setText would
        // be read as a string resource ID.
        review_count_tv.setText(model.getViewCount()+"");
        ImageLoader.loadImage(context, live_cover_img,model.getCover());

        ImageLoader.loadImage(context, small_head_img, model.getAvatar(), R.mipmap.shape_default_image);

        if (model.isPlayLiveStream()) {
            // playUrl is null when the model has no stream info.
            String playUrl = model.getStreamInfo() == null ? null : model.getStreamInfo().getPlaySteamUrlFlv();
            // This stops the player when it is playing a different URL. For example, a recycled
            // holder that was playing stream A and is now bound to stream B stops A here. Without
            // this step, the start check below would see the player still playing and never start
            // B.
            if (EmptyUtil.isNotEmpty(mLiveRoom.getTXLivePlayer()) && mLiveRoom.getTXLivePlayer().isPlaying() && !TextUtils.equals(playUrl, mPlayUrl)) {
                mLiveRoom.stopPlayLiveStream();
            }
            // Playback starts only when a player exists, is idle (never started or just stopped
            // above), and the model is not paused. If the same URL is already playing, nothing
            // restarts, so rebinding does not reload the stream.
            if (EmptyUtil.isNotEmpty(mLiveRoom.getTXLivePlayer()) && !mLiveRoom.getTXLivePlayer().isPlaying() && !model.isPausePlay()) {
                Logger.e("开始播放直播流");
                videoView.setVisibility(View.VISIBLE);
                // Clearing any unfinished animation first keeps an earlier fade from overlapping
                // the new one.
                videoView.clearAnimation();
                //创建动画
                Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_live_play);
                videoView.startAnimation(mAnimation);
                // The URL is recorded before starting, so the next bind compares against this
                // stream.
                mPlayUrl = playUrl;
                mLiveRoom.startPlayLiveStream(videoView, model.getStreamInfo().getPlaySteamUrlFlv());
            }
        } else {
            // For items that should not play, the video view is hidden, the stream is stopped and
            // the view's resources are released. This runs on every such bind, even when nothing
            // was playing.
            Logger.e("停止直播流");
            videoView.setVisibility(View.GONE);
            mLiveRoom.stopPlayLiveStream();
            videoView.onDestroy();
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isValidClick(itemView)) {
                    // Logged-out users are sent to the intro screen instead of the audience
                    // screen.
                    if (AppContext.getInstance().isLogin()) {
                        TCAudienceActivity.showAudienceActivity(context, model);
                    } else {
                        VideoIntroActivity.Companion.start(context);
                    }
                }
            }
        });
    }

}
