/*
 * Plays one on-demand video full screen and shows a horizontal row of fan avatars. TXVodPlayer
 * renders into the TXCloudVideoView. Taps on the video toggle play and pause: the first tap calls
 * startPlay, and later taps call resume. The player's progress events feed the seek bar and time
 * labels, while dragging the seek bar pauses the player and then seeks. mIsPlayed is shared by the
 * click handler and the end-of-play event. The lifecycle callbacks pause the player and later
 * release it.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xishilive.dialog.BottomLiveMoreDialog;
import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.ui.live.common.msg.LiveRoomFanListEntity;
import com.garvetra.app_user.ui.live.common.msg.TCSimpleUserInfo;
import com.garvetra.app_user.ui.live.common.utils.GetLiveRoomFanListBean;
import com.garvetra.app_user.ui.live.common.widget.TCUserAvatarListAdapter;
import com.garvetra.app_user.ui.live.dialog.CommodityPurchaseDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;

import function.base.activity.BaseActivity;
import function.utils.DateUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class LiveReplayActivity extends BaseActivity implements View.OnClickListener, ITXVodPlayListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Passes no extras, so mLiveId and mPusherId keep their empty defaults for the whole screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveReplayActivity.class);
        context.startActivity(intent);
    }

    private TXCloudVideoView mVideoPlayer;
    private TXVodPlayer mTXVodPlayer;
    private String mVideoUrl;
    /**
     * Handed to the avatar adapter in initView while still empty; nothing here reassigns it.
     */
    private String mPusherId = "";
    /**
     * Sent as the room id in the fan list request; it stays empty in this class.
     */
    private String mLiveId = "";
    private ImageView mImgBg, mImgPlayStop;
    private AppCompatSeekBar mSeekBar;
    private ImageView mImgPrise;
    private TextView mLiveGoodsCount;
    private TextView mProgressTime;
    private TextView mCounterTime;
    private LinearLayout mLayoutTime;
    private RecyclerView mUserAvatarList;
    private TCUserAvatarListAdapter mAvatarListAdapter;
    private TextView mTvLiveId;
    private TextView mTvName;
    private TextView mTvSeeNum;
    private ImageView mImgAvatar;

    /**
     * Reused for every fan list response: it is cleared and refilled, then handed to the avatar
     * adapter.
     */
    private LinkedList<TCSimpleUserInfo> tcsimpleuserinfolist = new LinkedList<>();

    @Override
    protected int getLayoutId() {
        // Window flags, the no-title feature and the theme are applied here. requestWindowFeature
        // has to run before the content view is set.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(R.style.BeautyTheme);
        return R.layout.actiivty_live_replay;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView() {

        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.img_more).setOnClickListener(this);
        findViewById(R.id.img_share).setOnClickListener(this);
        findViewById(R.id.layout_live_goods).setOnClickListener(this);
        findViewById(R.id.layout_avatar).setOnClickListener(this);

        mUserAvatarList = (RecyclerView) findViewById(R.id.anchor_rv_avatar);
        mUserAvatarList.setVisibility(View.VISIBLE);
        // The adapter receives mPusherId at construction, when it is still the empty string.
        mAvatarListAdapter = new TCUserAvatarListAdapter(this, mPusherId);
        mUserAvatarList.setAdapter(mAvatarListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mUserAvatarList.setLayoutManager(linearLayoutManager);

        mImgBg = findViewById(R.id.img_bg);
        mSeekBar = findViewById(R.id.seekBar);
        mImgPlayStop = findViewById(R.id.img_play_stop);
        mImgPrise = findViewById(R.id.img_prise);
        mImgPrise.setOnClickListener(this);
        mLiveGoodsCount = findViewById(R.id.live_goods_count);
        mTvLiveId = findViewById(R.id.tv_live_id);
        mProgressTime = findViewById(R.id.tv_progress_time);
        mCounterTime = findViewById(R.id.tv_counter_time);
        mLayoutTime = findViewById(R.id.layout_time);
        mTvName = findViewById(R.id.tv_name);
        mTvSeeNum = findViewById(R.id.tv_see_num);
        mImgAvatar = findViewById(R.id.img_avatar);

        mVideoPlayer = findViewById(R.id.videoPlayer);
        mVideoPlayer.setOnClickListener(this);
        mTXVodPlayer = new TXVodPlayer(this);
        //关键 player 对象与界面 view
        mTXVodPlayer.setPlayerView(mVideoPlayer);
        mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mTXVodPlayer.setVodListener(this);

        // Cached files go under tx_video_cache on external storage, keeping up to 10 items. The
        // config is set before any startPlay, which first happens on a tap.
        TXVodPlayConfig mConfig = new TXVodPlayConfig();
        mConfig.setCacheFolderPath( Environment.getExternalStorageDirectory().getPath() + "/tx_video_cache");
        mConfig.setMaxCacheItems(10);
        mTXVodPlayer.setConfig(mConfig);

        // The video address is fixed. Glide loads the same address into mImgBg as a still
        // background.
        mVideoUrl = "http://media.example/video/replay.mp4";
        Glide.with(this).load(mVideoUrl).dontAnimate().into(mImgBg);

        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {

        // The fan list is requested once, when the screen's data is first initialised.
        getFanList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();


        // mIsPlayed is left as it is, so a later tap on the video calls resume rather than
        // restarting from the beginning.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }

        if (mVideoPlayer != null) {
            mVideoPlayer.onPause();
        }

        // The stop icon marks the paused state. Unlike a tap-to-pause, the seek bar is not made
        // visible here.
        mImgPlayStop.setImageResource(R.mipmap.icon_video_stop);
        mImgPlayStop.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view is released before playback is stopped. Both fields are nulled, so the null
        // checks in later callbacks skip them.
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
            mVideoPlayer = null;
        }

        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true); // true 代表清除最后一帧画面
            mTXVodPlayer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close://关闭
                finish();
                break;
            case R.id.img_more://更多

                BottomLiveMoreDialog.Companion.showDialog(this);

                break;
            case R.id.img_share://分享

                ShareBottomDialog.Builder shareBuilder = new ShareBottomDialog.Builder(this);
                shareBuilder.setTitle("拷贝分享");
                shareBuilder.setContent("拷贝分享");
                shareBuilder.setUrl("https://www.baidu.com");
                shareBuilder.show();

                break;
            case R.id.layout_live_goods://购买商品
            {

                CommodityPurchaseDialog dialogFragment = new CommodityPurchaseDialog();
                dialogFragment.show(getSupportFragmentManager(), "dialog");


            }
            break;
            case R.id.videoPlayer: {

                // Tapping while playing pauses and shows the icon and seek bar. The early return
                // keeps the hide steps at the end of this case from running.
                if (mTXVodPlayer.isPlaying()) {
                    //暂停
                    mImgPlayStop.setImageResource(R.mipmap.icon_video_stop);
                    mImgPlayStop.setVisibility(View.VISIBLE);
                    mTXVodPlayer.pause();
                    mSeekBar.setVisibility(View.VISIBLE);
                    return;
                }
                // For example, the first tap starts playback and sets mIsPlayed to true. The next
                // tap pauses, and a third tap resumes. After PLAY_END clears mIsPlayed, a tap
                // calls startPlay again from the start.
                if (mIsPlayed) {
                    //开始
                    if (mTXVodPlayer != null) {
                        mTXVodPlayer.resume();
                    }
                } else {//开始播放

                    if (mTXVodPlayer != null && !TextUtils.isEmpty(mVideoUrl)) {
                        mTXVodPlayer.startPlay(mVideoUrl);
                        mIsPlayed = true;
                    }
                }

                // Reached after a start or resume; the controls are hidden while the video plays.
                mSeekBar.setVisibility(View.GONE);
                mImgPlayStop.setVisibility(View.GONE);
            }
            break;
        }
    }


    /**
     * 是否已经开始播放
     */
    private boolean mIsPlayed;
    /**
     * 视频长度
     */
    private int mPlayDuration;
    /**
     * 当前进度
     */
    private int mPlayProgress;

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        // Every key and value in the event bundle is logged together with the event code.
        String desc = "Bundle{";
        for (String key : param.keySet()) {
            desc += " " + key + " => " + param.get(key) + ";";
        }
        desc += " }Bundle";
        Log.d("onPlayEvent===>", desc + "==========" + event);

        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Clearing mIsPlayed makes the next tap restart with startPlay, because resume would
            // not replay a finished video.
            mIsPlayed = false;
            mImgPlayStop.setImageResource(R.mipmap.icon_video_stop);
            mImgPlayStop.setVisibility(View.VISIBLE);
        }

        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            hideLoading();
        }

        if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            showLoading();
        }

        if (event == TXLiveConstants.PLAY_EVT_VOD_LOADING_END) {
            hideLoading();
        }

        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Once the player reports it is prepared, resume is called so that playback proceeds.
            if (mTXVodPlayer != null) {
                mTXVodPlayer.resume();
            }
        }

        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            if (param.containsKey(TXLiveConstants.EVT_PLAY_DURATION)) {
                // The duration becomes the seek bar's maximum, so progress values use the same
                // scale. It is formatted by DateUtils.transferTime with a leading slash, to read
                // after the current-time label.
                mPlayDuration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                mSeekBar.setMax(mPlayDuration);
                mCounterTime.setText(String.format("/%s", DateUtils.transferTime(mPlayDuration)));
            }

            if (param.containsKey(TXLiveConstants.EVT_PLAY_PROGRESS)) {
                mPlayProgress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);

                // This is false only when progress and duration are both 0. For example, progress
                // 0 with duration 120 still sets the bar, but 0 with 0 is skipped.
                if (mPlayProgress != mPlayDuration || mPlayProgress != 0) {
                    mSeekBar.setProgress(mPlayProgress);
                    Log.d("onProgressChanged===>", mPlayProgress + "");
                }

            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * 获取粉丝列表
     */
    private void getFanList() {
        // The callback replaces the whole avatar list with the returned fans; there is no
        // appending.
        GetLiveRoomFanListBean.Companion.getInstance().get_fan_list(this, mLiveId, false, 3, new GetLiveRoomFanListBean.callbackdata() {
            @Override
            public void callback(ArrayList<LiveRoomFanListEntity> liveRoomFanListEntities) {

                tcsimpleuserinfolist.clear();

                for (int i = 0; i < liveRoomFanListEntities.size(); i++) {

                    // The user id is turned into a String by concatenation before building each
                    // TCSimpleUserInfo.
                    tcsimpleuserinfolist.add(new TCSimpleUserInfo(liveRoomFanListEntities.get(i).getUserId() + "", liveRoomFanListEntities.get(i).getNickName(), liveRoomFanListEntities.get(i).getImagePath()));
                }

                mAvatarListAdapter.set_new_data(tcsimpleuserinfolist);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the share SDK receives results from screens it
        // launched, such as from the share dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean b) {
        // This runs on every change, including setProgress from progress events, so the label
        // follows playback as well as drags.
        mProgressTime.setText(String.format("%s", DateUtils.transferTime(i)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
        // The time overlay is shown and playback paused while the thumb is dragged.
        mLayoutTime.setVisibility(View.VISIBLE);
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        if (mTXVodPlayer != null) {
            // Seeks to the position where the thumb was released. The overlay is hidden only when
            // a player still exists.
            mTXVodPlayer.seek(seekbar.getProgress());
            mLayoutTime.setVisibility(View.GONE);
            Log.d("onProgressChanged===>", seekbar.getProgress() + "");
        }
    }


}
