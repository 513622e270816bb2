/*
 * Shows a vertically paged feed of short videos, giving each page its own Tencent VOD player and
 * overlaying counts, follow, like, comment, share and shop actions. The intent extras choose one
 * of two list sources, and paged responses either rebuild the adapter or append to the shared
 * list. MyPagerAdapter creates and prepares a player per page, and the page transformer makes the
 * settled page's player current by resuming it and storing it, with that page's views, in activity
 * fields. Player events, phone-state callbacks, taps and lifecycle methods act only on that
 * current player.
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
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.garvetra.app_user.util.NetChangeHintHelper;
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
import com.wb.base.util.AnalysisUtil;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.callback.ForegroundCallbacks;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.drawable.RoundRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

public class ShortVideoDetailsActivity extends AppCompatActivity implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {

    /**
     * Index of the selected page, set in onPageSelected and reset to 0 when page 1 is reloaded;
     * the page transformer uses it to find the player to resume.
     */
    private int mCurrentPosition;
    /**
     * Replaced by a new instance whenever page 1 of a list arrives, so callers must read this
     * field each time rather than keep a reference.
     */
    private MyPagerAdapter mPagerAdapter;
    /**
     * Video view of the settled page, stored by the page transformer and forwarded to by the
     * lifecycle methods.
     */
    private TXCloudVideoView mTXCloudVideoView;     // 视频播放View
    /**
     * Player of the settled page; it stays null until the transformer runs for a page that has a
     * player. Player events from any other player are ignored for cover and render changes.
     */
    private TXVodPlayer mTXVodPlayer;               // 点播对象
    private ImageView mIvCover;             // 封面
    /**
     * Page shown first by initPlayerSDK; nothing changes it, so the pager starts at index 0.
     */
    private int mInitTCLiveInfoPosition = 0;
    /**
     * Backing list for the pager: getCount reads its size, and instantiateItem and
     * instantiatePlayerInfo index into it by position. Only the list callbacks add or remove
     * items, and loadVideoDetail updates share counts in place.
     */
    private List<UserDynamicVideoBean.ListBean> mTCLiveInfoList = new ArrayList<>();
    /**
     * Page number for the next list request. It is increased when the last item is selected and
     * restored if that page fails or is empty, and a value of 1 makes the callbacks rebuild the
     * adapter from scratch.
     */
    private int mPage = 1;
    /**
     * Set before a next-page request and cleared first thing in both list callbacks, so reaching
     * the last page again while a request is in flight sends no second request.
     */
    private boolean mIsLoadingPage;
    /**
     * Sent as the reference video to the nearby list request and, for the user-video list, used to
     * move the matching item to the front.
     */
    private String mVideoId = "";
    private String mUserId = "";
    private ImageView iv_start;
    private boolean mIsScrollable = true;
    /**
     * 0 (also the default when the extra is missing) selects the nearby list in getNearLive; any
     * other value selects the author's list in getUserHomeVideoList.
     */
    private int mFromPageType;
    private GestureDetector mGestureDetector;
    /**
     * Root layout of the page last touched, recorded by its touch listener so the double-tap
     * animation is added to that page.
     */
    private RelativeLayout mRoot_view;

    @BindView(R.id.vertical_view_pager)
    ViewPagerEx mVerticalViewPager;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * When non-empty, initDatas requests the comment detail for this id once at start.
     */
    private String mCommentIdOrReplyId = "";

    /**
     * Opens the details screen with scrolling control and an optional comment or reply id. No
     * fromPageType extra is set, so mFromPageType stays 0 and the nearby list is loaded.
     */
    public static void showShortVideoDetailsActivity(Context context, String videoId, String userId, boolean isScrollable, String commentIdOrReplyId) {
        Intent intent = new Intent(context, ShortVideoDetailsActivity.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("user_id", userId);
        intent.putExtra("isScrollable", isScrollable);
        intent.putExtra("commentIdOrReplyId", commentIdOrReplyId);
        context.startActivity(intent);
    }

    /**
     * Opens the details screen with a source type; a non-zero type loads the given user's videos,
     * and scrolling keeps its default of enabled.
     */
    public static void showShortVideoDetailsActivity(Context context, String videoId, String userId, int fromPageType) {
        Intent intent = new Intent(context, ShortVideoDetailsActivity.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("user_id", userId);
        intent.putExtra("fromPageType", fromPageType);
        context.startActivity(intent);
    }

    /**
     * Reads each extra only when present, so missing ones keep the field defaults (empty ids,
     * scrolling on, type 0). It then starts the first list request with mPage still 1, which makes
     * the callback rebuild the adapter.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent != null) {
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
            if (intent.hasExtra("commentIdOrReplyId")) {
                mCommentIdOrReplyId = intent.getStringExtra("commentIdOrReplyId");
            }
        }
        if (!TextUtils.isEmpty(mCommentIdOrReplyId)){
            commentDetail(mCommentIdOrReplyId);
        }
        // Applies the scroll flag before any page exists, so a false value keeps the pager on the
        // first video.
        mVerticalViewPager.isEnable(mIsScrollable);
        // The first nearby request passes true for showLoad; user-video requests have no such
        // flag.
        if (mFromPageType == 0) {
            getNearLive(true);
        } else {
            getUserHomeVideoList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before initDatas, because that method calls the bound pager;
        // initViews then installs the listeners and the empty first adapter.
        setContentView(R.layout.activity_short_video_details);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(R.id.ll_top_view).navigationBarColor(R.color.base_common_bg).statusBarDarkFont(true, 0.2f).init();
        initDatas();
        initViews();
        initPlayerSDK();
        // Registers this activity for phone-state callbacks, which mute and unmute the current
        // player; onDestroy unregisters it.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        Log.e("数据", "用户id：" + AppContext.getInstance().getAppPref().getUserInfo1().getUserId());
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        NetChangeHintHelper.Companion.getInstance().showNetTypeHint();
    }

    /**
     * Angles in degrees; the double-tap animation picks one at random to tilt the heart image.
     */
    float num[] = new float[]{-30, -20, 0, 20, 30};

    /**
     * Installs the double-tap detector, the page listener that pauses the old player and requests
     * more pages, and the transformer that starts the settled page's player.
     */
    private void initViews() {
        mGestureDetector = new GestureDetector(this, new OnDoubleClick());
        // Keeps two pages on each side alive, each with its own prepared player, so neighbouring
        // videos are already loaded when the user swipes.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, onPageScrolled position = " + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, onPageSelected position = " + i);
                // The new index is stored before the transformer runs, because the transformer
                // looks up the player by this value.
                mCurrentPosition = i;
                TXLog.d(ForegroundCallbacks.TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // The still-current player belongs to the page being left; seeking to 0 before
                // pausing makes that video restart from the beginning if the user swipes back.
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // 滑到最后一条时加载下一页
                if (i == mTCLiveInfoList.size() - 1 && !mIsLoadingPage) {
                    // Example: with 10 items, selecting index 9 raises mPage from 1 to 2 and
                    // requests page 2; the callback appends the items, or restores mPage to 1 if
                    // nothing arrived.
                    mIsLoadingPage = true;
                    mPage++;
                    if (mFromPageType == 0) {
                        getNearLive(false);
                    } else {
                        getUserHomeVideoList();
                    }
                }
            }
        });
        // The transformer is the only place that sets the current player and views, which is why
        // the cover, the start icon and the single-tap handler refer to the settled page.
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // ViewPager calls this for every visible page during a scroll; only a page exactly
                // at position 0, the settled one, is handled, so intermediate frames do not switch
                // players.
                if (position != 0) {
                    return;
                }
                ViewGroup group = (ViewGroup) page;
                mIvCover = group.findViewById(R.id.player_iv_cover);
                iv_start = group.findViewById(R.id.iv_start);
                mTXCloudVideoView = group.findViewById(R.id.player_cloud_view);
                // A player may be missing (null) if the page was already destroyed; then
                // mTXVodPlayer keeps its old value.
                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playerInfo != null) {
                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;
                }
                //埋点
                AnalysisUtil.INSTANCE.reportData("send_video_discuss");
            }
        });
        // Created with whatever mTCLiveInfoList holds at this point; if the list callback later
        // rebuilds the adapter, this instance is discarded.
        mPagerAdapter = new MyPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    private void initPlayerSDK() {
        // Selecting the initial index before data arrives has no visible effect on an empty
        // adapter; the first page of a rebuilt adapter is index 0.
        mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == 2009) {
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // 播放结束后重新播放
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // isBegin is recorded per player, so a later play-begin event can hide the cover for
            // any player that already reached this stage.
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                playerInfo.isBegin = true;
            }
            // The cover and start icon fields belong to the settled page, so they are hidden only
            // when the event comes from that page's player.
            if (mTXVodPlayer == player) {
                mIvCover.setVisibility(View.GONE);
                iv_start.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Prepared players that are not current stay paused, because auto-play is off; only
            // the current one is resumed here.
            if (mTXVodPlayer == player) {
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN && mTXVodPlayer == player) {
            // 高视频铺满显示，其余按比例适应
            if (mTXVodPlayer.getHeight() >= 960) {
                // Example: a video reported 1280 high fills the screen and may be cropped, while a
                // 720-high one keeps its aspect ratio.
                mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            } else {
                mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            }
            // Hides the cover only if the first I-frame event for this player has already set
            // isBegin.
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                iv_start.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Resuming after the play-end event keeps the visible video looping.
     */
    private void restartPlay() {
        // The player is resumed without a seek.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    @Override
    public void onRinging() {
        // Ringing and off-hook both mute; onIdle unmutes. Playback continues while muted.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Both the view and the current player are forwarded to; either may be null before the
        // first page settles.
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
        // Only the current player is paused; neighbouring players are already paused after
        // preparing, because auto-play is off.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter stops and drops every page player, including the current one, before
        // stopPlay runs on the current field; clearing the fields afterwards stops later callbacks
        // from reaching them.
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

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * The inline interpolator returns its input, so rotation is linear; the double-tap animation
     * passes a duration of 0, which applies the angle at once.
     */
    public static ObjectAnimator rotation(View view, long time, long delayTime, float... values) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "rotation", values);
        translation.setDuration(time);
        translation.setStartDelay(delayTime);
        translation.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        return translation;
    }

    /**
     * 缩放动画
     */
    public static ObjectAnimator scale(View view, String name, float start, float end, long time, long delayTime) {
        // Animates any float property, given by name, from start to end linearly after the delay.
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, name, start, end);
        translation.setInterpolator(new LinearInterpolator());
        translation.setStartDelay(delayTime);
        translation.setDuration(time);
        return translation;
    }

    /**
     * translationX动画
     */
    public static ObjectAnimator translationX(View view, float start, float end, long time, long delayTime) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", start, end);
        translation.setInterpolator(new LinearInterpolator());
        translation.setStartDelay(delayTime);
        translation.setDuration(time);
        return translation;
    }

    /**
     * translationY动画
     */
    public static ObjectAnimator translationY(View view, float start, float end, long time, long delayTime) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationY", start, end);
        translation.setInterpolator(new LinearInterpolator());
        translation.setStartDelay(delayTime);
        translation.setDuration(time);
        return translation;
    }

    /**
     * alpha动画
     */
    public static ObjectAnimator alpha(View view, float start, float end, long time, long delayTime) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "alpha", start, end);
        translation.setInterpolator(new LinearInterpolator());
        translation.setStartDelay(delayTime);
        translation.setDuration(time);
        return translation;
    }

    /**
     * 视频点赞接口调用
     */
    final void getDynamicPraise(String dynamicBizId, String dynamicType, boolean prise) {
        // On success, posts a Bundle with the id and the new like state under the tag
        // detail_prise_data, so EventBus subscribers can update their own copies. Nothing is
        // posted on failure.
        ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                Bundle bundle = new Bundle();
                bundle.putString("home_data_id", dynamicBizId);
                bundle.putBoolean("home_data_prise", prise);
                EventBus.getDefault().post(bundle, "detail_prise_data");
            }
        });
        nearbyApi.dynamicPraise(dynamicBizId, dynamicType);
    }

    /**
     * 关注视频作者
     *
     * @param videoInfo
     * @param iv_follows
     */
    private void toFollow(UserDynamicVideoBean.ListBean videoInfo, ImageView iv_follows) {
        // Both ids are required for the request; if either is empty, the tap does nothing.
        if (TextUtils.isEmpty(videoInfo.dynamicBizId) || TextUtils.isEmpty(videoInfo.userId))
            return;
        AttentionUserDTO dto = new AttentionUserDTO();
        dto.setUserId(videoInfo.userId);
        dto.bizId = videoInfo.dynamicBizId;
        dto.source = "2";
        // An empty userType falls back to "1", the same default used when opening the author's
        // home page.
        if (!TextUtils.isEmpty(videoInfo.userType))
            dto.toUserType = videoInfo.userType;
        else
            dto.toUserType = "1";
        // On success, only the follow icon is hidden; the video list items are not updated, so a
        // recreated page shows the icon again until its detail reloads.
        PostRequest request = IRequest.post(this, ApiConstant.getUrl("heat/follow/followUser"), new BaseDTO(dto));
        request.loading(true).execute(new AbstractResponse<RSBase<String>>() {
            @Override
            public void onSuccess(RSBase<String> result) {
                if (result.isSuccess()) {
                    iv_follows.setVisibility(View.GONE);
                    ToastUtils.show("关注成功");
                } else {
                    ToastUtil.toastLongMessage(result.getMsg());
                }
            }
        });

    }

    /**
     * Fetches one video's detail and fills the counters and buttons of the page views passed in.
     * Each call is bound to its own page's views, so responses that come back out of order still
     * update the right page.
     */
    private void loadVideoDetail(String id, ImageView iv_follows, TextView tv_prise, ImageView img_prise, TextView tv_comment,
                                 TextView tvShare, RelativeLayout rlShopInfo, TextView shopName, TextView shopAddress) {
        ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    ImageTextDetailBean bean = JSONUtils.getObject(baseRestApi.responseData, ImageTextDetailBean.class);
                    if (bean != null) {
                        // The shop row is shown only when storeInfo is present; the click handler
                        // checks again for a non-empty id before opening the shop.
                        boolean showShopInfo = EmptyUtil.isNotEmpty(bean.storeInfo);
                        rlShopInfo.setVisibility(showShopInfo ? View.VISIBLE : View.GONE);
                        rlShopInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.storeInfo != null && !TextUtils.isEmpty(bean.storeInfo.getId())) {
                                    startActivity(ShoppingDetailActivity.getIntent(ShortVideoDetailsActivity.this, bean.storeInfo.getId()));
                                }
                            }
                        });
                        if (showShopInfo) {
                            shopName.setText(bean.storeInfo.getStoreName());
                            shopAddress.setText(bean.storeInfo.getDetailAddress());
                        }
                        // Counts of 10000 or more are divided by 10000 through NumUtils.div with
                        // one decimal place and shown with a "w" suffix; zero shows a text label
                        // instead of a number.
                        if (bean.praiseCount > 0) {
                            if (bean.praiseCount >= 10000) {
                                tv_prise.setText(NumUtils.div("" + bean.praiseCount, "10000", 1) + "w");
                            } else {
                                tv_prise.setText(String.valueOf(bean.praiseCount));
                            }
                        } else {
                            tv_prise.setText("赞");
                        }
                        // Copies the server share count into every list item with this id, so the
                        // share success callback in instantiateItem counts up from the fresh
                        // value.
                        for (UserDynamicVideoBean.ListBean item : mTCLiveInfoList) {
                            if (item != null && TextUtils.equals(item.dynamicBizId, id)) {
                                item.shareCount = bean.shareCount;
                            }
                        }
                        if (bean.shareCount > 0) {
                            if (bean.shareCount >= 10000) {
                                tvShare.setText(NumUtils.div("" + bean.shareCount, "10000", 1) + "w");
                            } else {
                                tvShare.setText(String.valueOf(bean.shareCount));
                            }
                        } else {
                            tvShare.setText("分享");
                        }
                        if (bean.praised) {
                            img_prise.setImageResource(R.drawable.icon_prise_select);
                        } else {
                            img_prise.setImageResource(R.drawable.icon_prise);
                        }
                        // The follow icon shows only when attentionType is 0 or less and the
                        // author is not the logged-in user; it is hidden otherwise.
                        if (bean.attentionType <= 0 && !TextUtils.equals(bean.userId, AppContext.getInstance().getAppPref().getUserInfo1().getUserId())) {
                            iv_follows.setVisibility(View.VISIBLE);
                        } else {
                            iv_follows.setVisibility(View.GONE);
                        }
                        // Uses the same count format as likes, which is why tv_comment may hold a
                        // label or "w" text that the comment tap cannot parse.
                        if (bean.commentCount > 0) {
                            if (bean.commentCount >= 10000) {
                                tv_comment.setText(NumUtils.div("" + bean.commentCount, "10000", 1) + "w");
                            } else {
                                tv_comment.setText(String.valueOf(bean.commentCount));
                            }
                        } else {
                            tv_comment.setText("评论");
                        }
                        // Logged-out users are sent to the intro screen; for the two blocked audit
                        // states, a toast is shown and the count is left as it is.
                        img_prise.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppContext.getInstance().isLogin()) {
                                    if (TextUtils.equals(bean.auditState, "FH0019.01")) {
                                        ToastUtils.show("内容正在审核中，暂不能操作");
                                        return;
                                    }
                                    if (TextUtils.equals(bean.auditState, "FH0019.03")) {
                                        ToastUtils.show("内容审核未通过，暂不能操作");
                                        return;
                                    }
                                    //埋点
                                    AnalysisUtil.INSTANCE.reportData("video_thumbs_up");
                                    if (bean.praised) {
                                        //已点过--》
                                        if (bean.praiseCount - 1 > 0) {
                                            // Example: 10001 likes when already liked gives 10000,
                                            // so the text is formatted with "w"; 1 like when
                                            // already liked gives 0 and shows the label.
                                            if (bean.praiseCount - 1 >= 10000) {
                                                tv_prise.setText(NumUtils.div("" + (bean.praiseCount - 1), "10000", 1) + "w");
                                            } else {
                                                tv_prise.setText(String.valueOf(bean.praiseCount - 1));
                                            }
                                            bean.praiseCount = bean.praiseCount - 1;
                                        } else {
                                            tv_prise.setText("赞");
                                            bean.praiseCount = 0;
                                        }
                                        bean.praised = false;
                                        img_prise.setImageResource(R.drawable.icon_prise);
                                    } else {
                                        //没点过-->
                                        if (bean.praiseCount > 0) {
                                            if (bean.praiseCount + 1 >= 10000) {
                                                tv_prise.setText(NumUtils.div("" + (bean.praiseCount + 1), "10000", 1) + "w");
                                            } else {
                                                tv_prise.setText(String.valueOf(bean.praiseCount + 1));
                                            }
                                            bean.praiseCount = bean.praiseCount + 1;
                                        } else {
                                            tv_prise.setText("1");
                                            bean.praiseCount = 1;
                                        }
                                        bean.praised = true;
                                        img_prise.setImageResource(R.drawable.icon_prise_select);
                                    }
                                    // The count and icon change before the request, and a failed
                                    // request does not undo them. bean.dynamicId is sent as the
                                    // id; this listener is not attached when the detail request
                                    // fails.
                                    getDynamicPraise(bean.dynamicId, bean.dynamicType, bean.praised);
                                } else {
                                    VideoIntroActivity.Companion.start(ShortVideoDetailsActivity.this);
                                }
                            }
                        });

                    }
                }
            }
        });
        nearbyApi.shortVideoDetail(id);
    }

    private void getNearLive(boolean showLoad) {
        // Callback for the nearby list; it runs for every response, including failures.
        ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(this, baseRestApi -> {
            // Cleared before any check, so a failed request still lets the next last-page
            // selection try again.
            mIsLoadingPage = false;
            if (ApiHelper.filterError(baseRestApi)) {
                UserDynamicVideoBean videoBean = JSONUtils.getObject(baseRestApi.responseData, UserDynamicVideoBean.class);
                if (videoBean != null) {
                    if (videoBean.list != null && videoBean.list.size() > 0) {
                        // Page 1 replaces everything: the current player is stopped, all page
                        // players are released, old page views are removed, and a fresh adapter is
                        // bound to the new list.
                        if (mPage == 1) {
                            if (mTXVodPlayer != null) {
                                mTXVodPlayer.stopPlay(true);
                                mTXVodPlayer = null;
                                mCurrentPosition = 0;
                            }
                            // Must run before the views go, because the players are kept in the
                            // adapter that is about to be dropped.
                            mPagerAdapter.onDestroy();
                            mVerticalViewPager.removeAllViews();
                            mTCLiveInfoList.clear();
                            mTCLiveInfoList.addAll(videoBean.list);
                            mPagerAdapter = new MyPagerAdapter();
                            mVerticalViewPager.setAdapter(mPagerAdapter);
                        } else {
                            // Later pages only append; the early return skips the mPage rollback
                            // below.
                            mTCLiveInfoList.addAll(videoBean.list);
                            mPagerAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
            // Reached on errors, null data or an empty list. A page above 1 is rolled back so the
            // same number is requested next time, while page 1 stays 1.
            if (mPage > 1) {
                mPage--;
            }
        });
        nearbyApi.getVideoDetailList(mPage, mVideoId, showLoad);
    }

    /**
     * 获取用户所有短视频接口
     */
    private void getUserHomeVideoList() {
        // Same paging and rebuild rules as getNearLive, but it loads the videos of mUserId and
        // moves the tapped video to the front on page 1.
        RecommendApi nearbyApi = new RecommendApi(this, baseRestApi -> {
            mIsLoadingPage = false;
            if (ApiHelper.filterError(baseRestApi)) {
                UserDynamicVideoBean videoBean = JSONUtils.getObject(baseRestApi.responseData, UserDynamicVideoBean.class);
                if (videoBean != null) {
                    if (videoBean.list != null && videoBean.list.size() > 0) {
                        if (mPage == 1) {
                            if (mTXVodPlayer != null) {
                                mTXVodPlayer.stopPlay(true);
                                mTXVodPlayer = null;
                                mCurrentPosition = 0;
                            }
                            mPagerAdapter.onDestroy();
                            mVerticalViewPager.removeAllViews();
                            mTCLiveInfoList.clear();
                            // Example: if the list is A, B, C and mVideoId matches B, the list
                            // becomes B, A, C, so the pager opens on the tapped video at index 0.
                            if (mFromPageType != 0) {
                                //移动点击的动态到第一个位置
                                for (int i = 0; i < videoBean.list.size(); i++) {
                                    if (videoBean.list.get(i) != null) {
                                        if (TextUtils.equals(mVideoId, videoBean.list.get(i).dynamicBizId)) {
                                            //移到第一個位置
                                            UserDynamicVideoBean.ListBean temp = videoBean.list.get(i);
                                            // The loop breaks right after the move, so removing an
                                            // item during the index loop is safe; only the first
                                            // match is moved.
                                            videoBean.list.remove(i);
                                            if (temp != null) {
                                                videoBean.list.add(0, temp);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            mTCLiveInfoList.addAll(videoBean.list);
                            mPagerAdapter = new MyPagerAdapter();
                            mVerticalViewPager.setAdapter(mPagerAdapter);
                        } else {
                            mTCLiveInfoList.addAll(videoBean.list);
                            mPagerAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
            if (mPage > 1) {
                mPage--;
            }
        });
        nearbyApi.getUserHomeVideoList(mPage, mUserId);
    }

    /**
     * Forwards results to UMShareAPI so that share flows started from this screen receive their
     * outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void commentDetail(String commentId){
        // Requests the comment or reply given at launch; the response is only used to show its msg
        // field as a toast.
        ShortVideoDetailsApi replyApi = new ShortVideoDetailsApi(this, baseRestApi -> {
            // 请求出错时提示返回的msg
            if (ApiHelper.filterError(baseRestApi) || baseRestApi == null) {
                return;
            }
            try {
                if (baseRestApi.responseData != null && baseRestApi.responseData.has("msg") && !TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))){
                    com.blankj.utilcode.util.ToastUtils.showShort(baseRestApi.responseData.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        replyApi.commentDetail(commentId);
    }
    
    /**
     * Each page pairs an inflated view with its own PlayerInfo, matched by position; players live
     * only in playerInfoList, and destroyItem or onDestroy release them.
     */
    class MyPagerAdapter extends PagerAdapter {

        /**
         * May hold more than one entry for a position; lookups return the first match and
         * destroyPlayerInfo removes all of them.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Builds a paused player for the item at this position and records it in playerInfoList.
         * The position must be valid in mTCLiveInfoList, so the list must not shrink while pages
         * exist.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(ShortVideoDetailsActivity.this);
            vodPlayer.setRenderRotation(0);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            vodPlayer.setVodListener(ShortVideoDetailsActivity.this);

            // 设置点播的cache策略以及缓存个数
            TXVodPlayConfig config = new TXVodPlayConfig();
            // The cache goes under the app's external files folder only when that folder is
            // available; otherwise no cache folder is set.
            File sdcardDir = getExternalFilesDir(null);
            if (sdcardDir != null) {
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
            }
            // Limits the player cache to 5 items.
            config.setMaxCacheItems(5);
            vodPlayer.setConfig(config);
            // With auto play off, startPlay in instantiateItem only prepares the video. Playback
            // begins when the page transformer or a prepared event calls resume.
            vodPlayer.setAutoPlay(false);

            // playUrl may be empty; instantiateItem then skips startPlay, and the page shows only
            // its cover.
            UserDynamicVideoBean.ListBean tcLiveInfo = mTCLiveInfoList.get(position);
            playerInfo.playURL = tcLiveInfo.playUrl;
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = position;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no entry with this position is left, stopping and removing one per pass, so
         * duplicate entries for a position are all released.
         */
        protected void destroyPlayerInfo(int position) {
            while (true) {
                PlayerInfo playerInfo = findPlayerInfo(position);
                if (playerInfo == null) {
                    return;
                }
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            }
        }

        /**
         * Linear search that returns the first player whose recorded position matches, or null.
         */
        public PlayerInfo findPlayerInfo(int position) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Identity match on the player object, used by player events to find the page that sent
         * them.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Stops every page player with clearLastFrame true and empties the list; the page views
         * themselves are not removed here.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }


        @Override
        public int getCount() {
            // Read directly from the shared list, so appends show after notifyDataSetChanged and
            // the rebuild path needs a new adapter.
            return mTCLiveInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            UserDynamicVideoBean.ListBean videoInfo = mTCLiveInfoList.get(position);
            View viewOne = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_recommend, null);
            // The view id is set to the position; the pager's own key is the view returned.
            viewOne.setId(position);
            TextView tv_comment = viewOne.findViewById(R.id.tv_comment);
            TextView tvLiveTime = viewOne.findViewById(R.id.tv_live_time);
            TextView tv_share = viewOne.findViewById(R.id.tv_share);
            RelativeLayout layout_root = viewOne.findViewById(R.id.layout_root);
            TextView view = viewOne.findViewById(R.id.franchisee_tv);
            ImageView player_iv_cover = viewOne.findViewById(R.id.player_iv_cover);
            ImageView img_prise = viewOne.findViewById(R.id.img_prise);
            CircleMusicViewAvatar img_userHead = viewOne.findViewById(R.id.img_userHead);
            TextView tv_prise = viewOne.findViewById(R.id.tv_prise);
            LinearLayout layout = viewOne.findViewById(R.id.ll_prise);
            TextView tv_userName = viewOne.findViewById(R.id.tv_userName);
            TextView tv_userExplain = viewOne.findViewById(R.id.tv_userExplain);
            ImageView iv_follows = viewOne.findViewById(R.id.iv_follows);
            TextView shopName = viewOne.findViewById(R.id.tv_shop_name);
            TextView shopAddress = viewOne.findViewById(R.id.tv_shop_address);
            RoundRelativeLayout rlShopInfo = viewOne.findViewById(R.id.rl_shop_info);

            // Mutable holders that the share listener, a lambda, can read and change even though
            // the variables are effectively final; they start empty.
            AtomicReference<String> cover = new AtomicReference<>("");
            AtomicReference<String> desc = new AtomicReference<>("");
            AtomicReference<String> url = new AtomicReference<>("");
            TXCloudVideoView playView = viewOne.findViewById(R.id.player_cloud_view);
            // The player must be bound to this page's video view before startPlay, so the first
            // frame renders in the right place.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playView;
            playerInfo.vodPlayer.setPlayerView(playView);

            // With auto-play off, this call only prepares the stream; playback begins when the
            // transformer or the prepared event resumes the current player.
            if (!TextUtils.isEmpty(playerInfo.playURL)) {
                playerInfo.vodPlayer.startPlay(playerInfo.playURL); // 播放
                url.set(playerInfo.playURL);
            }
            if (!TextUtils.isEmpty(videoInfo.cover)) {
                ImageLoader.loadImage(ShortVideoDetailsActivity.this, player_iv_cover, videoInfo.cover);
                cover.set(videoInfo.cover);
            }
            if (!TextUtils.isEmpty(videoInfo.avatar)) {
                ImageLoader.loadImage(ShortVideoDetailsActivity.this, img_userHead, videoInfo.avatar);
            }
            if (!TextUtils.isEmpty(videoInfo.userName)) {
                tv_userName.setText(String.format("@%s", videoInfo.userName));
            } else {
                tv_userName.setText("@");
            }
            if (!TextUtils.isEmpty(videoInfo.content)) {
                tv_userExplain.setText(videoInfo.content);
                desc.set(videoInfo.content);
            } else {
                tv_userExplain.setText("");
            }
            // The time label is set but stays hidden in both branches.
            if (videoInfo.liveTrailer) {
                tvLiveTime.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(videoInfo.activeLiveTime)) {
                    tvLiveTime.setText(Html.fromHtml("直播预告 <font color= '#A1E4FB'>" + videoInfo.activeLiveTime + "</font> 开播"));
                } else {
                    tvLiveTime.setText(("直播预告" + " "));
                }
            } else {
                tvLiveTime.setVisibility(View.GONE);
            }
            // For the two blocked audit states, a toast is shown and no dialog opens; otherwise a
            // share dialog is built from the page's text, cover and ids.
            tv_share.setOnClickListener(v -> {
                if (TextUtils.equals(videoInfo.auditState, "FH0019.01")) {
                    ToastUtils.show("内容正在审核中，暂不能操作");
                    return;
                }
                if (TextUtils.equals(videoInfo.auditState, "FH0019.03")) {
                    ToastUtils.show("内容审核未通过，暂不能操作");
                    return;
                }
                // When the viewer is the author and has an avatar, the share thumbnail becomes the
                // avatar instead of the cover; the holder keeps that value for later shares from
                // this page.
                if (TextUtils.equals(videoInfo.userId, AppContext.getInstance().getAppPref().getUserInfo1().userId) && !TextUtils.isEmpty(videoInfo.avatar)) {
                    cover.set(videoInfo.avatar);
                }
                String dynamicBizId = "";
                String  dynamicType = "";
                if (!TextUtils.isEmpty(videoInfo.dynamicBizId)) {
                    dynamicBizId = videoInfo.dynamicBizId;
                }
                if (!TextUtils.isEmpty(videoInfo.dynamicType)) {
                    dynamicType = videoInfo.dynamicType;
                }
                // Empty ids are passed as empty strings, never null.
                new ShareBottomDialog.Builder(container.getContext())
                        .setTitle("精彩视频，尽在拷贝商机")
                        .setContent(desc.get())
                        .setUrl(SystemApi.getShareUrl())
                        .setType(ShareBottomDialog.shareType.HTML.type)
                        .setDynamicBizId(dynamicBizId)
                        .setDynamicType(dynamicType)
                        .setThumbImageUrl(cover.get())
                        .setShareSuccessCallBack(() -> {
                            // 分享成功后更新分享数
                            if (videoInfo.shareCount > 0) {
                                // Example: 9999 becomes 10000 and is shown in "w" form; a count of
                                // 0 jumps straight to 1.
                                videoInfo.shareCount = videoInfo.shareCount + 1;
                                if (videoInfo.shareCount >= 10000) {
                                    tv_share.setText(NumUtils.div("" + videoInfo.shareCount, "10000", 1) + "w");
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
            // Logged-out users go to the intro screen; logged-in users get the same audit-state
            // checks before the follow request.
            iv_follows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppContext.getInstance().isLogin()) {
                        if (TextUtils.equals(videoInfo.auditState, "FH0019.01")) {
                            ToastUtils.show("内容正在审核中，暂不能操作");
                            return;
                        }
                        if (TextUtils.equals(videoInfo.auditState, "FH0019.03")) {
                            ToastUtils.show("内容审核未通过，暂不能操作");
                            return;
                        }
                        toFollow(videoInfo, iv_follows);
                        //埋点
                        AnalysisUtil.INSTANCE.reportData("follow_video");
                    } else {
                        VideoIntroActivity.Companion.start(ShortVideoDetailsActivity.this);
                    }
                }
            });
            // Returning true consumes every touch so the detector receives the full down and up
            // sequence it needs to tell single taps from double taps.
            layout_root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Records this page's root for the double-tap animation before the event
                    // reaches the detector.
                    mRoot_view = layout_root;
                    mGestureDetector.onTouchEvent(event);
                    return true;
                }
            });
            tv_comment.setOnClickListener(v -> {
                if (TextUtils.equals(videoInfo.auditState, "FH0019.01")) {
                    ToastUtils.show("内容正在审核中，暂不能操作");
                    return;
                }
                if (TextUtils.equals(videoInfo.auditState, "FH0019.03")) {
                    ToastUtils.show("内容审核未通过，暂不能操作");
                    return;
                }
                // Starts from the displayed text; a label or a "w" value fails to parse and the
                // dialog gets 0.
                int commentNum = 0;
                if (!TextUtils.isEmpty(tv_comment.getText().toString().trim())) {
                    try {
                        commentNum = Integer.parseInt(tv_comment.getText().toString().trim());
                    } catch (Exception e) {
                        commentNum = 0;
                    }
                }
                // The dialog reports the new count as a string; it is parsed into the item and
                // shown as given. An empty string changes nothing.
                new CommentListDialog(ShortVideoDetailsActivity.this, videoInfo.dynamicBizId, videoInfo.dynamicType, commentNum, tv_comment, commentNum1 -> {
                    if (!TextUtils.isEmpty(commentNum1)) {
                        videoInfo.commentCount = Integer.parseInt(commentNum1);
                        tv_comment.setText(commentNum1);
                    }
                }).show();
            });
            //点击用户头像，（跳转到用户主页）
            img_userHead.setOnClickListener(new View.OnClickListener() {
                // Needs the author id; an empty userType defaults to "1".
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(videoInfo.userId)) {
                        String userType = "1";
                        if (!TextUtils.isEmpty(videoInfo.userType)) {
                            userType = videoInfo.userType;
                        }
                        UserHomeActivity.showUserInfoActivity(ShortVideoDetailsActivity.this, videoInfo.userId, userType);
                    }
                }
            });
            // Starts the per-page detail request, which fills the counters, the follow icon and
            // the shop row once it returns.
            loadVideoDetail(videoInfo.dynamicBizId, iv_follows, tv_prise, img_prise, tv_comment, tv_share, rlShopInfo, shopName, shopAddress);
            container.addView(viewOne);
            return viewOne;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Releases every player recorded for this position before the view is removed, so
            // pages outside the offscreen limit hold no player.
            TXCLog.i(ForegroundCallbacks.TAG, "MyPagerAdapter destroyItem, position = " + position);
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }
    }

    // 自定义手势识别
    public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {
        // 双击
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Builds a 300 by 300 heart whose horizontal centre is at the touch point and whose
            // bottom edge sits at the touch point, e.g. a tap at (500, 800) gives margins 350 and
            // 500.
            ImageView imageView = new ImageView(ShortVideoDetailsActivity.this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
            params.leftMargin = (int) e.getX() - 150;
            params.topMargin = (int) e.getY() - 300;
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ico_like_big));
            imageView.setLayoutParams(params);
            imageView.bringToFront();
            // Uses the page root recorded by the last touch, so the heart appears on the page that
            // was tapped.
            RelativeLayout rootView = mRoot_view;
            rootView.addView(imageView);
            AnimatorSet animatorSet = new AnimatorSet();
            // Timeline: 0 to 100 ms shrink from 2x to 0.9x, fade in and tilt by a random angle;
            // 150 to 200 ms settle to 1x; from 400 ms it rises 600 px over 800 ms, fades out over
            // 300 ms and grows to 3x over 700 ms.
            animatorSet.play(scale(imageView, "scaleX", 2f, 0.9f, 100, 0))
                    .with(scale(imageView, "scaleY", 2f, 0.9f, 100, 0))
                    .with(rotation(imageView, 0, 0, num[new Random().nextInt(num.length)]))
                    .with(alpha(imageView, 0f, 1f, 100, 0))
                    .with(scale(imageView, "scaleX", 0.9f, 1f, 50, 150))
                    .with(scale(imageView, "scaleY", 0.9f, 1f, 50, 150))
                    .with(translationY(imageView, 0, -600, 800, 400))
                    .with(alpha(imageView, 1f, 0f, 300, 400))
                    .with(scale(imageView, "scaleX", 1f, 3f, 700, 400))
                    .with(scale(imageView, "scaleY", 1f, 3f, 700, 400));
            animatorSet.start();
            // The listener removes the heart when the set ends at about 1200 ms, so repeated
            // double taps do not leave views behind.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rootView.removeView(imageView);
                }
            });
            return false;
        }

        // 单击
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The start icon doubles as the paused state: visible means paused, so a tap hides it
            // and resumes, otherwise it shows it and pauses the current player.
            if (iv_start.getVisibility() == View.VISIBLE) {
                iv_start.setVisibility(View.GONE);
                mTXVodPlayer.resume();
            } else {
                iv_start.setVisibility(View.VISIBLE);
                mTXVodPlayer.pause();
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Returning false leaves fling handling to the pager; the detector does not consume
            // page swipes.
            return false;
        }
    }

}
