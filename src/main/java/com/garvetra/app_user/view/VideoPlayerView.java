/*
 * Wraps a Tencent on-demand video player in a layout that shows a preview image over the video and
 * a start/pause button. The player is created and configured at construction. It is attached to
 * the cloud video view once the child views are bound in onFinishInflate, and setVideoUrl gives it
 * a source. After that, playback is driven by the button toggle, page hide, and host activity
 * pause or destroy callbacks, which all act on the shared player and startBtn.
 */
package com.garvetra.app_user.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.util.StringUtil;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import function.base.activity.BaseActivity;
import function.utils.ContextUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.viewpager.Page;

/**
 * 视频播放
 */
public class VideoPlayerView extends RelativeLayout implements Page {
    @BindView(R.id.iv_start)
    public ImageView startBtn;//开始播放

    @BindView(R.id.preview)
    public ImageView previewImageView;//预览图

    @BindView(R.id.player_cloud_view)
    public TXCloudVideoView txCloudVideoView;//视频播放器

    private String previewImageUrl;
    private String videoUrl;//视频播放地址

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    /**
     * Created in a field initializer, which runs after super(context, attrs) has set the context
     * and before the rest of the constructor body, so the configuration below always finds it
     * non-null.
     */
    private TXVodPlayer txVodPlayer = new TXVodPlayer(getContext());

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //设置渲染顺时针旋转角度：如设置为90表示顺时针旋转90度
        txVodPlayer.setRenderRotation(0);
        // 设置填充模式
        txVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        // 设置播放器配置
        TXVodPlayConfig mTXPlayConfig = new TXVodPlayConfig();
        txVodPlayer.setConfig(mTXPlayConfig);
        // With autoplay off, startPlay in setVideoUrl only loads the video, and playback begins
        // when startAndStop calls resume.
        txVodPlayer.setAutoPlay(false);
        activityLifeCycleChangeListener();
    }

    /**
     * activity生命周期改变监听
     */
    private void activityLifeCycleChangeListener() {
        // Registration happens only when the context resolves to a BaseActivity; inside any other
        // activity the player is not tied to the activity lifecycle and is paused only through
        // onPageHide.
        Activity activity = ContextUtil.getActivity(getContext());
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.addOnActivityLifeCycleChangeListener(new BaseActivity.OnActivityLifeCycleChangeListener() {
                @Override
                public void onActivityStart() {

                }

                @Override
                public void onActivityStop() {

                }

                @Override
                public void onActivityPause() {
                    // Pausing also sets the button back to the start image, so the next tap
                    // resumes.
                    pausePlay();
                }

                @Override
                public void onActivityResume() {

                }

                @Override
                public void onActivityCreate() {

                }

                @Override
                public void onActivityDestroy() {
                    // Stops the player and destroys the render view when the host activity is
                    // destroyed; nothing in this class restarts either afterwards.
                    stopPlay();
                }

                @Override
                public boolean onActivityBack() {
                    return false;
                }
            });
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        if (txVodPlayer != null) {
            txVodPlayer.stopPlay(true);
        }
        if (txCloudVideoView != null) {
            txCloudVideoView.onDestroy();
        }
    }

    /**
     * 继续播放
     */
    private void resumePlay() {
        if (txVodPlayer != null) {
            //继续播放
            txVodPlayer.resume();
            // The icon switches to the stop image while playing, so this needs onFinishInflate to
            // have bound startBtn first.
            startBtn.setImageResource(R.mipmap.stop_play_btn);
        }
    }

    /**
     * 暂停播放
     */
    private void pausePlay() {
        if (txVodPlayer != null) {
            //暂停播放
            txVodPlayer.pause();
            startBtn.setImageResource(R.mipmap.start_play_btn);
        }
    }

    /**
     * 设置视频数据
     *
     * @param previewImageUrl 预览图地址
     * @param videoUrl        视频播放地址
     */
    public void setVideoUrl(String previewImageUrl, String videoUrl) {
        this.videoUrl = videoUrl;
        this.previewImageUrl = previewImageUrl;
        // When StringUtil.isNotEmpty rejects the URL, the player is left without a source, but
        // both URLs are still stored and the preview image is still loaded.
        if (StringUtil.isNotEmpty(videoUrl)) {
            txVodPlayer.startPlay(videoUrl);
        }

        ImageLoader.loadImage(getContext(), previewImageView, previewImageUrl);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The player has no surface to render on until the cloud view is bound, so this must
        // follow ButterKnife.bind.
        txVodPlayer.setPlayerView(txCloudVideoView);
    }

    @OnClick(R.id.iv_start)
    public void startAndStop() {
        // Toggles on the player's own state: when not playing (at first, after a pause or after a
        // page hide) it resumes and hides the preview, which nothing here shows again; otherwise
        // it pauses.
        if (!txVodPlayer.isPlaying()) {
            resumePlay();
            previewImageView.setVisibility(GONE);
        } else {
            pausePlay();
        }
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {
        //暂停播放
        pausePlay();
    }
}
