/*
 * Shows a vertically paged feed of short videos, with one TXVodPlayer for each inflated page. The
 * feed comes either from a video detail list (fromPageType 0) or from one user's home video list.
 * Each batch lands in mTCLiveInfoList, MyPagerAdapter builds every page's views and player, and
 * loadVideoDetail fills each page's praise, share, comment and follow widgets from a per-video
 * request. The page transformer marks the settled page as current by storing its cover, play icon,
 * view and player in shared fields, which onPlayEvent, the gesture listener, lifecycle and
 * telephony callbacks then act on. Selecting the last page raises mPage and appends the next
 * batch, while a first-page result rebuilds the adapter from scratch.
 */
package com.garvetra.app_user.ui.dynamic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.bean.video.UserDynamicVideoBean;
import com.garvetra.app_user.dialog.CommentListDialog;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.recordview.CircleMusicViewAvatar;
import com.garvetra.app_user.ui.client.home.recommend.RecommendApi;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.dynamic.model.PlayerInfo;
import com.garvetra.app_user.ui.goods.bean.AttentionUserDTO;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivityV1;
import com.garvetra.app_user.view.ViewPagerEx;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.SystemApi;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.callback.ForegroundCallbacks;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.simple.eventbus.EventBus;

/**
 * Serves as the player event listener for every page's TXVodPlayer and as the telephone listener
 * that mutes audio during calls.
 */
public class ShortVideoDetailsActivityV1 extends AppCompatActivity implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {
    /**
     * Tilt angles in degrees for the double-tap heart; the heart picks one by index with new
     * Random().nextInt(4), which yields indexes 0 to 3.
     */
    float[] num = {-30, -20, 0, 20, 30};
    @BindView(R.id.vertical_view_pager)
    ViewPagerEx mVerticalViewPager;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Play icon of the current page, reassigned by the page transformer; when it is visible the
     * single-tap handler treats the video as paused.
     */
    private ImageView iv_start;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Item index passed to setCurrentItem by initPlayerSDK; nothing in this class changes it from
     * 0.
     */
    private int mInitTCLiveInfoPosition = 0;
    /**
     * Backing list for the adapter: getCount reads its size, first-page responses replace its
     * contents and later pages append to it.
     */
    private List<UserDynamicVideoBean.ListBean> mTCLiveInfoList = new ArrayList<>();
    private ImageView mIvCover;
    /**
     * 1-based page number for both list requests; onPageSelected increments it before requesting
     * more, and a value of 1 in a response callback triggers a full rebuild.
     */
    private int mPage = 1;
    /**
     * Id of the video the screen opened on; it is sent with the detail list request and, for
     * user-home lists, used to move the matching entry to the front.
     */
    private String mVideoId = "";
    private String mUserId = "";

    /**
     * The current page's view, player and index. The transformer sets the view and player and
     * onPageSelected sets the index; the view and player stay null until the first page settles,
     * so most callers check them for null.
     */
    private TXCloudVideoView mTXCloudVideoView;
    private TXVodPlayer mTXVodPlayer;
    private int mCurrentPosition;
    /**
     * Passed to ViewPagerEx.isEnable in initDatas; only the first launcher sets it, so it
     * otherwise stays true.
     */
    private boolean mIsScrollable = true;
    /**
     * 0 selects getNearLive as the data source and any other value selects getUserHomeVideoList;
     * the isScrollable launcher never sets it, so it stays 0.
     */
    private int mFromPageType;
    /**
     * Root layout of the page last touched, set by that page's touch listener so the double-tap
     * heart is added to that page.
     */
    private RelativeLayout mRoot_view;
    private GestureDetector mGestureDetector;

    /**
     * Launches with scrolling controlled by the caller; no fromPageType extra is sent, so the
     * screen loads through getNearLive.
     */
    public static void showShortVideoDetailsActivity(Context context, String videoId, String userId, boolean isScrollable) {
        Intent intent = new Intent(context, ShortVideoDetailsActivityV1.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("user_id", userId);
        intent.putExtra("isScrollable", isScrollable);
        context.startActivity(intent);
    }

    /**
     * Launches with a source type; no isScrollable extra is sent, so scrolling stays enabled.
     */
    public static void showShortVideoDetailsActivity(Context context, String videoId, String userId, int fromPageType) {
        Intent intent = new Intent(context, ShortVideoDetailsActivityV1.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("user_id", userId);
        intent.putExtra("fromPageType", fromPageType);
        context.startActivity(intent);
    }

    /**
     * Reads each extra only if present, so missing ones keep the field defaults. It then applies
     * the scroll switch and starts the first list request while mPage is still 1.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra("video_id")) {
            mVideoId = intent.getStringExtra("video_id");
        }
        if (intent.hasExtra("user_id")) {
            mUserId = intent.getStringExtra("user_id");
        }
        if (intent.hasExtra("isScrollable")) {
            mIsScrollable = intent.getBooleanExtra("isScrollable", true);
        }
        if (intent.hasExtra("fromPageType")) {
            mFromPageType = intent.getIntExtra("fromPageType", 0);
        }
        mVerticalViewPager.isEnable(mIsScrollable);

        if (mFromPageType == 0) {
            getNearLive(true);
        } else {
            getUserHomeVideoList();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_details);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(R.id.ll_top_view)
                .navigationBarColor(R.color.base_common_bg)
                .statusBarDarkFont(true, 0.2f).init();

        // initDatas runs before initViews, yet the list callbacks it triggers call
        // mPagerAdapter.onDestroy and setAdapter; they rely on the response arriving after
        // initViews has created the adapter.
        initDatas();
        initViews();
        initPlayerSDK();
        // Registers this activity for call-state changes; onDestroy unregisters it.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();

        Log.e("数据", "用户id：" + AppContext.getInstance().getAppPref().getUserInfo1().getUserId());
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // A single detector fed by every page's root touch listener; OnDoubleClick handles its
        // double and single taps.
        mGestureDetector = new GestureDetector(this, new OnDoubleClick());

        // Keeps two pages alive on each side of the current one, so up to five pages, each with
        // its own TXVodPlayer, exist at once.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, onPageScrolled position = " + position);
            }

            @Override
            public void onPageSelected(int position) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, onPageSelected position = " + position);
                // The page transformer uses this index to find the player of the newly settled
                // page.
                mCurrentPosition = position;
                TXLog.d(ForegroundCallbacks.TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // At this point mTXVodPlayer still refers to the page being left; it is rewound
                // and paused so that the video starts over if that page is revisited.
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }

                // Selecting the last loaded item requests the next page; e.g. with 10 items
                // loaded, selecting index 9 asks for page mPage + 1. An empty response adds
                // nothing, and mPage stays advanced.
                if (position == mTCLiveInfoList.size() - 1) {
                    // 滑到底了，再拉一页数据
                    mPage++;
                    if (mFromPageType == 0) {
                        getNearLive(false);
                    } else {
                        getUserHomeVideoList();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // 只处理完全停在屏幕上的当前页
                if (position != 0) {
                    return;
                }
                ViewGroup viewGroup = (ViewGroup) page;
                mIvCover = viewGroup.findViewById(R.id.player_iv_cover);
                iv_start = viewGroup.findViewById(R.id.iv_start);
                mTXCloudVideoView = viewGroup.findViewById(R.id.player_cloud_view);
                // The player is looked up by mCurrentPosition, not taken from the page passed in,
                // and the first match in playerInfoList is used.
                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playerInfo != null) {
                    playerInfo.vodPlayer.resume();// 继续播放当前视频
                    mTXVodPlayer = playerInfo.vodPlayer;
                }
            }
        });
        // List responses with mPage 1 replace this adapter with a new one.
        mPagerAdapter = new MyPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    private void initPlayerSDK() {
        // Selects the item at mInitTCLiveInfoPosition.
        mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Receives events from every page's player, so each branch that touches the shared cover or
     * icon first compares the sender with mTXVodPlayer or looks it up in the adapter.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == 2009) {
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Loops playback by resuming the current player, whichever page's player sent the end
            // event.
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                // isBegin is checked again when the play-begin event arrives. The cover and play
                // icon are only hidden immediately if this player is the current one.
                playerInfo.isBegin = true;
            }
            if (mTXVodPlayer == player) {
                mIvCover.setVisibility(View.GONE);
                iv_start.setVisibility(View.GONE);
                // Only the current page's first frame is reported as a successful play.
                LogReport.getInstance().reportVodPlaySucc(event);
            }

        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Players start with autoPlay off, so a prepared player waits until this resume; only
            // the current page's player is resumed, and neighbouring pages stay prepared but
            // still.
            if (mTXVodPlayer == player) {
                mTXVodPlayer.resume();
            }

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // Heights of 960 and above fill the screen. Smaller ones adjust to the resolution, the
            // mode every player starts with in instantiatePlayerInfo.
            if (mTXVodPlayer.getHeight() >= 960) {
                mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            } else {
                mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            }
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                iv_start.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle param) {

    }

    /**
     * Resumes the current player rather than restarting it; does nothing when there is no current
     * player.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * During a ringing or active call the current player is muted rather than paused; onIdle
     * unmutes it.
     */
    @Override
    public void onRinging() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    /**
     * Forwards the lifecycle only to the current page's view and player; the other adapter players
     * are not touched here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * Releases the current view, stops every adapter player and then the current one (also held in
     * the adapter list), and unregisters the call listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        mPagerAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    /**
     * clearLastFrame is passed straight to the SDK's stopPlay; without a current player nothing
     * happens.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * Builds a rotation animator over the given angles with an identity interpolator, which makes
     * it linear; the double-tap heart passes duration 0, giving an instant tilt.
     */
    public static ObjectAnimator rotation(View target, long duration, final long delay, final float... params) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "rotation", params);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        return anim;
    }

    /**
     * Animates any float property named by key, such as scaleX or scaleY, linearly from start to
     * end after delay milliseconds.
     */
    public static ObjectAnimator scale(View target, String key, float start, float end, long duration, long delay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, key, start, end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(delay);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * Linear horizontal move in pixels from start to end after delay milliseconds.
     */
    public static ObjectAnimator translationX(View target, float start, float end, long duration, long delay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "translationX", start, end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(delay);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * Linear vertical move in pixels; the heart uses a negative end value to rise.
     */
    public static ObjectAnimator translationY(View target, float start, float end, long duration, long delay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "translationY", start, end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(delay);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * Linear fade, where 0 is transparent and 1 is opaque.
     */
    public static ObjectAnimator alpha(View target, float start, float end, long duration, long delay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "alpha", start, end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(delay);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * Creates one page view and one TXVodPlayer for each instantiated position and keeps the
     * players in playerInfoList tagged with their position, so events and the transformer can map
     * between a player and its page.
     */
    class MyPagerAdapter extends PagerAdapter {

        /**
         * Can hold more than one entry for the same position; destroyPlayerInfo removes all of
         * them.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();


        /**
         * Each player gets its own config, capped at 5 cached items, and autoPlay off, so playback
         * waits for an explicit resume. The caller must pass a position that is valid in
         * mTCLiveInfoList.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer txVodPlayer = new TXVodPlayer(ShortVideoDetailsActivityV1.this);
            txVodPlayer.setRenderRotation(0);
            txVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            txVodPlayer.setVodListener(ShortVideoDetailsActivityV1.this);

            TXVodPlayConfig txVodPlayConfig = new TXVodPlayConfig();
            // getExternalFilesDir returns null when shared storage is unavailable, and then no
            // cache folder is set.
            File sdcardDir = ShortVideoDetailsActivityV1.this.getExternalFilesDir(null);
            if (sdcardDir != null) {
                String cachePath = sdcardDir.getAbsolutePath() + "/txcache";//设置缓存路径
                txVodPlayConfig.setCacheFolderPath(cachePath);
            }
            txVodPlayConfig.setMaxCacheItems(5);
            txVodPlayer.setConfig(txVodPlayConfig);
            txVodPlayer.setAutoPlay(false);
            playerInfo.playURL = mTCLiveInfoList.get(position).playUrl;
            playerInfo.vodPlayer = txVodPlayer;
            playerInfo.pos = position;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Stops and removes every entry with this position; it loops because findPlayerInfo
         * returns only the first match, and it ends once none remain.
         */
        protected void destroyPlayerInfo(int position) {
            PlayerInfo playerInfo = findPlayerInfo(position);
            while (playerInfo != null) {
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
                playerInfo = findPlayerInfo(position);
            }
        }

        /**
         * Linear scan that returns the first entry with this position, or null.
         */
        public PlayerInfo findPlayerInfo(int position) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by reference; returns null for a player no longer in the list, e.g. after its
         * page was destroyed.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer txVodPlayer) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == txVodPlayer) {
                    return playerInfo;
                }
            }
            return null;
        }


        /**
         * Stops every player and empties the list; the page views themselves are left in place.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }


        /**
         * Inflates a page, gives it its own player attached to its cloud view, binds the list data
         * and click handlers, and then starts the per-video detail request that fills the
         * counters. The returned view is the key object that isViewFromObject compares against.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            UserDynamicVideoBean.ListBean videoInfo = mTCLiveInfoList.get(position);
            View videoLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_recommend, null);
            // Sets the view id to the page position.
            videoLayout.setId(position);
            TextView tv_comment = videoLayout.findViewById(R.id.tv_comment);
            TextView tv_live_time = videoLayout.findViewById(R.id.tv_live_time);
            TextView tv_share = videoLayout.findViewById(R.id.tv_share);
            RelativeLayout rootLayout = videoLayout.findViewById(R.id.layout_root);
            TextView franchisee_tv = videoLayout.findViewById(R.id.franchisee_tv);
            ImageView player_iv_cover = videoLayout.findViewById(R.id.player_iv_cover);
            ImageView img_prise = videoLayout.findViewById(R.id.img_prise);
            CircleMusicViewAvatar avatar1 = videoLayout.findViewById(R.id.img_userHead);
            TextView tv_prise = videoLayout.findViewById(R.id.tv_prise);
            LinearLayout ll_prise = videoLayout.findViewById(R.id.ll_prise);
            TextView tv_userName = videoLayout.findViewById(R.id.tv_userName);
            TextView tv_userExplain = videoLayout.findViewById(R.id.tv_userExplain);
            ImageView iv_follows = videoLayout.findViewById(R.id.iv_follows);
            // Holders that the click lambdas below can read and update after this method returns;
            // the share handler may replace imgCover with the avatar.
            AtomicReference<String> imgCover = new AtomicReference<>("");
            AtomicReference<String> textContent = new AtomicReference<>("");
            AtomicReference<String> playUrl = new AtomicReference<>("");

            TXCloudVideoView playerView = videoLayout.findViewById(R.id.player_cloud_view);

            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playerView;
            playerInfo.vodPlayer.setPlayerView(playerView);
            // An empty URL leaves the player unstarted, so no first-frame or begin event arrives
            // and the cover stays visible.
            if (!TextUtils.isEmpty(playerInfo.playURL)) {
                playerInfo.vodPlayer.startPlay(playerInfo.playURL);
                playUrl.set(playerInfo.playURL);
            }


            if (!TextUtils.isEmpty(videoInfo.cover)) {
                ImageLoader.loadImage(ShortVideoDetailsActivityV1.this, player_iv_cover, videoInfo.cover);
                imgCover.set(videoInfo.cover);
            }

            // 头像
            if (!TextUtils.isEmpty(videoInfo.avatar)) {
                ImageLoader.loadImage(ShortVideoDetailsActivityV1.this, avatar1, videoInfo.avatar);
            }

            // 用户名
            if (!TextUtils.isEmpty(videoInfo.userName)) {
                // e.g. userName abc is shown as @abc, and a missing name shows just @.
                tv_userName.setText(String.format("@%s", videoInfo.userName));
            } else {
                tv_userName.setText("@");
            }

            // 内容
            if (!TextUtils.isEmpty(videoInfo.content)) {
                tv_userExplain.setText(videoInfo.content);
                textContent.set(videoInfo.content);
            } else {
                tv_userExplain.setText("");
            }

            // 直播预告
            if (videoInfo.liveTrailer) {
                tv_live_time.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(videoInfo.activeLiveTime)) {
                    // Html.fromHtml renders the font tag, so the live time appears in its own
                    // colour between the fixed words.
                    tv_live_time.setText(Html.fromHtml("直播预告 <font color= '#A1E4FB'>" + videoInfo.activeLiveTime + "</font> 开播"));
                } else {
                    tv_live_time.setText("直播预告 ");
                }
            } else {
                tv_live_time.setVisibility(View.GONE);
            }

            // Sharing is blocked with a toast for the two audit states checked below; otherwise a
            // share dialog is built from the page's text, thumbnail and biz id.
            tv_share.setOnClickListener(view -> {
                if (TextUtils.equals(videoInfo.auditState, "FH0019.01")) {
                    ToastUtils.show("内容正在审核中，暂不能操作");
                    return;
                } else if (TextUtils.equals(videoInfo.auditState, "FH0019.03")) {
                    ToastUtils.show("内容审核未通过，暂不能操作");
                    return;
                }
                // When the video belongs to the logged-in user and has an avatar, the avatar
                // becomes the share thumbnail, and the change stays in imgCover for later shares
                // from this page.
                if (TextUtils.equals(videoInfo.userId, AppContext.getInstance().getAppPref().getUserInfo1().getUserId())) {
                    if (!TextUtils.isEmpty(videoInfo.avatar)) {
                        imgCover.set(videoInfo.avatar);
                    }
                }
                // Empty strings rather than null are passed when the video has no biz id or type.
                String finalBizId = "";
                String finalDynamicType = "";
                if (!TextUtils.isEmpty(videoInfo.dynamicBizId)) {
                    finalBizId = videoInfo.dynamicBizId;
                }
                if (!TextUtils.isEmpty(videoInfo.dynamicType)) {
                    finalDynamicType = videoInfo.dynamicType;
                }
                new ShareBottomDialog.Builder(container.getContext())
                        .setTitle("精彩视频，尽在示例优选")
                        .setContent(textContent.get())
                        .setUrl(SystemApi.getShareUrl())
                        .setType(ShareBottomDialog.shareType.HTML.type)
                        .setDynamicBizId(finalBizId)
                        .setDynamicType(finalDynamicType)
                        .setThumbImageUrl(imgCover.get())
                        .setShareSuccessCallBack(() -> {
                            // The count is bumped locally only after a successful share and is not
                            // re-fetched. A count of 0 becomes 1.
                            if (videoInfo.shareCount > 0) {
                                videoInfo.shareCount += 1;
                                // Counts of 10000 and above are shown in w units via NumUtils.div
                                // to one decimal place, e.g. 25000 is divided to 2.5 before the w
                                // is added.
                                if (videoInfo.shareCount >= 10000) {
                                    tv_share.setText(NumUtils.div(videoInfo.shareCount + "", "10000", 1) + "w");
                                } else {
                                    tv_share.setText(String.valueOf(videoInfo.shareCount));
                                }
                            } else {
                                videoInfo.shareCount = 1;
                                tv_share.setText("1");
                            }

                        })
                        .show();
            });

            // Follow is blocked for the same two audit states; otherwise toFollow sends the
            // request and hides this button on success.
            iv_follows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(videoInfo.auditState, "FH0019.01")) {
                        ToastUtils.show("内容正在审核中，暂不能操作");
                        return;
                    } else if (TextUtils.equals(videoInfo.auditState, "FH0019.03")) {
                        ToastUtils.show("内容审核未通过，暂不能操作");
                        return;
                    }
                    toFollow(videoInfo, iv_follows);//关注

                }
            });

            // Records this page's root as the target for the double-tap heart, then feeds the
            // shared detector; returning true consumes every touch on the root so the detector
            // sees whole gestures.
            rootLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    mRoot_view = rootLayout;
                    mGestureDetector.onTouchEvent(event);
                    return true;
                }
            });

            tv_comment.setOnClickListener(view -> {
                if (TextUtils.equals(videoInfo.auditState, "FH0019.01")) {
                    ToastUtils.show("内容正在审核中，暂不能操作");
                    return;
                } else if (TextUtils.equals(videoInfo.auditState, "FH0019.03")) {
                    ToastUtils.show("内容审核未通过，暂不能操作");
                    return;
                }
                //评论
                int count = 0;
                // The current count is parsed from the label, so a label that is not a plain
                // integer, such as 评论 or a w value like 1.2w, passes 0 to the dialog.
                if (!TextUtils.isEmpty(tv_comment.getText().toString().trim())) {
                    try {
                        count = Integer.parseInt(tv_comment.getText().toString().trim());
                    } catch (Exception e) {
                        count = 0;
                    }
                }
                // The dialog reports the new count as text, which updates both the bean's
                // commentCount and the label.
                CommentListDialog dialog = new CommentListDialog(ShortVideoDetailsActivityV1.this, videoInfo.dynamicBizId, videoInfo.dynamicType, count, tv_comment, newCount -> {
                    if (!TextUtils.isEmpty(newCount)) {
                        videoInfo.commentCount = Integer.parseInt(newCount);
                        tv_comment.setText(newCount);
                    }
                });
                dialog.show();
            });


            // Opens the author's home page only when a user id is present, with the user type
            // defaulting to 1.
            avatar1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //用户信息
                    if (!TextUtils.isEmpty(videoInfo.userId)) {
                        String userType = "1";
                        if (!TextUtils.isEmpty(videoInfo.userType)) {
                            userType = videoInfo.userType;//用户类型
                        }
                        UserHomeActivityV1.showUserInfoActivity(ShortVideoDetailsActivityV1.this, videoInfo.userId, userType);//用户信息
                    }
                }
            });


            // Requests this video's details to fill the follow, praise, comment and share widgets
            // of this page.
            loadVideoDetail(videoInfo.dynamicBizId, iv_follows, tv_prise, img_prise, tv_comment, tv_share);

            container.addView(videoLayout);
            return videoLayout;
        }

        /**
         * Stops and drops the page's players before removing its view, so pages that leave the
         * offscreen range release their players.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            TXCLog.i(ForegroundCallbacks.TAG, "MyPagerAdapter destroyItem, position = " + position);
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        /**
         * The page view itself is the key returned by instantiateItem, so identity comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }


    /**
     * Sends the praise toggle. On success it posts a Bundle on EventBus under the tag
     * detail_prise_data, carrying the id and the new state; on error nothing is posted, and the
     * local change made by the caller stays.
     */
    final void getDynamicPraise(String dynamicId, String dynamicType, boolean praise) {
        new ShortVideoDetailsApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                Bundle bundle = new Bundle();
                bundle.putString("home_data_id", dynamicId);
                bundle.putBoolean("home_data_prise", praise);
                EventBus.getDefault().post(bundle, "detail_prise_data");
            }
        }).dynamicPraise(dynamicId, dynamicType);
    }


    /**
     * Returns silently unless both the biz id and the author id are present; the target user type
     * defaults to 1, and source is always 2.
     */
    private void toFollow(UserDynamicVideoBean.ListBean item, ImageView follow) {
        if (TextUtils.isEmpty(item.dynamicBizId) || TextUtils.isEmpty(item.userId)) {
            return;
        }

        AttentionUserDTO dto = new AttentionUserDTO();
        dto.setUserId(item.userId);
        dto.bizId = item.dynamicBizId;
        dto.source = "2";
        if (!TextUtils.isEmpty(item.userType)) {
            dto.toUserType = item.userType;//用户类型
        } else {
            dto.toUserType = "1";
        }

        // On a successful result the follow button is hidden; any other result shows the server
        // message in a long toast.
        IRequest.post(this, ApiConstant.getUrl("heat/follow/followUser"), new BaseDTO<AttentionUserDTO>(dto)).loading(true).execute(new AbstractResponse<RSBase<String>>() {
            @Override
            public void onSuccess(RSBase<String> baseBean) {
                if (baseBean.isSuccess()) {
                    follow.setVisibility(View.GONE);
                    ToastUtils.show("关注成功");
                } else {
                    ToastUtil.toastLongMessage(baseBean.getMsg());
                }
            }
        });
    }


    /**
     * Fetches one video's details and writes the counters and icons into the widgets of the page
     * that asked; counts are labelled the same way everywhere: 0 shows a word, 1 to 9999 the
     * number, and 10000 or more w units.
     */
    private void loadVideoDetail(String dynamicBizId, ImageView imgFollow, TextView tv_prise, ImageView img_prise, TextView tv_comment, TextView tv_share) {
        new ShortVideoDetailsApi(this, api -> {
            if (ApiHelper.filterError(api) && api.responseData != null) {
                ImageTextDetailBean bean = JSONUtils.getObject(api.responseData, ImageTextDetailBean.class);
                if (bean != null) {
                    if (bean.praiseCount > 0) {
                        if (bean.praiseCount >= 10000) {
                            tv_prise.setText(NumUtils.div(bean.praiseCount + "", "10000", 1) + "w");
                        } else {
                            tv_prise.setText(String.valueOf(bean.praiseCount));
                        }
                    } else {
                        tv_prise.setText("赞");
                    }

                    // Copies the fresh share count into every list entry with the same biz id, so
                    // the share success callback counts up from the server value.
                    for (UserDynamicVideoBean.ListBean item : mTCLiveInfoList) {
                        if (item != null && TextUtils.equals(item.dynamicBizId, dynamicBizId)) {
                            item.shareCount = bean.shareCount;
                        }
                    }
                    if (bean.shareCount > 0) {
                        if (bean.shareCount >= 10000) {
                            tv_share.setText(NumUtils.div(bean.shareCount + "", "10000", 1) + "w");
                        } else {
                            tv_share.setText(String.valueOf(bean.shareCount));
                        }
                    } else {
                        tv_share.setText("分享");
                    }


                    if (bean.praised) {
                        img_prise.setImageResource(R.drawable.icon_prise_select);
                    } else {
                        img_prise.setImageResource(R.drawable.icon_prise);
                    }

                    // The follow button shows only when attentionType is 0 or less and the author
                    // is not the logged-in user.
                    if (bean.attentionType <= 0 && !TextUtils.equals(bean.userId, AppContext.getInstance().getAppPref().getUserInfo1().getUserId())) {
                        imgFollow.setVisibility(View.VISIBLE);
                    } else {
                        imgFollow.setVisibility(View.GONE);
                    }

                    if (bean.commentCount > 0) {
                        if (bean.commentCount >= 10000) {
                            tv_comment.setText(NumUtils.div(bean.commentCount + "", "10000", 1) + "w");
                        } else {
                            tv_comment.setText(String.valueOf(bean.commentCount));
                        }
                    } else {
                        tv_comment.setText("评论");
                    }


                    // Toggles praise on the bean and label before the request is sent. e.g.
                    // praised with 1 drops to 0 and the label becomes 赞, unpraised with 0 becomes
                    // 1, and unpraised with 9999 becomes 10000 and is shown in w units. The
                    // listener keeps this bean for later taps.
                    img_prise.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.equals(bean.auditState, "FH0019.01")) {
                                ToastUtils.show("内容正在审核中，暂不能操作");
                                return;
                            } else if (TextUtils.equals(bean.auditState, "FH0019.03")) {
                                ToastUtils.show("内容审核未通过，暂不能操作");
                                return;
                            }
                            if (bean.praised) {
                                if ((bean.praiseCount - 1) > 0) {
                                    if ((bean.praiseCount - 1) >= 10000) {
                                        tv_prise.setText(NumUtils.div((bean.praiseCount - 1) + "", "10000", 1) + "w");
                                    } else {
                                        tv_prise.setText(String.valueOf(bean.praiseCount - 1));
                                    }
                                    bean.praiseCount--;
                                } else {
                                    tv_prise.setText("赞");
                                    bean.praiseCount = 0;
                                }
                                bean.praised = false;
                                img_prise.setImageResource(R.drawable.icon_prise);
                            } else {
                                if (bean.praiseCount > 0) {
                                    if ((bean.praiseCount + 1) >= 10000) {
                                        tv_prise.setText(NumUtils.div((bean.praiseCount + 1) + "", "10000", 1) + "w");
                                    } else {
                                        tv_prise.setText(String.valueOf(bean.praiseCount + 1));
                                    }
                                    bean.praiseCount++;
                                } else {
                                    tv_prise.setText("1");
                                    bean.praiseCount = 1;
                                }
                                bean.praised = true;
                                img_prise.setImageResource(R.drawable.icon_prise_select);
                            }

                            // Sends the new state after the local toggle, using the bean's
                            // dynamicId rather than the dynamicBizId used to load it.
                            getDynamicPraise(bean.dynamicId, bean.dynamicType, bean.praised);
                        }
                    });
                }
            }
        }).shortVideoDetail(dynamicBizId);
    }


    /**
     * firstLoad is passed through to the request unchanged; failed, null or empty responses change
     * nothing.
     */
    private void getNearLive(final boolean firstLoad) {
        new ShortVideoDetailsApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                UserDynamicVideoBean videoBean = JSONUtils.getObject(api.responseData, UserDynamicVideoBean.class);
                if (videoBean != null && videoBean.list != null && videoBean.list.size() > 0) {
                    // On the first page, this tears down the current player, all adapter players
                    // and the page views, then replaces the list and installs a new adapter so
                    // pages rebuild from index 0. Later pages are appended, and the existing
                    // adapter is notified.
                    if (mPage == 1) {
                        if (mTXVodPlayer != null) {
                            mTXVodPlayer.stopPlay(true);
                            mTXVodPlayer = null;
                            mCurrentPosition = 0;
                        }
                        mPagerAdapter.onDestroy();
                        mVerticalViewPager.removeAllViews();
                        mTCLiveInfoList.clear();
                        mTCLiveInfoList.addAll(videoBean.list);
                        mPagerAdapter = new MyPagerAdapter();
                        mVerticalViewPager.setAdapter(mPagerAdapter);
                    } else {
                        mTCLiveInfoList.addAll(videoBean.list);
                        mPagerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }).getVideoDetailList(mPage, mVideoId, firstLoad);
    }


    /**
     * Same load-and-rebuild flow as getNearLive, but it requests the list for mUserId.
     */
    private void getUserHomeVideoList() {
        new RecommendApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                UserDynamicVideoBean videoBean = JSONUtils.getObject(api.responseData, UserDynamicVideoBean.class);
                if (videoBean != null && videoBean.list != null && videoBean.list.size() > 0) {
                    if (mPage == 1) {
                        if (mTXVodPlayer != null) {
                            mTXVodPlayer.stopPlay(true);
                            mTXVodPlayer = null;
                            mCurrentPosition = 0;
                        }
                        mPagerAdapter.onDestroy();
                        mVerticalViewPager.removeAllViews();
                        mTCLiveInfoList.clear();

                        // Moves the entry whose dynamicBizId matches mVideoId to index 0 so the
                        // opened video shows first, e.g. [A, B, C] with C matching becomes [C, A,
                        // B]. Only the first match moves, and with no match the order is kept.
                        if (mFromPageType != 0) {
                            for (int j = 0; j < videoBean.list.size(); j++) {
                                if (videoBean.list.get(j) != null && TextUtils.equals(mVideoId, videoBean.list.get(j).dynamicBizId)) {
                                    UserDynamicVideoBean.ListBean bean = videoBean.list.get(j);
                                    videoBean.list.remove(j);//先删除
                                    if (bean != null) {
                                        videoBean.list.add(0, bean);//然后添加到第一条
                                    }

                                    break;

                                }
                            }


                        }

                        mTCLiveInfoList.addAll(videoBean.list);
                        mPagerAdapter = new MyPagerAdapter();
                        mVerticalViewPager.setAdapter(mPagerAdapter);
                    } else {
                        mTCLiveInfoList.addAll(videoBean.list);
                        mPagerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }).getUserHomeVideoList(mPage, mUserId);
    }

    /**
     * Forwards activity results to UMShareAPI so the share flow receives them.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        UMShareAPI.get(this).onActivityResult(i, i1, intent);
    }

    /**
     * Acts on mRoot_view, iv_start and mTXVodPlayer, which the touch listener and the page
     * transformer must have set before the first tap.
     */
    public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The 300 by 300 heart is placed so that its horizontal centre and bottom edge sit at
            // the tap; e.g. a tap at (500, 800) gives left 350 and top 500.
            final ImageView like = new ImageView(ShortVideoDetailsActivityV1.this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
            params.leftMargin = (int) e.getX() - 150;
            params.topMargin = (int) e.getY() - 300;

            like.setImageDrawable(getResources().getDrawable(R.mipmap.ico_like_big));
            like.setLayoutParams(params);
            like.bringToFront();
            mRoot_view.addView(like);

            // All animators start together with their own delays. Within 100 ms the heart shrinks
            // from 2x to 0.9x and fades in, and it snaps to a random tilt; it grows to 1x between
            // 150 and 200 ms. From 400 ms it rises 600 px over 800 ms, fades out by 700 ms and
            // grows to 3x by 1100 ms.
            AnimatorSet set = new AnimatorSet();
            set.play(scale(like, "scaleX", 2f, 0.9f, 100, 0))
                    .with(scale(like, "scaleY", 2f, 0.9f, 100, 0))
                    .with(rotation(like, 0, 0, num[new Random().nextInt(4)]))
                    .with(alpha(like, 0, 1f, 100, 0))
                    .with(scale(like, "scaleX", 0.9f, 1f, 50, 150))
                    .with(scale(like, "scaleY", 0.9f, 1f, 50, 150))
                    .with(translationY(like, 0, -600, 800, 400))
                    .with(alpha(like, 1f, 0f, 300, 400))
                    .with(scale(like, "scaleX", 1f, 3f, 700, 400))
                    .with(scale(like, "scaleY", 1f, 3f, 700, 400));
            set.start();
            // Removes the heart from the page root once the whole set ends.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mRoot_view.removeView(like);
                }
            });

            return false;
        }


        /**
         * Toggles the current player: a visible play icon means paused, so a tap hides the icon
         * and resumes; otherwise it shows the icon and pauses.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (iv_start.getVisibility() == View.VISIBLE) {
                iv_start.setVisibility(View.GONE);
                mTXVodPlayer.resume();
            } else {
                iv_start.setVisibility(View.VISIBLE);
                mTXVodPlayer.pause();
            }
            return false;
        }

        /**
         * Returns false, so this listener does not handle flings.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

    }
}
