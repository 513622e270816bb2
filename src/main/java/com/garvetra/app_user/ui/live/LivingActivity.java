/*
 * Runs the anchor side of a live broadcast with the Tencent push SDK. initData builds a
 * TXLivePusher with a fixed config, keeps the screen on, and registers a call-state listener that
 * pauses pushing during phone calls and resumes it afterwards. A separate playback path
 * (initPlayView, startPlayRtmp, stopPlayRtmp) drives a TXVodPlayer in a second video view and
 * reacts to its events; it has its own listener for calls and for the app's foreground state. The
 * isPlaying flag decides whether the close button and the back key call stopPlayRtmp. onDestroy
 * undoes the registrations made in initData and stops the pusher.
 */
package com.garvetra.app_user.ui.live;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.model.MsgUserPushEntity;
import com.garvetra.app_user.ui.live.popup.LiveManageGoodsPopup;
import com.garvetra.app_user.ui.live.popup.LiveMorePopup;
import com.garvetra.app_user.ui.live.popup.LiveSharePopup;
import com.garvetra.app_user.ui.live.popup.LiveTodayAllowCouponPopup;
import com.tencent.liteav.demo.common.view.BeautySettingPannel;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import function.base.activity.BaseActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LivingActivity extends BaseActivity implements ITXLivePushListener, View.OnKeyListener, ITXVodPlayListener, BeautySettingPannel.IOnBeautyParamsChangeListener {
    private TXLivePushConfig mLivePushConfig;

    private TXLivePusher mLivePusher;

    private boolean mVideoPlay;

    private boolean mVideoPublish;

    private boolean isRecord = true;    //is new record

    private Dialog dialog;

    /**
     * Set at the end of initPlayView and cleared by stopPlayRtmp; the close button and the back
     * key call stopPlayRtmp only while it is true.
     */
    private boolean isPlaying = false;


    @BindView(R.id.video_view)
    TXCloudVideoView mCaptureView;
    @BindView(R.id.live_user_header_img)
    TXCloudVideoView mPlayerView;
    /**
     * Made visible when playback starts in initPlayView and hidden again by stopPlayRtmp.
     */
    @BindView(R.id.live_close_btn)          //返回等按钮
    ImageView mIvClose;
    @BindView(R.id.live_zb_username_tv)     //直播人名字
            TextView mLiveZbUsernameTv;
    @BindView(R.id.live_time_tv)     //直播时间
            TextView mLiveTimeTv;
    @BindView(R.id.live_like_count_tv)     //点赞数量
            TextView mLiveLikeCountTv;
    @BindView(R.id.live_looker_count_tv)     //观众数量
            TextView mLiveLookerCountTv;
    @BindView(R.id.live_id_tv)     //直播id
            TextView mLiveIdTv;
    @BindView(R.id.live_goods_img)     //商品图片
            ImageView mLiveGoodsImg;
    @BindView(R.id.live_goods_price_tv)     //商品价格
            TextView mLiveGoodsPriceTv;
    @BindView(R.id.live_goods_count)     //商品数量
            TextView mLiveGoodsCount;

    private boolean mFrontCamera = true;
    private int mVideoSrc = VIDEO_SRC_CAMERA;//default:from camera
    private static final int VIDEO_SRC_CAMERA = 0;
    private static final int VIDEO_SRC_SCREEN = 1;


    private boolean mHWVideoEncode = true;
    /**
     * These three levels, 5, 3 and 2, are given to the push config's beauty filter in initData.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mBeautyStyle = 0;
    private int mCurrentVideoResolution = 0;
    private int mVideoQuality = 1;
    private boolean mAutoBitrate = false;
    private boolean mAutoResolution = false;

    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private RotationObserver mRotationObserver = null;
    private TXPhoneStateListenerPush mPhoneListenerPush = null;

    /**
     * Created in initPlayView and set to null by stopPlayRtmp, so startPlayRtmp must not run after
     * a stop until initPlayView creates a new player.
     */
    private TXVodPlayer mLivePlayer = null;
    private TXVodPlayConfig mPlayConfig;
    private boolean mVideoPause = false;

    /**
     * initPlayView refuses to start playback while this is null, and startPlayRtmp reads the first
     * play URL from it.
     */
    private MsgUserPushEntity pushEntity = null;
    private TXPhoneStateListener mPhoneListener = null;

    private String linkUserId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liveing;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {


        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        // The pause image and beauty filter are set on the config object first; setConfig then
        // hands the finished config to the pusher.
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePushConfig.setPauseImg(BitmapFactory.decodeResource(this.getResources(), R.mipmap.live_pause_bg));
        mLivePushConfig.setBeautyFilter(mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        mLivePusher.setConfig(mLivePushConfig);
        // new Handler() binds to the looper of the thread running initData, so rotation-setting
        // changes are delivered on that thread.
        mRotationObserver = new RotationObserver(new Handler());
        mRotationObserver.startObserver();

        mPlayConfig = new TXVodPlayConfig();

        // Looks up video_view again and casts it; the binding class assigns the same id to this
        // field. setLogMargin positions the SDK's log overlay.
        mCaptureView = (TXCloudVideoView) findViewById(R.id.video_view);
        mCaptureView.setLogMargin(12, 12, 110, 60);


        // Keeps the display on while this window is visible, so the screen does not dim or lock
        // during a broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //系统的电话服务。其中，PhoneStateListener就是电话状态监听器，覆写onCallStateChanged方法即可监听手机当前的通话状态
        mPhoneListenerPush = new TXPhoneStateListenerPush(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        // With LISTEN_CALL_STATE, the push listener's onCallStateChanged runs on every call state
        // change; it stays registered until onDestroy passes LISTEN_NONE.
        tm.listen(mPhoneListenerPush, PhoneStateListener.LISTEN_CALL_STATE);


        mVideoPublish = false;
        startLie();

    }

    private void startLie() {

    }

    /**
     * Static, and holds the pusher through a WeakReference, so the telephony registration itself
     * does not keep the pusher reachable; once the reference is cleared, every branch does
     * nothing.
     */
    static class TXPhoneStateListenerPush extends PhoneStateListener {
        WeakReference<TXLivePusher> mPusher;

        public TXPhoneStateListenerPush(TXLivePusher pusher) {
            mPusher = new WeakReference<TXLivePusher>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            // Both ringing and off-hook pause, and only a return to idle resumes. A call that goes
            // ringing, then off-hook, then idle therefore pauses twice and resumes once.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pusher != null)
                        pusher.resumePusher();    //电话结束后，恢复推流
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (pusher != null)
                        pusher.pausePusher();    //电话进来时，暂停推流
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (pusher != null)
                        pusher.pausePusher();    //电话响了，暂停推流
                    break;
                default:
                    break;
            }
        }
    }
    @OnClick({R.id.live_close_btn, R.id.live_share_btn, R.id.live_send_coupon_btn, R.id.live_more_btn, R.id.live_goods_count_rl})
    @Override
    public void onClick(View v) {
        // Close stops playback first if it is running and then finishes. The other four ids each
        // open a popup that is destroyed on dismiss and cannot be dragged shut.
        switch (v.getId()) {
            case R.id.live_close_btn:
                if (isPlaying) {
                    stopPlayRtmp();
                }
                finish();
                break;
            case R.id.live_goods_count_rl:
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .asCustom(new LiveManageGoodsPopup(this)).show();
                break;
            case R.id.live_send_coupon_btn:
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .asCustom(new LiveTodayAllowCouponPopup(this)).show();
                break;
            case R.id.live_share_btn:
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .asCustom(new LiveSharePopup(this)).show();
                break;
            case R.id.live_more_btn:
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .asCustom(new LiveMorePopup(this)).show();
                break;
        }
    }


    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Returning false leaves every key event to the default handling.
        return false;
    }

    @Override
    public void onPushEvent(int event, Bundle bundle) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }


    private void initPlayView() {
        // Without pushEntity, only a toast is shown, and no player or listener is created.
        // Otherwise isPlaying is set and the close button shown even when startPlayRtmp returns
        // false.
        if (pushEntity == null) {
            showToast("推流失败");
            return;
        }
        mLivePlayer = new TXVodPlayer(this);
        mPhoneListener = new TXPhoneStateListener(this, mLivePlayer);
        mPhoneListener.startListen();

        mPlayerView.showLog(false);
        mPlayerView.setLogMargin(12, 12, 110, 60);

        mVideoPlay = false;

        if (0 != 0) {
            if (!mLivePlayer.isPlaying()) {
                mLivePlayer.resume();
            } else {
                mLivePlayer.pause();
            }
            mVideoPause = !mVideoPause;
        } else {
            // mVideoPlay records whether startPlayRtmp got playback started.
            mVideoPlay = startPlayRtmp();
        }
        isPlaying = true;
        mIvClose.setVisibility(View.VISIBLE);
    }

    //播放界面
    private boolean startPlayRtmp() {
        // Only the first entry of the play URL list is used. An empty list throws
        // IndexOutOfBoundsException here, and an empty URL shows a toast and returns false.
        if (TextUtils.isEmpty(pushEntity.getMsg().getPlayUrls().get(0).getPlayUrl())) {
            Toast.makeText(getApplicationContext(), "无播放地址", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The view and the event listener are attached before startPlay, so the first frames and
        // events reach them.
        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setVodListener(this);

        // Software decoding, no rotation, and the adjust-resolution render mode are fixed here.
        mLivePlayer.enableHardwareDecode(false);
        mLivePlayer.setRenderRotation(0);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

        // 设置缓存配置
        mPlayConfig.setCacheFolderPath(getInnerSDCardPath() + "/txcache");
        mPlayConfig.setMaxCacheItems(1);

        // The header map is empty, so no extra request headers are sent; progress events are
        // requested at an interval of 200.
        Map<String, String> header = new HashMap<>();
        mPlayConfig.setProgressInterval(200);
        mPlayConfig.setHeaders(header);

        mLivePlayer.setConfig(mPlayConfig);

        // With auto-play on, startPlay starts playback itself, with no separate resume call
        // needed.
        mLivePlayer.setAutoPlay(true);

        int result = mLivePlayer.startPlay(pushEntity.getMsg().getPlayUrls().get(0).getPlayUrl());

        // startPlay returns 0 on success; any other value is reported to the caller as false, and
        // only success is logged.
        if (result != 0) {
            return false;
        }

        Log.w("video render", "timetrack start play");
        return true;
    }

    /**
     * Returns the path of the external storage root, which is the base of the player cache folder.
     */
    public String getInnerSDCardPath() {
        File sdDir = Environment.getExternalStorageDirectory();//get root
        return sdDir.getPath();
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and does the same playback cleanup as the close
        // button.
        if (isPlaying) {
            stopPlayRtmp();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param){
        // The progress event is the only one not logged.
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            String playEventLog = "receive event: " + event + ", " + param.getString("EVT_MSG");
            Log.d(TAG, playEventLog);
        }

        // On play begin, the player is paused only while the phone listener reports the app in the
        // background. The early return then skips the negative-event toast.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (mPhoneListener.isInBackground()) {

                mLivePlayer.pause();

                return;
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {


            return;
        } else if (event == -2301) {
            showToast("您似乎断开了网络连接");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END || event == -2303) {
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
        } else if (event == -2305) {
            stopPlayRtmp();
        }

        // Every negative event also shows the SDK's EVT_MSG text, including -2301, -2303 and -2305
        // handled above.
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * Pauses the player when a call rings or is active and resumes it when the call ends. It also
     * counts activity resumes against stops across the app, through lifecycle callbacks, to tell
     * whether the app is in the background.
     */
    static class TXPhoneStateListener extends PhoneStateListener implements Application.ActivityLifecycleCallbacks {

        WeakReference<TXVodPlayer> mPlayer;
        /**
         * Starts at zero. Each activity resume adds one and each stop subtracts one, for every
         * activity of the app, while the callbacks are registered.
         */
        int activityCount;
        Context mContext;

        public TXPhoneStateListener(Context context, TXVodPlayer player) {
            mPlayer = new WeakReference<TXVodPlayer>(player);
            // The application context is needed because startListen and stopListen cast it to
            // Application to register and unregister the lifecycle callbacks.
            mContext = context.getApplicationContext();
        }

        /**
         * Must be paired with stopListen, which stopPlayRtmp calls, to remove both the telephony
         * and lifecycle registrations.
         */
        public void startListen() {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
            ((Application) mContext).registerActivityLifecycleCallbacks(this);
        }

        public void stopListen() {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(this, PhoneStateListener.LISTEN_NONE);
            ((Application) mContext).unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXVodPlayer player = mPlayer.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:    //电话结束后，播放声音。
                    Log.d(TAG, "CALL_STATE_IDLE");
                    // Resumes only when the count is not negative, which is the same test as
                    // isInBackground returning false.
                    if (player != null && activityCount >= 0) {
                        player.resume();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:    //电话进来时，声音停止
                    Log.d(TAG, "CALL_STATE_OFFHOOK");
                    if (player != null) {
                        player.pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:    //电话响了，声音停止
                    Log.d(TAG, "CALL_STATE_RINGING");
                    if (player != null) {
                        player.pause();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityCount++;
            Log.d(TAG, "onActivityResumed" + activityCount);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            Log.d(TAG, "onActivityStopped" + activityCount);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        /**
         * Example: registered at zero, then the current activity stops with no new resume, so the
         * count is -1 and this returns true; the next resume brings it back to 0 and false.
         */
        boolean isInBackground() {
            return activityCount < 0;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean b) {

    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams beautyParams, int i) {

    }


    private void delPusher() {
    }

    @Override
    protected void onDestroy() {
        // Undoes what initData set up: the rotation observer, then the call listener through
        // LISTEN_NONE, then the camera preview and the pusher, all before super.onDestroy. The
        // playback listener is released only by stopPlayRtmp.
        if (mRotationObserver != null) {
            mRotationObserver.stopObserver();
        }
        if (mPhoneListenerPush != null) {
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(mPhoneListenerPush, PhoneStateListener.LISTEN_NONE);
        }
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopPusher();
        }
        super.onDestroy();
    }

    /**
     * An inner class, so it can reach the activity's content resolver. It watches the
     * accelerometer rotation system setting without descendants, and onChange only calls the
     * superclass.
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = LivingActivity.this.getContentResolver();
        }

        //重写onChange方法
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
        }

        public void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    /**
     * Hides the player view, then stops and drops the player, releases the view, drops the play
     * config, stops call and lifecycle listening, and resets the flags. mPlayerView and
     * mPlayConfig are null afterwards.
     */
    private void stopPlayRtmp() {

        if (null != mPlayerView) {
            mPlayerView.setVisibility(View.GONE);
        }

        if (null != mLivePlayer) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }

        if (null != mPlayerView) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }

        if (null != mPlayConfig) {
            mPlayConfig = null;
        }

        Log.d(TAG, "vrender onDestroy");

        if (null != mPhoneListener) {
            mPhoneListener.stopListen();
        }

        mVideoPause = false;
        mVideoPlay = false;
        isPlaying = false;
        // Hides the close button that initPlayView showed.
        mIvClose.setVisibility(View.GONE);
    }


}
