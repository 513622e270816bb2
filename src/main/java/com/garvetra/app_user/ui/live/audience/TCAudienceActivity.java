/*
 * Runs the audience side of a live room: it reads the room from the launching intent, makes sure
 * IM is logged in, then enters the room through the shared MLVBLiveRoom and plays the anchor's FLV
 * stream into the video view. Room events arrive through the listener callbacks and the numeric
 * custom commands in onRecvRoomCustomMsg. These feed the chat list, danmaku, avatar list and gift
 * animation, and they move the audience, like, danmaku and gift-coin counters that
 * calculatePopularity turns into the heat label. A ten-second heartbeat reports pending likes and
 * takes back server totals. Link-mic runs request, accept, local preview and joinAnchor, and
 * stopLinkMic undoes it; goods, follow state and blocked words come over HTTP and are reloaded
 * when matching commands or EventBus events arrive.
 */
package com.garvetra.app_user.ui.live.audience;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.JsonUtils;
import com.example.xishilive.dialog.BottomLiveMoreDialog;
import com.example.xishilive.dialog.CentralLiveDialog;
import com.example.xishilive.dialog.CouponListDialog;
import com.example.xishilive.dialog.FranchiseShopDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.ruffian.library.RTextView;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.databinding.ActivityAudienceBinding;
import com.garvetra.app_user.dialog.GiftDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.BlockWordModel;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.popup.BuyPopup;
import com.garvetra.app_user.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_user.roomutil.MLVBLiveRoom;
import com.garvetra.app_user.roomutil.commondef.AnchorInfo;
import com.garvetra.app_user.roomutil.commondef.AudienceInfoModel;
import com.garvetra.app_user.roomutil.commondef.LoginInfo;
import com.garvetra.app_user.roomutil.commondef.RoomInfo;
import com.garvetra.app_user.ui.dynamic.ApplyJoiningActivity;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.goods.bean.AttentionUserDTO;
import com.garvetra.app_user.ui.goods.bean.result.RSGoodsDetails;
import com.garvetra.app_user.ui.live.LiveEndActivity;
import com.garvetra.app_user.ui.live.common.msg.CommodityPurchaseClose;
import com.garvetra.app_user.ui.live.common.msg.CommodityPurchaseDialogClose;
import com.garvetra.app_user.ui.live.common.msg.GetFeaturedEntity;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;
import com.garvetra.app_user.ui.live.common.msg.LiveGoodsIdBean;
import com.garvetra.app_user.ui.live.common.msg.LiveIsFanBean;
import com.garvetra.app_user.ui.live.common.msg.LiveRoomFanListEntity;
import com.garvetra.app_user.ui.live.common.msg.TCChatEntity;
import com.garvetra.app_user.ui.live.common.msg.TCChatMsgListAdapter;
import com.garvetra.app_user.ui.live.common.msg.TCSimpleUserInfo;
import com.garvetra.app_user.ui.live.common.ui.ErrorDialogFragment;
import com.garvetra.app_user.ui.live.common.utils.CalculatePopularity;
import com.garvetra.app_user.ui.live.common.utils.GetLiveRoomFanListBean;
import com.garvetra.app_user.ui.live.common.utils.LiveGoodsBean;
import com.garvetra.app_user.ui.live.common.widget.TCInputTextMsgDialog;
import com.garvetra.app_user.ui.live.common.widget.TCSwipeAnimationController;
import com.garvetra.app_user.ui.live.common.widget.TCUserAvatarListAdapter;
import com.garvetra.app_user.ui.live.common.widget.danmaku.TCDanmuMgr;
import com.garvetra.app_user.ui.live.common.widget.video.TCVideoView;
import com.garvetra.app_user.ui.live.common.widget.video.TCVideoViewMgr;
import com.garvetra.app_user.ui.live.dialog.CommodityPurchaseDialog;
import com.garvetra.app_user.ui.live.dialog.LiveFanListDialog;
import com.garvetra.app_user.ui.live.dialog.LiveMoreInfoDialog;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.garvetra.app_user.util.NetChangeHintHelper;
import com.garvetra.app_user.viewmodel.GiftViewModel;
import com.tencent.imsdk.TIMManager;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.qcloud.ugckit.utils.TCUtils;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.ApiConstants;
import com.wb.base.util.AnalysisUtil;
import com.wb.base.view.likeview.like.KsgLikeView;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;

import model.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 观众界面，用于观看直播
 */
public class TCAudienceActivity extends AppCompatActivity implements IMLVBLiveRoomListener, View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener, BottomLiveMoreDialog.setOnClick, AbsListView.OnScrollListener, GiftViewModel.OnGiftSendSuccessListener {
    private static final String TAG = TCAudienceActivity.class.getSimpleName();
    /**
     * Error code checked in the sendRoomTextMsg failure callback of onTextSend; only this code
     * shows the muted toast, and every other failure is only logged.
     */
    private static final int USER_ALR_MUTE = 10017;  // 您已经被禁言

    /**
     * Minimum gap in milliseconds between two accepted link-mic requests, checked in open_link_mic
     * as curTime < mLastLinkMicTime + LINK_MIC_INTERVAL.
     */
    private static final long LINK_MIC_INTERVAL = 3000;

    // 腾讯云IM SDKAppID（占位，需替换为实际值）
    private static final long IM_SDK_APP_ID = 0L;

    /**
     * Timer and toast used together by showNoticeToast to repeat the waiting hint during a
     * link-mic request; hideNoticeToast cancels both and sets them to null, so the next request
     * builds fresh ones.
     */
    private Timer mNoticeTimer;
    private Toast mNoticeToast;
    /**
     * Set to true only in the joinAnchor success callback and cleared by stopLinkMic; startLinkMic
     * and stopLinkMic use it as a guard, and the camera switch button acts only while it is true.
     */
    private boolean mIsBeingLinkMic;
    private Button mBtnLinkMic;
    private Button mBtnSwitchCamera;
    /**
     * Hang-up button, shown only while linked; its click goes through open_link_mic, which stops
     * the link because mIsBeingLinkMic is true.
     */
    private Button btn_kick_out1;
    /**
     * Time of the last request that passed the interval check; it starts at 0, so the first tap
     * passes.
     */
    private long mLastLinkMicTime;
    private BeautyPanel mBeautyControl;

    /**
     * Process-wide room object from MLVBLiveRoom.sharedInstance; this activity sets itself as its
     * listener in startPlay and detaches in stopPlay.
     */
    private MLVBLiveRoom mLiveRoom;
    /**
     * Toggled by showLog and pushed to the main video view and to every view that mVideoViewMgr
     * manages.
     */
    private boolean mShowLog;
    private TXCloudVideoView mTXCloudVideoView;                    // 视频画面
    private RelativeLayout mControlLayer;

    private TCInputTextMsgDialog mInputTextMsgDialog;

    private RecyclerView mUserAvatarList;                            // 头像列表
    private TCUserAvatarListAdapter mAvatarListAdapter;            // 头像列表Adapter

    private ListView mChatMsgRv;                                    // 消息列表
    private TCChatMsgListAdapter mChatMsgListAdapter;             // 消息列表的Adapter

    private ImageView mBgImageView;                                // 背景图片
    private TextView mMemberCount;                                // 头像列表底下的观众人数
    private TextView mTvAudienceNum;                              // 观众人数
    private ImageView mIvAvatar;
    private TextView tv_dianzan_num, live_goods_count, tv_heat, txt_user_name, txt_live_id;
    private RTextView rtv_gaunzhu, rtv_price, rtv_miaosha;
    ///////////////////////////////////////////////////////////////////////////////
    //
    //                      主播信息相关（头像，点赞数等等）
    //
    ///////////////////////////////////////////////////////////////////////////////
    private long mHeartCount;
    /**
     * Like total shown in tv_dianzan_num. Each accepted tap and each handlePraiseMsg raise it by
     * one, and the heartbeat replaces it only with a larger server value, so nothing in this class
     * lowers it.
     */
    private long mLikeTotalCount = 0;
    /**
     * Taps not yet accepted by the server. sendUserHeartBeat reports it as the like delta, and
     * onClick raises it together with mLikeTotalCount.
     */
    private int mLikeAddCount = 0;
    /**
     * Danmaku counter for popularity: raised by plain room text, custom command 1 and every local
     * send attempt in onTextSend, including blocked messages. Command 5 danmaku does not raise it.
     */
    private int mDanmuCount = 0;
    /**
     * Running sum of getCoinAmount over every gift handled in onGiftSendSuccess, both sent and
     * received.
     */
    private int mAllGiftcoin = 0;
    /**
     * Set as soon as enterRoom has been called with a stream, not when entry succeeds. It keeps
     * startPlay from entering twice and lets stopPlay skip rooms that were never entered.
     */
    private boolean mPlaying = false;

    /**
     * Anchor's user id from liveInfo. It is handed to the avatar adapter, put in the close result
     * and used to open the anchor's home page.
     */
    private String mPusherId;
    private String mPusherAvatar;
    private String mPusherNickname;
    /**
     * Room id, used as the IM group for enterRoom and sent with the heartbeat, block-word, gift
     * and follow requests.
     */
    private String mGroupId = "";
    private String mLiveId = "";
    /**
     * Viewer's own id. It tags the local preview view, so recycleVideoView(mUserId) frees that
     * view again.
     */
    private String mUserId = "";
    private String mNickname = "";
    /**
     * Profile avatar passed to setSelfProfile; onCreate sets it to the fixed text "empty".
     */
    private String mAvatar = "";
    private String mFileId = "";
    private String mTimeStamp = "";
    private String mCoverUrl = "";
    private String mTitle = "";
    /**
     * Anchors whose remote video is playing, with one entry per userID compared ignoring case.
     * onAnchorEnter adds, onDoAnchorExit removes and stopLinkMic clears the list.
     */
    private List<AnchorInfo> mPusherList = new ArrayList<>();            //主播列表
    // 当前视频参数
    private VideoModel liveInfo;
    /**
     * Single error dialog instance; showErrorAndQuit adds it only when it is not already added, so
     * repeated failures show it once.
     */
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    /**
     * Hands out video views keyed by user id, for the local preview and for remote anchors. It is
     * null after onDestroy, so the link-mic paths check it before use.
     */
    private TCVideoViewMgr mVideoViewMgr;
    /**
     * Created on the first like tap with init(10, 1); taps it rejects change no counter and play
     * no animation.
     */
    private TCFrequeControl mLikeFrequeControl;
    /**
     * Drives the danmaku overlay. It follows onResume and onPause and becomes null in onDestroy,
     * so callers check it first.
     */
    private TCDanmuMgr mDanmuMgr;
    private IDanmakuView mDanmuView;

    // 消息列表相关变量
    private boolean mIsLockMsg;
    /**
     * Count of messages that arrive while mIsLockMsg is set, that is, while the viewer has dragged
     * the chat upward. The count is shown in tvMsgHint and reset by resetLockMsgInfo.
     */
    private int mNewMsgCount;
    /**
     * First visible chat row seen at the last dragged scroll step; onScroll compares against it to
     * tell scrolling up from scrolling down.
     */
    private int mLastVisibleItemPosition;
    private TextView tvMsgHint;

    /**
     * Animates the control layer given to it in init_View.
     */
    private TCSwipeAnimationController mTCSwipeAnimationController;
    private KsgLikeView mFollowAnimationView;
    private CardView cd_goods;
    private LinearLayout ll_gift_group;
    private ImageView img_goods;
    /**
     * Created in initHeartBeat on the thread running onCreate, and used to repeat reportRunnable
     * every ten seconds.
     */
    private Handler mHeartBeatHandler;
    private ActivityAudienceBinding mBinding;
    /**
     * Goods item shown in the goods card, set by set_item; a click on cd_goods posts its goods id.
     */
    private GetFeaturedEntity featuredEntity;
    /**
     * Main-looper handler; notifyMsg changes the chat list only inside posts to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True only while the finger drags the chat list; onScroll does nothing otherwise.
     */
    private boolean mScrollFlag = false;
    /**
     * The same list object is given to TCChatMsgListAdapter, so notifyMsg shows a message by
     * appending here and notifying the adapter.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();

    // 当前观众人数
    private volatile int mCurrentAudienceCount = 0;
    /**
     * Built on first use by showMoreDialog and reused afterward.
     */
    private LiveMoreInfoDialog mLiveMoreInfoDialog;
    private long mStartPlayPts;
    /**
     * Built once by showGiftDialog with this activity as the success listener, so sent gifts come
     * back to onGiftSendSuccess with isNeed true.
     */
    private GiftDialog mGiftDialog;
    /**
     * Opens the room from an activity context; same as start with isFromBackground false.
     */
    public static void showAudienceActivity(Context context, VideoModel liveInfo) {
        start(context, liveInfo, false);
    }

    /**
     * Puts the VideoModel under the extra key "liveInfo", which onCreate reads back with
     * getSerializableExtra. FLAG_ACTIVITY_NEW_TASK is added only when isFromBackground is true;
     * Android requires it when an activity is started from a context that is not an activity.
     */
    public static void start(Context context, VideoModel liveInfo, boolean isFromBackground) {
        Intent intent = new Intent(context, TCAudienceActivity.class);
        intent.putExtra("liveInfo", liveInfo);
        if (isFromBackground) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Order matters. Room fields are read from liveInfo before init_View, because the view setup
     * reads mPusherNickname, mPusherId, mGroupId and liveInfo. The beauty manager is bound only
     * after init_View has found mBeautyControl. checkIMLoginStatus then starts playback, either at
     * once or after IM login.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the @Subscribe handlers close_dialog and GetData and is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        mStartPlayPts = System.currentTimeMillis();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_audience);
        mBinding.executePendingBindings();
        // 沉浸式状态栏
        StatusBarUtil.setTransparentForWindow(this);
        // 保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        // Precondition: the intent carries "liveInfo" as put there by start; the lines below read
        // it directly.
        liveInfo = (VideoModel) intent.getSerializableExtra("liveInfo");

        // 当前直播间信息
        mPusherId = liveInfo.getUserId();
        mGroupId = liveInfo.getRoomId();
        mLiveId = liveInfo.getLiveId();

        mPusherNickname = liveInfo.getFormatNickname();
        mPusherAvatar = liveInfo.getAvatar();
        // userType keeps its default "1" unless the room data carries a non-empty type.
        if (!TextUtils.isEmpty(liveInfo.getUserType())) {
            userType = liveInfo.getUserType();
        }
        // Null heat is read as "0"; a value such as "128" gives 128. calculatePopularity later
        // replaces this value.
        mHeartCount = Integer.parseInt(liveInfo.getHeat() == null ? "0" : liveInfo.getHeat());

        mUserId = AppContext.getInstance().getAppPref().getUserInfo1().getUserId();
        mNickname = AppContext.getInstance().getAppPref().getUserInfo1().getNickName();
        mAvatar = "empty";
        mCoverUrl = liveInfo.getCover();

        mVideoViewMgr = new TCVideoViewMgr(this, null);
        // An empty or null nickname is replaced by the user id, so chat entries and the room
        // profile show the id instead of a blank name.
        if (TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }

        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        init_View();
        mBeautyControl.setBeautyManager(mLiveRoom.getBeautyManager());
        // Asks the server for the follow state, which overrides the first guess that init_View
        // took from liveInfo.getAttentionType.
        getLiverFollowStatus();
        // 判断IM登录状况，登录后再进入直播间
        checkIMLoginStatus();
        //获取用户列表
        get_fan_list();
        //延时启动播放 监控登录状态有效才能进行入会
        try{
            Thread.sleep(500);
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        // Starts the ten-second like and audience report cycle.
        initHeartBeat();
        NetChangeHintHelper.Companion.getInstance().showNetTypeHint();
        // Loads the words that isContainBlockWord checks; custom command 12 loads them again.
        getBlockWord();

        //埋点
        AnalysisUtil.INSTANCE.reportData("get_room");
    }

    /**
     * 检查登录状态
     */
    private void checkIMLoginStatus() {
        // An empty IM login user means IM is not logged in. In that case LoginInfo is built from
        // the stored user and startPlay runs only in the login success callback, while a login
        // error shows the error dialog. Otherwise play starts at once.
        String loginUser = TIMManager.getInstance().getLoginUser();
        Logger.e("TIMManager.getInstance().getLoginUser()==" + loginUser);
        if (EmptyUtil.isEmpty(loginUser)) {
            UserInfoBean userModel = AppContext.getInstance().getAppPref().getUserInfo1();
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.sdkAppID = IM_SDK_APP_ID;
            loginInfo.userID = userModel.getUserId();
            loginInfo.userSig = userModel.getUserSign();
            String userName = userModel.getNickName();
            // The IM display name falls back to the user id when the nickname is empty.
            loginInfo.userName = TextUtils.isEmpty(userName) ? userModel.getUserId() : userName;
            loginInfo.userAvatar = userModel.getPhoto();
            //1：登录IM
            mLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
                @Override
                public void onError(int errorCode, String errInfo) {
                    Logger.e("onError: errorCode = " + errorCode + " info = " + errInfo);
                    showErrorAndQuit(getString(R.string.enter_room_failure_hint));
                }

                @Override
                public void onSuccess() {
                    Logger.e("IM login onSuccess!");
                    startPlay();
                }
            });
        } else {
            startPlay();
        }
    }

    /**
     * 开始计时
     */
    private void initHeartBeat() {
        if (mHeartBeatHandler == null)
            mHeartBeatHandler = new Handler();
        // The first report goes out ten seconds after onCreate. reportRunnable posts itself again
        // on every run, so the chain lasts until onDestroy removes the callback.
        mHeartBeatHandler.postDelayed(reportRunnable, 1000 * 10);
    }

    /**
     * Sends one heartbeat, then schedules itself on mHeartBeatHandler 10,000 ms later.
     */
    private Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            sendUserHeartBeat();
            mHeartBeatHandler.postDelayed(reportRunnable, 1000 * 10);
        }
    };

    /**
     * Reports pending likes with the live and room ids. On a response that passes
     * ApiHelper.filterError it takes the server like total and audience count and redraws both
     * labels. Example: 5 taps are pending, and 2 more come while the request runs; success leaves
     * mLikeAddCount at 7 - 5 = 2 for the next beat.
     */
    public void sendUserHeartBeat() {
        // Snapshot taken before the request, so taps made while it is in flight stay counted for
        // the next heartbeat.
        final int sentLikeCount = mLikeAddCount;
        DynamicApi dynamicApi = new DynamicApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // Likes are reported as a delta since the last accepted heartbeat. The reported
                // amount is taken off the delta only when the response passes the error filter.
                mLikeAddCount -= sentLikeCount;
                long totalLike = JSONUtils.getInt(baseRestApi.responseData, "praisePv", 0);
                // The larger value wins, so local taps not yet counted by the server are not lost:
                // local 120 and server 118 keep 120, while server 130 gives 130.
                mLikeTotalCount = totalLike > mLikeTotalCount ? totalLike : mLikeTotalCount;
                // When the response has no "audience" field, the current count is the default, so
                // it stays as it is.
                mCurrentAudienceCount = JSONUtils.getInt(baseRestApi.responseData, "audience", mCurrentAudienceCount);

                updateLikeNums();
                // isUpdate true only redraws the labels with the server count, without adding or
                // removing a viewer.
                setAudienceNum(false, true);
            }
        });
        // The delta goes out as a string; with no taps it is "0".
        dynamicApi.liveReportDataForUser("" + sentLikeCount, mLiveId, "" + mGroupId);
    }

    /**
     * Sets the follow button from the server: a followed anchor shows alr_follow and disables the
     * button, and anything else shows follow and enables it.
     */
    private void getLiverFollowStatus() {
        UserApi userApi = new UserApi(this);
        userApi.getAttentionStatus(liveInfo.getUserId(), isAttention -> {
            rtv_gaunzhu.setText(getString(isAttention ? R.string.alr_follow : R.string.follow));
            rtv_gaunzhu.setEnabled(!isAttention);
        });
    }

    /**
     * Finds and wires the views. It needs liveInfo, mPusherId, mPusherNickname and mGroupId to be
     * set already, and it also starts the featured-goods request and the blurred default
     * background.
     */
    private void init_View() {
        RelativeLayout mRootView = (RelativeLayout) findViewById(R.id.audience_play_root);
        mControlLayer = findViewById(R.id.anchor_rl_controllLayer);
        ll_gift_group = findViewById(R.id.ll_gift_group);
        mTCSwipeAnimationController = new TCSwipeAnimationController(this);
        mTCSwipeAnimationController.setAnimationView(mControlLayer);
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        mChatMsgRv =  findViewById(R.id.im_msg_listview);
        mFollowAnimationView = (KsgLikeView) findViewById(R.id.follow_animation_view);
        tvMsgHint = (TextView) findViewById(R.id.tv_msg_hint);
        mChatMsgRv.setVisibility(View.VISIBLE);
        // This activity's scroll callbacks drive mIsLockMsg, so scrolling up stops auto-scroll.
        mChatMsgRv.setOnScrollListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        tvMsgHint.setOnClickListener(this);
        //观众人数
        mTvAudienceNum = (TextView) findViewById(R.id.tv_audience_count);

        txt_user_name = (TextView) findViewById(R.id.txt_user_name);
        txt_user_name.setText(mPusherNickname);

        findViewById(R.id.anchor_iv_record_ball).setVisibility(View.GONE);

        cd_goods = (CardView) findViewById(R.id.cd_goods);
        cd_goods.setOnClickListener(this);
        img_goods = (ImageView) findViewById(R.id.img_goods);
        rtv_price = (RTextView) findViewById(R.id.rtv_price);
        rtv_miaosha = (RTextView) findViewById(R.id.rtv_miaosha);
        tv_heat = (TextView) findViewById(R.id.tv_heat);

        btn_kick_out1 = findViewById(R.id.btn_kick_out1);
        btn_kick_out1.setOnClickListener(this);


        // 头像列表
        mUserAvatarList = (RecyclerView) findViewById(R.id.anchor_rv_avatar);
        mUserAvatarList.setVisibility(View.VISIBLE);
        mAvatarListAdapter = new TCUserAvatarListAdapter(this, mPusherId);
        mUserAvatarList.setAdapter(mAvatarListAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mUserAvatarList.setLayoutManager(linearLayoutManager);

        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        mIvAvatar = (ImageView) findViewById(R.id.iv_anchor_head);
        mMemberCount = (TextView)findViewById(R.id.anchor_tv_member_counts);

        // The adapter gets the same list that notifyMsg appends to, together with the live and
        // room ids.
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mChatMsgRv, mArrayListChatEntity, TCChatMsgListAdapter.USER, liveInfo.getLiveId(),mGroupId);
        mChatMsgRv.setAdapter(mChatMsgListAdapter);
        mDanmuView = (IDanmakuView) findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);
        rtv_gaunzhu = (RTextView) findViewById(R.id.rtv_gaunzhu);
        rtv_gaunzhu.setOnClickListener(this);
        // Attention type 0 shows follow; any other value shows followed and disables the button
        // until the server status arrives.
        if (liveInfo.getAttentionType() == 0) {
            rtv_gaunzhu.setText(getString(R.string.follow));
        } else {
            rtv_gaunzhu.setText(getString(R.string.alr_follow));
            rtv_gaunzhu.setEnabled(false);
        }
        ImageLoader.loadImage(this, mIvAvatar, liveInfo.getAvatar(), R.mipmap.default_nor_avatar);

        tv_dianzan_num = (TextView) findViewById(R.id.tv_dianzan_num);
        live_goods_count = (TextView) findViewById(R.id.live_goods_count);
        txt_live_id = (TextView) findViewById(R.id.txt_live_id);
        txt_live_id.setText("直播间ID:"+mGroupId);


        mBgImageView = (ImageView) findViewById(R.id.audience_background);
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 连麦按钮
        mBtnLinkMic = (Button) findViewById(R.id.audience_btn_linkmic);
        mBtnLinkMic.setVisibility(View.VISIBLE);
        mBtnLinkMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_link_mic();
            }
        });
        // 切换前后置摄像头
        mBtnSwitchCamera = (Button) findViewById(R.id.audience_btn_switch_cam);
        // Taps are ignored unless linked, because only then does a local camera run.
        mBtnSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsBeingLinkMic) {
                    mLiveRoom.switchCamera();
                }
            }
        });

        // 美颜点击事件绑定
        mBeautyControl = (BeautyPanel) findViewById(R.id.beauty_panel);
        // Routes clicks from BottomLiveMoreDialog into this activity's onClick, so its items go
        // through the same switch as the screen's own views.
        BottomLiveMoreDialog.Companion.setOnClick(this::onClick);
        // Blurred default background, hidden by the enterRoom success callback and blurred again
        // with the violation image on command 8.
        TCUtils.blurBgPic(this, mBgImageView, null, R.mipmap.bg);
        get_Featured_goods();
        mFollowAnimationView.addLikeImages(R.mipmap.icon_like1, R.mipmap.icon_like2, R.mipmap.icon_like3
                , R.mipmap.icon_like4, R.mipmap.icon_like5, R.mipmap.icon_like6, R.mipmap.icon_like7);
    }

    /**
     * Toggles link-mic. When idle, it throttles to one request per LINK_MIC_INTERVAL and calls
     * startLinkMic. While linked, it stops the link and calls startPlay, which returns at once
     * when mPlaying is still true.
     */
    private void open_link_mic() {

        if (!mIsBeingLinkMic) {
            long curTime = System.currentTimeMillis();
            // Example: last accepted request at 10,000 ms. A tap at 12,000 is below 13,000 and is
            // rejected; a tap at 13,000 passes.
            if (curTime < mLastLinkMicTime + LINK_MIC_INTERVAL) {
                Toast.makeText(getApplicationContext(), "太频繁啦，休息一下！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only accepted requests move the window, so rejected taps do not push the next
            // allowed time further out.
            mLastLinkMicTime = curTime;
            startLinkMic();
        } else {
            stopLinkMic();
            startPlay();
        }
    }

    /**
     * Resumes the danmaku overlay with the activity; after onDestroy the manager is null and this
     * is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    /**
     * Teardown order: stop the heartbeat chain, free the danmaku, leave the room (sending command
     * 3), recycle the video views, end any link-mic and cancel the notice toast. The shared
     * LiveGoodsBean list is cleared so the next room starts with no goods.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LiveGoodsBean.Companion.getInstance().clear();
        mHeartBeatHandler.removeCallbacks(reportRunnable);
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        stopPlay();
        mVideoViewMgr.recycleVideoView();
        mVideoViewMgr = null;
        // mVideoViewMgr is already null here, so stopLinkMic skips its view recycling through its
        // own null check.
        stopLinkMic();
        hideNoticeToast();

        long mEndPlayPts = System.currentTimeMillis();
        long duration = (mEndPlayPts - mStartPlayPts) / 1000;
    }

    /**
     * Enters the room once and returns at once when mPlaying is true. The profile and listener are
     * set first so room callbacks reach this activity. RoomInfo carries the FLV play URL. Without
     * stream info only the empty-live toast appears and mPlaying stays false, so a later call can
     * try again.
     */
    private void startPlay() {
        if (mPlaying) {
            return;
        }

        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mLiveRoom.setListener(this);

        if (EmptyUtil.isNotEmpty(liveInfo.getStreamInfo())) {
            String liveUrl = liveInfo.getStreamInfo().getPlaySteamUrlFlv();
            RoomInfo roomInfo = new RoomInfo(mGroupId, "", "", liveInfo.getUserId(), liveUrl, null);
            mLiveRoom.setRoomInfo(roomInfo);
            //2：进入房间
            mLiveRoom.enterRoom(mGroupId, mTXCloudVideoView, new EnterRoomCallback() {
                @Override
                public void onError(int errorCode, String errInfo) {
                    showErrorAndQuit(getString(R.string.enter_room_failure_hint));
                    Logger.e("加入房间失败Error:" + errorCode + "===>errInfo:" + errInfo);
                }

                @Override
                public void onSuccess() {
                    // Hides the blurred placeholder once the stream room is entered.
                    mBgImageView.setVisibility(View.GONE);
                    showEnterRoomSysHint();
                    // 通知房间内用户加入直播
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
                    TCSimpleUserInfo userInfo = new TCSimpleUserInfo(mUserId, mNickname, "");
                    handleAudienceJoinMsg(userInfo);
                    updateLikeNums();
                    calculatePopularity();
                }
            });
            // Set right after enterRoom is called, before its callback runs; an entry error then
            // reaches showErrorAndQuit, whose stopPlay sees mPlaying and exits the room.
            mPlaying = true;
        } else {
            ToastUtils.show(R.string.live_empty_hint);
        }
    }

    /**
     * The like label is hidden while the total is 0 and otherwise shows the total formatted by
     * Word_number.
     */
    private void updateLikeNums() {
        tv_dianzan_num.setVisibility(mLikeTotalCount == 0 ? View.GONE : View.VISIBLE);
        tv_dianzan_num.setText(com.garvetra.app_user.ui.live.common.utils.TCUtils.Word_number(mLikeTotalCount));
    }

    /**
     * With isUpdate true it only redraws. Otherwise isAdd adds one, and a removal stops at zero,
     * so a count of 0 plus a quit stays 0. Both audience labels show the same number.
     */
    private void setAudienceNum(boolean isAdd, boolean isUpdate) {
        if (!isUpdate) {
            if (isAdd) {
                mCurrentAudienceCount++;
            } else {
                if (mCurrentAudienceCount > 0) {
                    mCurrentAudienceCount--;
                }
            }
        }
        // 更新立即直播间人数
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
        mTvAudienceNum.setText(getString(R.string.audience_format, mCurrentAudienceCount));
    }

    /**
     * 进入直播间消息
     */
    private void showEnterRoomSysHint() {
        // Local-only system hint of type 1000, shown after entry; it is not sent to the room.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(getString(R.string.copy_official));
        entity.setContent(getString(R.string.enter_live_room_hint));
        entity.setType(1000);
        notifyMsg(entity);
    }

    /**
     * Function:停止播放
     */
    private void stopPlay() {
        // Acts only while playing. It sends command 3 so other clients count this viewer out,
        // exits the room and only logs the result, then clears mPlaying and detaches this activity
        // as listener.
        if (mPlaying) {
            if (mLiveRoom != null) {
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
                mLiveRoom.exitRoom(new ExitRoomCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        TXLog.w(TAG, "exit room error : " + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                        TXLog.d(TAG, "exit room success ");
                    }
                });
                mPlaying = false;
                mLiveRoom.setListener(null);
            }
        }
    }

    /*
     ***********************************************************
     ***********************************************************
     *                          连麦模块                        *
     ***********************************************************
     ***********************************************************/

    /**
     * Function:开始连麦
     */
    private void startLinkMic() {
        // Returns when already linked or when the camera or microphone permission is missing.
        // Otherwise it disables the button, repeats the waiting toast and sends requestJoinAnchor.
        // Reject, timeout and error re-enable the button and hide the toast; accept goes on to
        // joinPusher, whose callbacks re-enable the button.
        if (mIsBeingLinkMic) {
            return;
        }
        // 检查摄像头与麦克风权限
        if (!TCUtils.checkRecordPermission(this)) {
            Toast.makeText(getApplicationContext(), "请先打开摄像头与麦克风权限", Toast.LENGTH_SHORT).show();
            return;
        }
        mBtnLinkMic.setEnabled(false);
        mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_off);
        showNoticeToast("等待主播接受......");

        // 请求连麦
        mLiveRoom.requestJoinAnchor("", new RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "主播接受了您的连麦请求，开始连麦", Toast.LENGTH_SHORT).show();
                joinPusher();
            }

            @Override
            public void onReject(String reason) {
                mBtnLinkMic.setEnabled(true);
                hideNoticeToast();
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                CentralLiveDialog.Companion.showDialog(TCAudienceActivity.this, "提示", reason,
                        null, "好的", null, null);
            }

            @Override
            public void onTimeOut() {
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "连麦请求超时，主播没有做出回应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errCode, String errInfo) {
                Toast.makeText(TCAudienceActivity.this, "连麦请求发生错误，" + errInfo, Toast.LENGTH_SHORT).show();
                hideNoticeToast();
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
            }
        });
    }

    /**
     * Function:加入连麦
     * <p>
     * 开启本地预览并将自己画面推至云端
     */
    private void joinPusher() {
        // Takes the first room view for the local preview and tags it with mUserId so
        // recycleVideoView(mUserId) can free it. It applies default BeautyParams, then calls
        // joinAnchor. Only onSuccess sets mIsBeingLinkMic and shows the hang-up and camera-switch
        // buttons.
        final TCVideoView videoView = mVideoViewMgr.getFirstRoomView();
        videoView.setUsed(true);
        videoView.userID = mUserId;
        mLiveRoom.startLocalPreview(true, videoView.videoView);
        // Image from R.mipmap.pause_publish, passed to the room as the camera mute image.
        mLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.mipmap.pause_publish));

        // 美颜相关参数
        BeautyParams beautyParams = new BeautyParams();
        mLiveRoom.getBeautyManager().setBeautyStyle(beautyParams.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(beautyParams.mBeautyLevel);
        mLiveRoom.getBeautyManager().setWhitenessLevel(beautyParams.mWhiteLevel);
        mLiveRoom.getBeautyManager().setRuddyLevel(beautyParams.mRuddyLevel);

        mLiveRoom.joinAnchor(new IMLVBLiveRoomListener.JoinAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // mIsBeingLinkMic is still false at this point, so stopLinkMic returns
                // immediately. The preview, view and button are therefore reset explicitly below.
                stopLinkMic();
                mLiveRoom.stopLocalPreview();
                if (null != mVideoViewMgr) {
                    mVideoViewMgr.recycleVideoView(mUserId);
                }
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                Toast.makeText(TCAudienceActivity.this, "连麦失败：" + errInfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                btn_kick_out1.setVisibility(View.VISIBLE);
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = true;
                //刷新观众区域布局显示
                mVideoViewMgr.applyVideoView(mUserId);
                if (null != mBtnSwitchCamera) {
                    mBtnSwitchCamera.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Function:结束连麦
     * <p>
     * 停止本地预览并退出连麦
     */
    private void stopLinkMic() {
        // Does nothing unless linked. The flag is cleared first, so a nested call returns at once.
        // It resets the buttons, stops the preview, quits the link with the result ignored, then
        // frees this user's view and empties the anchor list.
        if (!mIsBeingLinkMic) {
            return;
        }
        mIsBeingLinkMic = false;
        btn_kick_out1.setVisibility(View.GONE);
        if (null != mBtnLinkMic) {
            mBtnLinkMic.setEnabled(true);
            mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
        }
        if (null != mBtnSwitchCamera) {
            mBtnSwitchCamera.setVisibility(View.INVISIBLE);
        }
        mLiveRoom.stopLocalPreview();
        mLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
        if (null != mVideoViewMgr) {
            mVideoViewMgr.recycleVideoView(mUserId);
            // The anchor list is cleared only while the view manager still exists.
            mPusherList.clear();
        }
    }

    /**
     * Returns on null info, null userID or when no view can be assigned. It adds the anchor to
     * mPusherList unless an entry with the same userID, compared ignoring case, is already there,
     * shows loading and starts the remote stream. A play error is handled like an exit.
     */
    @Override
    public void onAnchorEnter(final AnchorInfo pusherInfo) {
        if (null == pusherInfo || null == pusherInfo.userID) {
            return;
        }

        final TCVideoView videoView = mVideoViewMgr.applyVideoView(pusherInfo.userID);
        if (videoView == null) {
            return;
        }
        if (mPusherList != null) {
            boolean bExist = false;
            for (AnchorInfo item : mPusherList) {
                if (pusherInfo.userID.equalsIgnoreCase(item.userID)) {
                    bExist = true;
                    break;
                }
            }
            if (!bExist) {
                mPusherList.add(pusherInfo);
            }
        }

        videoView.startLoading();
        // 开始播放远端视频
        mLiveRoom.startRemoteView(pusherInfo, videoView.videoView, new IMLVBLiveRoomListener.PlayCallback() {
            @Override
            public void onBegin() {
                videoView.stopLoading(false);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                videoView.stopLoading(false);
                // Removes the anchor and frees its view, as the exit callback does.
                onDoAnchorExit(pusherInfo);
            }

            @Override
            public void onEvent(int event, Bundle param) {
            }
        });
    }

    @Override
    public void onAnchorExit(AnchorInfo pusherInfo) {
        onDoAnchorExit(pusherInfo);
    }

    /**
     * Removes at most the first entry whose userID matches ignoring case, then stops the remote
     * stream and recycles that user's view.
     */
    private void onDoAnchorExit(AnchorInfo pusherInfo) {
        if (null != mPusherList) {
            Iterator<AnchorInfo> iterator = mPusherList.iterator();
            while (iterator.hasNext()) {
                AnchorInfo item = iterator.next();
                if (pusherInfo.userID.equalsIgnoreCase(item.userID)) {
                    iterator.remove();
                    break;
                }
            }
        }
        mLiveRoom.stopRemoteView(pusherInfo);
        mVideoViewMgr.recycleVideoView(pusherInfo.userID);
    }

    /**
     * Audience counts come from custom commands 2 and 3 in onRecvRoomCustomMsg; this callback does
     * nothing.
     */
    @Override
    public void onAudienceEnter(AudienceInfoModel audienceInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfoModel audienceInfo) {
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
    }

    /**
     * Being kicked ends only the local link-mic side through stopLinkMic.
     */
    @Override
    public void onKickoutJoinAnchor() {
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();
        stopLinkMic();
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    /**
     * Plain room text counts as danmaku for popularity, just like custom command 1.
     */
    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        mDanmuCount++;
        handleTextMsg(userInfo, message);
        calculatePopularity();
    }

    /**
     * cmd is a decimal command number; a non-numeric cmd is logged and dropped. Commands 1, 2, 3,
     * 4 and 7 recompute popularity after updating their counters, and unknown numbers are ignored.
     */
    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        int type;
        try {
            type = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            Logger.e("onRecvRoomCustomMsg invalid cmd: " + cmd);
            return;
        }
        switch (type) {
            case 1://文本消息
                mDanmuCount++;
                handleTextMsg(userInfo, message);
                calculatePopularity();
                break;
            case 2://用户加入直播
                handleAudienceJoinMsg(userInfo);
                calculatePopularity();
                break;
            case 3://用户退出直播
                handleAudienceQuitMsg(userInfo);
                calculatePopularity();
                break;
            case 4:
                calculatePopularity();
                break;
            case 5://弹幕消息
                handleDanmuMsg(userInfo, message);
                break;
            case 6://直播中推荐商品
                get_Featured_goods();
                break;
            case 7://礼物消息
                // Gift JSON is parsed with Gson. Malformed JSON, or a null result as for an empty
                // message, ends the case. Name and avatar come from the IM sender, and isNeed
                // false keeps onGiftSendSuccess from sending the gift to the room again.
                GiftListEntity giftListEntity;
                try {
                    giftListEntity = new Gson().fromJson(message, GiftListEntity.class);
                } catch (JsonParseException e) {
                    Logger.e("onRecvRoomCustomMsg invalid gift message");
                    break;
                }
                if (giftListEntity == null) {
                    break;
                }
                giftListEntity.setUserName(userName);
                giftListEntity.setUserAvatar(userAvatar);
                onGiftSendSuccess(giftListEntity, false);
                calculatePopularity();
                break;
            case 8://直播有违规
                // Covers the stream with the blurred violation background; command 9 hides it
                // again.
                TCUtils.blurBgPic(this, mBgImageView, null, R.mipmap.live_violation_bg);
                break;
            case 9:
                //解除违规
                mBgImageView.setVisibility(View.GONE);
                break;
            case 10://分享直播间消息
            {
                // Share entries use the sender's nickname, or the user id when the nickname is
                // empty, and are shown with type 10.
                TCChatEntity entity2 = new TCChatEntity();
                entity2.setSenderName(EmptyUtil.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname);
                entity2.setContent(message);
                entity2.setType(10);

                notifyMsg(entity2);
                break;
            }
            case 11://关注直播间消息
            {
                TCChatEntity entity2 = new TCChatEntity();
                entity2.setSenderName(EmptyUtil.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname);
                entity2.setContent(message);
                // Follow announcements are shown with type 2, the same type as join and quit
                // notices.
                entity2.setType(2);

                notifyMsg(entity2);
                break;
            }
            case 12://更新违禁词
                getBlockWord();
                break;
            default:
                break;
        }
    }

    /**
     * Heat is computed from four counters (audience, likes, danmaku, gift coins) by
     * Calculate_popularity and stored in mHeartCount, replacing the heat parsed in onCreate.
     */
    public void calculatePopularity() {
        mHeartCount = CalculatePopularity.Companion.getInstance().Calculate_popularity(mCurrentAudienceCount, mLikeTotalCount, mDanmuCount, mAllGiftcoin);
        tv_heat.setText("" + mHeartCount);


    }

    /**
     * Words that keep a message from being sent. The list stays empty until the first successful
     * getBlockWord, so messages sent earlier go out unchecked.
     */
    private ArrayList<String> mBlockWordList = new ArrayList<>();

    /**
     * Clears and refills the list only on a response that passes ApiHelper.filterError, so removed
     * words drop out and a failed request keeps the old list.
     */
    private void getBlockWord() {
        DynamicApi dynamicApi = new DynamicApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                BlockWordModel dynamicModel = JSONUtils.getObject(baseRestApi.responseData, BlockWordModel.class);
                mBlockWordList.clear();
                if (EmptyUtil.isNotEmpty(dynamicModel.getBlockWords())) {
                    mBlockWordList.addAll(dynamicModel.getBlockWords());
                }
            }
        });
        dynamicApi.getBlockWordList(mLiveId, mGroupId);
    }

    /**
     * The anchor closed the room: the link ends, this screen finishes and the end screen opens
     * with the anchor's avatar and name.
     */
    @Override
    public void onRoomDestroy(String roomId) {
        stopLinkMic();
        finish();
        LiveEndActivity.start(this, mPusherAvatar, mPusherNickname);
    }

    /**
     * Error code -7 shows the kick-out handling; every other code leaves the room and shows the
     * playback error dialog.
     */
    @Override
    public void onError(int errCode, String errInfo, Bundle extraInfo) {
        if (errCode == -7) {
            TCUtils.showKickOut(this);
        } else {
            showErrorAndQuit("视频流播放失败");
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    /**
     * Counts and announces a join only when the avatar adapter's addItem returns true; on false,
     * neither the count nor the chat changes.
     */
    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo) {
        if (!mAvatarListAdapter.addItem(userInfo)) {
            return;
        }
        setAudienceNum(true, false);
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(EmptyUtil.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname);
        entity.setContent("进入直播间");
        entity.setType(2);

        notifyMsg(entity);
    }

    /**
     * A quit always removes the avatar and lowers the count by one, stopping at zero, then posts a
     * notice with the nickname or, when the nickname is empty, the user id.
     */
    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {
        mAvatarListAdapter.removeItem(userInfo.userid);
        setAudienceNum(false, false);
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "退出直播");
        } else {
            entity.setContent(userInfo.nickname + "退出直播");
        }

        entity.setType(2);

        notifyMsg(entity);
    }

    /**
     * Raises the like total by one and redraws the like label.
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "点了个赞");
        } else {
            entity.setContent(userInfo.nickname + "点了个赞");
        }
        mLikeTotalCount++;
        entity.setType(1);
        updateLikeNums();
    }

    /**
     * Danmaku goes both into the chat list and onto the overlay; the overlay step is skipped after
     * onDestroy.
     */
    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String text) {
        handleTextMsg(userInfo, text);
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.avatar, userInfo.nickname, text);
        }
    }

    /**
     * Type 0 marks remote text, while local sends use the builder with type 1 in onTextSend.
     */
    public void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(text);
        entity.setType(0);

        notifyMsg(entity);
    }

    /**
     * The unread counter and hint update right away, while the list change is posted to the main
     * looper. Once the list passes 1000 entries, the oldest are dropped until 900 remain, then the
     * new one is appended: 1001 entries become 900, then 901. The adapter scrolls to the end only
     * when not locked.
     */
    private void notifyMsg(final TCChatEntity entity) {
        if (mIsLockMsg) {
            mNewMsgCount++;
            tvMsgHint.setVisibility(View.VISIBLE);
            tvMsgHint.setText(mNewMsgCount + "条消息");
        }

        mHandler.post(() -> {
            if (mArrayListChatEntity.size() > 1000) {
                while (mArrayListChatEntity.size() > 900) {
                    mArrayListChatEntity.remove(0);
                }
            }

            mArrayListChatEntity.add(entity);
            // 未锁定消息时滚动到底部
            mChatMsgListAdapter.notifyDataSetChanged(!mIsLockMsg);
        });

    }

    /**
     * Leaves the room first, then shows the shared non-cancelable error dialog unless it is
     * already added or the activity is finishing. commitAllowingStateLoss lets the transaction
     * commit even after state has been saved.
     */
    private void showErrorAndQuit(String errorMsg) {
        stopPlay();
        if (!mErrDlgFragment.isAdded() && !isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(mErrDlgFragment, "loading");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * One switch for this screen's views and for clicks routed in from BottomLiveMoreDialog;
     * unknown ids fall through.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cd_goods:
                // featuredEntity is set only when set_item ran, which also made this card visible.
                // The posted id is received by GetData in this activity.
                EventBus.getDefault().post(new LiveGoodsIdBean(featuredEntity.getGoodsId()));
                break;
            case R.id.btn_like:
            case R.id.cl_dianzan:
                //埋点
                AnalysisUtil.INSTANCE.reportData("live_thumbs_up");

                if (mLikeFrequeControl == null) {
                    mLikeFrequeControl = new TCFrequeControl();
                    mLikeFrequeControl.init(10, 1);
                }
                // Taps the frequency control rejects change nothing.
                if (mLikeFrequeControl.canTrigger()) {
                    // 连发控制
                    mLikeTotalCount++;
                    mLikeAddCount++;
                    updateLikeNums();
                    calculatePopularity();
                    showFollowAnimation();

                }
                break;
            case R.id.rt_liaotian:
                showInputMsgDialog();
                break;
            case R.id.btn_message_input:
                showInputMsgDialog();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_close_live:
                Intent rstData = new Intent();
                // The result leaves out this viewer and is clamped at zero: 5 gives 4, and 0 - 1
                // gives 0.
                long audienceSize = mCurrentAudienceCount - 1;
                rstData.putExtra("member_count", audienceSize >= 0L ? audienceSize : 0L);
                rstData.putExtra("heart_count", mLikeTotalCount);
                rstData.putExtra("pusher_id", mPusherId);
                setResult(0, rstData);
                stopPlay();
                finish();
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.iv_more_live:
                BottomLiveMoreDialog.Companion.showDialog(this);
                break;
            case R.id.live_goods_count_rl:
                CommodityPurchaseDialog dialogFragment = new CommodityPurchaseDialog();
                dialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.anchor_tv_member_counts://成员数
                LiveFanListDialog liveFanListDialog = new LiveFanListDialog(liveInfo.getUserId(), false);
                liveFanListDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.btn_kick_out1:
                open_link_mic();
                break;
            case R.id.txt_lianmei:
                // Asks for confirmation before link-mic; the right button runs the same toggle as
                // the link-mic button.
                CentralLiveDialog.Companion.showDialog(this, "提示", "确定要和主播连麦吗？",
                        "取消", "确认", null, OnRight -> open_link_mic());

                break;
            case R.id.btn_log:
                showLog();
                break;
            case R.id.iv_anchor_head:
                UserHomeActivity.showUserInfoActivity(this, mPusherId, userType);
                break;
            case R.id.tv_msg_hint:
                // Tapping the unread hint jumps to the newest message and unlocks auto-scroll.
                resetLockMsgInfo(true);
                break;
            case R.id.cl_coupon:
                CouponListDialog.Companion.showDialog(this);
                break;
            case R.id.iv_send_gift:
                showGiftDialog();
                break;
            case R.id.cl_jion:
                FranchiseShopDialog.Companion.showDialog(this);
                break;
            case R.id.cl_jion_to_participate:
                startActivity(new Intent(this, ApplyJoiningActivity.class));
                break;

            case R.id.rtv_gaunzhu:
                toFollow(liveInfo.getUserId());
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once; its share-success callback sends command 10 through
     * sendShareSuccessMsg.
     */
    private void showMoreDialog() {
        if (EmptyUtil.isEmpty(mLiveMoreInfoDialog))
            mLiveMoreInfoDialog = new LiveMoreInfoDialog(this, liveInfo, () -> sendShareSuccessMsg());
        mLiveMoreInfoDialog.show();
    }

    /**
     * 重置锁定信息
     * isScrollToEnd ： 是否滚动到底部
     */
    private void resetLockMsgInfo(boolean isScrollToEnd) {
        // Always clears the unread counter and hides the hint, but only unlocks and scrolls to the
        // end when isScrollToEnd is true. onScroll passes false, because the user is already at
        // the bottom and the flag has been cleared there.
        mNewMsgCount = 0;
        tvMsgHint.setVisibility(View.GONE);
        if (EmptyUtil.isNotEmpty(mChatMsgListAdapter) && isScrollToEnd) {
            mIsLockMsg = false;
            mChatMsgListAdapter.notifyDataSetChanged(true);
        }
    }

    private void showFollowAnimation() {
        mFollowAnimationView.addFavor();
    }

    /**
     * The dialog is built once with anchor, room and session ids; this activity receives
     * successful sends.
     */
    public void showGiftDialog() {
        if (EmptyUtil.isEmpty(mGiftDialog))
            mGiftDialog = new GiftDialog(this, liveInfo.getUserId(), mGroupId, liveInfo.getSessionId(), this);
        mGiftDialog.show();
    }

    /**
     * Each call flips the log state and applies it to the main view, the log button icon and all
     * managed views.
     */
    private void showLog() {
        mShowLog = !mShowLog;
        if (null != mTXCloudVideoView) {
            mTXCloudVideoView.showLog(mShowLog);
        }

        ImageView liveLog = (ImageView) findViewById(R.id.btn_log);
        if (mShowLog) {
            if (null != liveLog) {
                liveLog.setBackgroundResource(R.mipmap.icon_log_on);
            }
        } else {
            if (null != liveLog) {
                liveLog.setBackgroundResource(R.mipmap.icon_log_off);
            }
        }
        mVideoViewMgr.showLog(mShowLog);
    }

    /**
     * Stretches the input dialog to the display width and opens the keyboard when it shows.
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * Every attempt counts toward popularity, including blocked and failed sends. A message
     * containing a block word is only shown locally, built the same way as a sent one. Otherwise
     * it appears only after sendRoomTextMsg succeeds, and on failure only USER_ALR_MUTE shows a
     * toast.
     */
    public void onTextSend(String msg) {
        mDanmuCount++;
        AnalysisUtil.INSTANCE.reportData("send_live_discuss");
        if (isContainBlockWord(msg)){
            // 含违禁词时不发送，仅本地显示
            TCChatEntity tcChatEntity = new TCChatEntity.Builder()
                    .content(msg)
                    .grpSendName(mNickname)
                    .type(1)
                    .build();
            notifyMsg(tcChatEntity);
        }else {
            mLiveRoom.sendRoomTextMsg(msg, new SendRoomTextMsgCallback() {
                        @Override
                        public void onError(int errorCode, String errInfo) {
                            Logger.e(TAG, "sendRoomTextMsg error:");
                            // 被禁言
                            if (errorCode == USER_ALR_MUTE)
                                ToastUtils.show(R.string.you_already_mute);
                        }

                        @Override
                        public void onSuccess() {
                            Logger.e(TAG, "sendRoomTextMsg success:");
                            TCChatEntity tcChatEntity = new TCChatEntity.Builder()
                                    .content(msg)
                                    .grpSendName(mNickname)
                                    .type(1)
                                    .build();
                            notifyMsg(tcChatEntity);
                        }
                    }
            );
        }

        calculatePopularity();

    }

    /**
     * Plain case-sensitive substring match against each block word: "abc" matches "xabcx". Empty
     * or null input returns false.
     */
    private boolean isContainBlockWord(String msg){
        if (EmptyUtil.isEmpty(msg))
            return false;
        for (String blockWord : mBlockWordList) {
            if (msg.contains(blockWord))
                return true;
        }
        return false;
    }

    /**
     * Callback with nothing to do on this screen.
     */
    @Override
    public void dismiss() {

    }

    /**
     * Reuses one toast and one timer. The task shows the toast at once and then every 3000 ms
     * until hideNoticeToast cancels the timer; another call while it runs adds a second task to
     * the same timer.
     */
    private void showNoticeToast(String str) {
        if (mNoticeToast == null) {
            mNoticeToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG);
        }
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(str);
        // The task captures this local, so it keeps its own reference even after hideNoticeToast
        // sets the field to null.
        final Toast noticeToast = mNoticeToast;
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                noticeToast.show();
            }
        }, 0, 3000);
    }

    private void hideNoticeToast() {
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        // A cancelled java.util.Timer cannot schedule again, so it is set to null and the next
        // showNoticeToast makes a new one.
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    /**
     * Request code 100 starts link-mic only when every result is granted; any denial returns
     * quietly. An empty result array passes the loop.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED)
                        return;
                }
                startLinkMic();
                break;
            default:
                break;
        }
    }

    /**
     * A purchase dialog that closed with success reloads the featured goods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close_dialog(CommodityPurchaseDialogClose commodityPurchaseClose) {
        if (commodityPurchaseClose.is_success()) {
            get_Featured_goods();
        }
    }


    /*******************************************************************************
     *                                Goods
     **************************************************************************/

    private void get_Featured_goods() {
        // Loads the featured goods for this live into the shared LiveGoodsBean list, then redraws
        // the goods card. It runs at view setup, on command 6 and after a successful purchase.
        DynamicApi dynamicApi = new DynamicApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                ArrayList<GetFeaturedEntity> dynamicModels;
                JSONArray jsonArray = JsonUtils.getJSONArray(baseRestApi.responseData, "data", null);
                dynamicModels = JSONUtils.getObjectList(jsonArray, GetFeaturedEntity.class);
                LiveGoodsBean.Companion.getInstance().setDynamicModels(dynamicModels);
                set_goods();
            }
        });
        dynamicApi.get_Featured(mLiveId);

    }

    /**
     * Shows the goods count, then puts the first item with getMainPush true in the card. The card
     * is hidden when the last item is reached without one; for flags false, true, false, item 1 is
     * shown. An empty list leaves the card as it was.
     */
    private void set_goods() {
        live_goods_count.setText("" + LiveGoodsBean.Companion.getInstance().getDynamicModels().size());
        for (int i = 0; i < LiveGoodsBean.Companion.getInstance().getDynamicModels().size(); i++) {
            if (LiveGoodsBean.Companion.getInstance().getDynamicModels().get(i).getMainPush()) {
                cd_goods.setVisibility(View.VISIBLE);
                set_item(LiveGoodsBean.Companion.getInstance().getDynamicModels().get(i));
                break;
            } else {
                if (i == (LiveGoodsBean.Companion.getInstance().getDynamicModels().size() - 1)) {
                    cd_goods.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * The price comes from the first spec: seckill goods show the spike price and the badge,
     * others the normal price. At least one spec is expected.
     */
    private void set_item(GetFeaturedEntity getFeaturedEntity) {
        featuredEntity = getFeaturedEntity;
        ImageLoader.loadImage(this, img_goods, getFeaturedEntity.getCover());
        rtv_price.setText("￥" + (getFeaturedEntity.getSeckillFlag() ? getFeaturedEntity.getGoodSpeces().get(0).getPriceSpike() : getFeaturedEntity.getGoodSpeces().get(0).getPrice()));
        rtv_miaosha.setVisibility(getFeaturedEntity.getSeckillFlag() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns when the button already shows the followed text. Success requires data "1" or "3";
     * the button is then locked, command 11 is sent to the room and LiveIsFanBean is posted. Any
     * other result shows the server's message.
     */
    private void toFollow(String userid) {
        //埋点
        AnalysisUtil.INSTANCE.reportData("follow_live");

        if (rtv_gaunzhu.getText().toString().equals(getString(R.string.alr_follow)))
            return;
        AttentionUserDTO dto = new AttentionUserDTO(
                "3",
                userid,
                mGroupId,
                liveInfo.getLiveId(),
                liveInfo.getUserType());

        IRequest.post(this, ApiConstant.getUrl("heat/follow/followUser"), new BaseDTO(dto))
                .execute(new AbstractResponse<RSBase<String>>() {
                    @Override
                    public void onSuccess(RSBase<String> result) {
                        if (EmptyUtil.isNotEmpty(result.getData()) && result.isSuccess() && (result.getData().equals("1") || result.getData().equals("3"))) {
                            ToastUtil.toastShortMessage("关注成功");
                            //设置一次以后 设置不可点击
                            rtv_gaunzhu.setText(getString(R.string.alr_follow));
                            rtv_gaunzhu.setEnabled(false);
                            sendFollowSuccessMsg();
                            EventBus.getDefault().post(new LiveIsFanBean(liveInfo.getUserId()));
                        } else
                            ToastUtil.toastShortMessage(result.getMsg());
                    }
                });
    }

    /**
     * 关注主播成功之后通知
     */
    private void sendFollowSuccessMsg() {
        // The follow entry appears in the local chat only after the IM send succeeds; a send error
        // shows nothing.
        if (EmptyUtil.isNotEmpty(mLiveRoom)) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(11), getString(R.string.follow_live), new SendRoomCustomMsgCallback() {
                @Override
                public void onSuccess() {
                    TCChatEntity entity = new TCChatEntity();
                    entity.setSenderName(mNickname);
                    entity.setContent(getString(R.string.follow_live));
                    entity.setType(11);
                    notifyMsg(entity);
                }

                @Override
                public void onError(int errCode, String errInfo) {

                }
            });
        }
    }

    /**
     * Same flow as sendFollowSuccessMsg, with command 10 and the share text.
     */
    private void sendShareSuccessMsg() {
        if (EmptyUtil.isNotEmpty(mLiveRoom)) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(10), getString(R.string.share_live), new SendRoomCustomMsgCallback() {
                @Override
                public void onSuccess() {
                    TCChatEntity entity = new TCChatEntity();
                    entity.setSenderName(mNickname);
                    entity.setContent(getString(R.string.share_live));
                    entity.setType(10);
                    notifyMsg(entity);
                }

                @Override
                public void onError(int errCode, String errInfo) {

                }
            });
        }
    }

    /**
     * Reused list handed to the avatar adapter; it is cleared and refilled on each fan-list
     * callback.
     */
    private LinkedList<TCSimpleUserInfo> tcsimpleuserinfolist = new LinkedList<>();

    /**
     * Default "1", replaced in onCreate by a non-empty type from the room data and passed when
     * opening the anchor's home page.
     */
    private String userType = "1";

    /**
     * Each fan becomes a TCSimpleUserInfo made from its id as a string, its nickname and its image
     * path, and the whole list replaces the avatar adapter's data.
     */
    private void get_fan_list() {
        GetLiveRoomFanListBean.Companion.getInstance().get_fan_list(this, liveInfo.getUserId(), false, 3, new GetLiveRoomFanListBean.callbackdata() {
            @Override
            public void callback(ArrayList<LiveRoomFanListEntity> liveRoomFanListEntities) {
                tcsimpleuserinfolist.clear();
                for (int i = 0; i < liveRoomFanListEntities.size(); i++) {
                    tcsimpleuserinfolist.add(new TCSimpleUserInfo("" + liveRoomFanListEntities.get(i).getUserId(), liveRoomFanListEntities.get(i).getNickName(), liveRoomFanListEntities.get(i).getImagePath()));
                }
                mAvatarListAdapter.set_new_data(tcsimpleuserinfolist);
            }
        });
    }

    /**
     * Receives goods ids posted by the goods card click and loads that goods item's details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetData(LiveGoodsIdBean livegoodsidbean) {
        doLoadDetails(livegoodsidbean.getGoodsid());

    }

    /**
     * On success it opens BuyPopup with the details and posts CommodityPurchaseClose(true);
     * otherwise it shows the server message.
     */
    private void doLoadDetails(int goodsid) {
        Map<String, String> param = new HashMap<>();
        param.put("goodsId", "" + goodsid);
        IRequest.post(this, ApiConstants.商品详情.getUrl(), new BaseDTO(param))
                .execute(new AbstractResponse<RSBase<RSGoodsDetails>>() {
                    @Override
                    public void onSuccess(RSBase<RSGoodsDetails> result) {
                        if (result.isSuccess()) {
                            new XPopup.Builder(TCAudienceActivity.this).
                                    asCustom(new BuyPopup(TCAudienceActivity.this, result.getData(), true)).show();
                            EventBus.getDefault().post(new CommodityPurchaseClose(true));
                        } else {
                            ToastUtil.toastShortMessage(result.getMsg());
                        }
                    }
                });

    }

    /**
     * Only a finger drag turns the flag on; fling and idle turn it off, so onScroll ignores
     * movement not driven by touch.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            mScrollFlag = true;
        } else {
            mScrollFlag = false;
        }
    }

    /**
     * During a drag, moving toward newer rows with the last row visible unlocks, and moving back
     * locks. The same first row returns without saving. Example: saved 20, first 18 locks; first
     * 25 with the last row visible unlocks.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollFlag) {
            if (firstVisibleItem > mLastVisibleItemPosition) {

                if (mChatMsgRv.getLastVisiblePosition() == totalItemCount - 1) {
                    mIsLockMsg = false;
                    resetLockMsgInfo(false);
                }
            } else if (firstVisibleItem < mLastVisibleItemPosition) {
                mIsLockMsg = true;
            } else {
                return;
            }
            mLastVisibleItemPosition = firstVisibleItem;
        }
    }

    /**
     * Shared by own sends (isNeed true, from GiftDialog) and received command 7 (false). It adds
     * the coins to the total, copies id into giftId, fills the name and avatar from the stored
     * profile for own sends, animates a copy and sends own gifts to the room as JSON.
     */
    @Override
    public void onGiftSendSuccess(GiftListEntity giftListEntity, boolean isNeed) {
        giftListEntity.setGiftId(giftListEntity.getId());
        mAllGiftcoin += giftListEntity.getCoinAmount();
        if (isNeed) {
            giftListEntity.setUserName(AppContext.getInstance().getAppPref().getUserInfo1().getNickName());
            giftListEntity.setUserAvatar(AppContext.getInstance().getAppPref().getUserInfo1().getPhoto());
        }
        // A clone is animated, so the entity serialized below stays a separate object.
        mBinding.giftRootLayout.loadNormalGift(giftListEntity.clone());

        if (isNeed)
            mLiveRoom.sendRoomCustomMsg(String.valueOf(7), new Gson().toJson(giftListEntity), null);
        // Fan-list refresh after gifts is gated by a control created on first use with init(1, 1).
        if (tcFanControl == null) {
            tcFanControl = new TCFanControl();
            tcFanControl.init(1, 1);
        }
        if (tcFanControl.canTrigger()) {
            get_fan_list();
        }

    }

    /**
     * Forwards results to UMShareAPI so its share callbacks get the activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created lazily in onGiftSendSuccess.
     */
    private TCFanControl tcFanControl; // 刷新观众列表的频率控制
}
