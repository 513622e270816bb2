/*
 * Runs the anchor's live broadcast. onCreate reads the LiveInfo extra and the user's profile and
 * camera preferences, builds the views, and starts a local preview on the shared MLVBLiveRoom. It
 * logs into the IM SDK only if no user is logged in, then startPush creates the room; only that
 * success starts the elapsed-time clock and the heartbeat, both run by mHandler. Room events come
 * back through the IMLVBLiveRoomListener callbacks: custom commands update the audience counts,
 * gifts, danmaku and the chat list, and co-anchor requests open a dialog. Stopping goes through a
 * confirm dialog to stopLive, and exitRoom, which is called again in onDestroy, stops the timers,
 * the preview and the room.
 */
package com.garvetra.app_user.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xishilive.dialog.CentralLiveDialog;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.databinding.ActivityCameraAnchorBinding;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_user.roomutil.MLVBLiveRoom;
import com.garvetra.app_user.roomutil.commondef.AnchorInfo;
import com.garvetra.app_user.roomutil.commondef.AudienceInfoModel;
import com.garvetra.app_user.roomutil.commondef.LiveInfo;
import com.garvetra.app_user.roomutil.commondef.LoginInfo;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;
import com.garvetra.app_user.ui.live.common.msg.TCChatEntity;
import com.garvetra.app_user.ui.live.common.msg.TCChatMsgListAdapter;
import com.garvetra.app_user.ui.live.common.msg.TCSimpleUserInfo;
import com.garvetra.app_user.ui.live.common.widget.TCInputTextMsgDialog;
import com.garvetra.app_user.ui.live.common.widget.TCUserAvatarListAdapter;
import com.garvetra.app_user.ui.live.common.widget.danmaku.TCDanmuMgr;
import com.garvetra.app_user.ui.live.common.widget.video.TCVideoView;
import com.garvetra.app_user.ui.live.common.widget.video.TCVideoViewMgr;
import com.garvetra.app_user.ui.live.dialog.LiveSetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.TIMManager;
import com.wb.base.constant.SystemApi;
import com.wb.base.util.Event;
import com.wb.base.util.EventBusUtils;
import com.wb.base.util.EventCode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Locale;

import function.utils.imageloader.ImageLoader;
import model.UserInfoBean;

/**
 * 主播开播页：推流、美颜、切换摄像头、镜像、闪光灯、分享、直播设置（屏蔽词、禁言名单）、连麦（同意申请、踢下麦）、
 * 房间消息，以及结束直播。
 */
public class CameraAnchorActivity extends AppCompatActivity implements IMLVBLiveRoomListener, View.OnClickListener,
        TCInputTextMsgDialog.OnTextSendListener, TCVideoView.OnRoomViewListener, LiveSetDialog.OnMirrorChangeListener {
    /**
     * 开播心跳间隔
     */
    private static final long HEARTBEAT_INTERVAL_MS = 10 * 1000;

    /**
     * Its views are used from onCreate on, so it must be set before initView and any callback.
     */
    private ActivityCameraAnchorBinding mBinding;
    /**
     * The "liveInfo" extra. Its live id and room id feed the heartbeat, chat adapter, share and
     * settings, so the page assumes it is present.
     */
    private LiveInfo mLiveInfo;
    /**
     * A shared instance. This activity is its listener until exitRoom clears it.
     */
    private MLVBLiveRoom mLiveRoom;
    private TCVideoViewMgr mVideoViewMgr;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * The same list object is handed to the chat adapter, so notifyMsg's trimming and appending
     * are what the list shows.
     */
    private final ArrayList<TCChatEntity> mChatEntities = new ArrayList<>();
    private TCUserAvatarListAdapter mAvatarListAdapter;
    private TCDanmuMgr mDanmuMgr;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    /**
     * Runs both runnables on the main thread. exitRoom's removeCallbacksAndMessages(null) stops
     * them together.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private String mUserId;
    private String mNickname;
    private String mAvatar;
    /**
     * True only between a successful createRoom and exitRoom. It decides whether exitRoom leaves
     * the room and whether block-word updates are broadcast.
     */
    private boolean mPushing;
    private long mStartTime;
    private boolean mFrontCamera;
    private boolean mMirror;
    private boolean mFlashOn;

    /**
     * 当前在房间里的观众数
     */
    private int mAudienceCount;
    /**
     * 本场累计进入的观众数
     */
    private int mWatchCount;
    /**
     * The coins from the gift messages received so far; the heartbeat reports it.
     */
    private int mCoinCount;

    private final Runnable mLiveTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed whole seconds since createRoom succeeded. For example, 3725 seconds give
            // 3725/3600 = 1 hour, 3725%3600/60 = 2 minutes and 3725%60 = 5, so it shows
            // "01:02:05".
            long seconds = (System.currentTimeMillis() - mStartTime) / 1000;
            mBinding.tvLiveTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
            // Reposts itself every second until exitRoom removes the handler's callbacks.
            mHandler.postDelayed(this, 1000);
        }
    };

    private final Runnable mHeartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports the current mWatchCount and mCoinCount as strings. The response only goes
            // through ApiHelper.filterError, so a failed report does not stop the next one.
            new DynamicApi(CameraAnchorActivity.this, restApi -> ApiHelper.filterError(restApi))
                    .liveReportData(mLiveInfo.getLive_id(), mLiveInfo.getRoomId(), "0", "" + mWatchCount, "" + mCoinCount);
            // Reschedules itself, so a report goes out every HEARTBEAT_INTERVAL_MS while pushing.
            mHandler.postDelayed(this, HEARTBEAT_INTERVAL_MS);
        }
    };

    public static void showLivingActivity(Context context, LiveInfo liveInfo) {
        Intent intent = new Intent(context, CameraAnchorActivity.class);
        intent.putExtra("liveInfo", liveInfo);
        // liveInfo is passed as a Serializable extra, which onCreate reads back with
        // getSerializableExtra.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLiveInfo = (LiveInfo) getIntent().getSerializableExtra("liveInfo");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_anchor);
        mBinding.executePendingBindings();
        // Keeps the screen on for as long as this window is shown, so the broadcast is not cut by
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Needed for onEvent. It is undone in onDestroy.
        EventBusUtils.register(this);

        UserInfoBean user = AppContext.getInstance().getAppPref().getUserInfo1();
        mUserId = user.getUserId();
        // An empty nickname falls back to the user id, both in the UI and in the IM login.
        mNickname = TextUtils.isEmpty(user.getNickName()) ? mUserId : user.getNickName();
        mAvatar = user.getPhoto();
        mFrontCamera = AppContext.getInstance().getAppPref().isFrontCamera();
        mMirror = AppContext.getInstance().getAppPref().isMirror();

        // initView runs before the room is created, so the chat list and avatar list exist before
        // any room message can arrive.
        initView();

        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        // The listener is set before login and createRoom, so their failures and later room events
        // reach this activity.
        mLiveRoom.setListener(this);
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mBinding.beautyPanel.setBeautyManager(mLiveRoom.getBeautyManager());
        mLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.mipmap.pause_publish));
        // The preview starts right away with the saved camera choice, before the room exists.
        // Mirroring is applied after it.
        mLiveRoom.startLocalPreview(mFrontCamera, mBinding.anchorVideoView);
        mLiveRoom.setMirror(mMirror);

        // When the IM SDK already has a logged-in user, the login step is skipped and the room is
        // created directly. A login error ends the page.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.userID = mUserId;
            loginInfo.userSig = user.getUserSign();
            loginInfo.userName = mNickname;
            loginInfo.userAvatar = mAvatar;
            mLiveRoom.login(loginInfo, new LoginCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    quitWithError(getString(R.string.enter_room_failure_hint));
                }

                @Override
                public void onSuccess() {
                    startPush();
                }
            });
        } else {
            startPush();
        }
    }

    private void initView() {
        mBinding.layoutLivePusherInfo.txtUserName.setText(mNickname);
        ImageLoader.loadImage(this, mBinding.layoutLivePusherInfo.ivAnchorHead, mAvatar, R.mipmap.default_nor_avatar);
        // 自己的直播间不显示关注
        mBinding.layoutLivePusherInfo.rtvGaunzhu.setVisibility(View.GONE);
        mBinding.txtLiveId.setText("直播间ID:" + mLiveInfo.getRoomId());
        // Shows the starting count of 0 before anyone enters.
        setAudienceCount();

        mVideoViewMgr = new TCVideoViewMgr(this, this);

        // The adapter gets the live id and room id along with the shared entity list.
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mBinding.imMsgListview, mChatEntities, TCChatMsgListAdapter.LIVE,
                mLiveInfo.getLive_id(), mLiveInfo.getRoomId());
        mBinding.imMsgListview.setAdapter(mChatMsgListAdapter);

        mAvatarListAdapter = new TCUserAvatarListAdapter(this, mUserId);
        mBinding.anchorRvAvatar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.anchorRvAvatar.setAdapter(mAvatarListAdapter);

        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mBinding.anchorDanmakuView);

        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        mBinding.beautyPanel.setVisibility(View.GONE);
        mBinding.tvCountDownTime.setVisibility(View.GONE);
        updateFlashText();
        // All these controls share one onClick, which branches on the view id.
        for (View view : new View[]{mBinding.ivCloseLive, mBinding.tvBeauty, mBinding.beautyBtn, mBinding.tvReversal, mBinding.switchCam,
                mBinding.tvFlashClose, mBinding.tvShare, mBinding.tvSet, mBinding.btnMessageInput}) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 推流并创建房间
     */
    private void startPush() {
        mLiveRoom.createRoom(mLiveInfo.getRoomId(), mLiveInfo.getPushSteamUrl(), new CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // Without a pushed stream there is nothing to show, so a create failure ends the
                // page with a toast.
                quitWithError(getString(R.string.live_push_failure_hint));
            }

            @Override
            public void onSuccess(String roomId) {
                mPushing = true;
                // The start time is taken here rather than in onCreate, so the clock counts
                // broadcast time, not time spent logging in.
                mStartTime = System.currentTimeMillis();
                mHandler.post(mLiveTimeRunnable);
                // The first heartbeat goes out one interval after the start, not immediately.
                mHandler.postDelayed(mHeartBeatRunnable, HEARTBEAT_INTERVAL_MS);
                TCChatEntity entity = new TCChatEntity();
                entity.setSenderName(getString(R.string.copy_official));
                entity.setContent(getString(R.string.enter_live_room_hint));
                entity.setType(1000);
                // The hint is added as the first chat line once the broadcast is live.
                notifyMsg(entity);
            }
        });
    }

    private void quitWithError(String msg) {
        // The application context is used because the activity finishes right after the toast is
        // shown.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close_live) {
            confirmStopLive();
        } else if (id == R.id.tv_beauty || id == R.id.beauty_btn) {
            mBinding.beautyPanel.setVisibility(mBinding.beautyPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_reversal || id == R.id.switch_cam) {
            // The flag is flipped before switching so it stays in step with the camera, and it is
            // saved as the preference the next broadcast starts from.
            mFrontCamera = !mFrontCamera;
            mLiveRoom.switchCamera();
            AppContext.getInstance().getAppPref().saveCameraStatus(mFrontCamera);
        } else if (id == R.id.tv_flash_close) {
            // 前置摄像头没有闪光灯
            if (mFrontCamera) {
                Toast.makeText(getApplicationContext(), R.string.live_flash_front_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            mFlashOn = !mFlashOn;
            // The torch state is toggled locally and sent to the room. The label follows mFlashOn.
            mLiveRoom.enableTorch(mFlashOn);
            updateFlashText();
        } else if (id == R.id.tv_share) {
            new ShareBottomDialog.Builder(this)
                    .setTitle("【" + mNickname + "】正在拷贝商机直播，快来看吧~")
                    .setContent(mLiveInfo.getTitle())
                    .setUrl(SystemApi.getShareUrl())
                    .setShareSource(ShareBottomDialog.Builder.LIVE)
                    .setLiveId(mLiveInfo.getLive_id())
                    .setRoomId(mLiveInfo.getRoomId())
                    .setType(ShareBottomDialog.shareType.HTML.type)
                    .show();
        } else if (id == R.id.tv_set) {
            // The dialog gets the current mirror and camera state; mirror changes come back
            // through onMirrorChange.
            new LiveSetDialog(this, mLiveInfo.getLive_id(), mLiveInfo.getRoomId(), mMirror, mFrontCamera, this).show();
        } else if (id == R.id.btn_message_input) {
            mInputTextMsgDialog.show();
        }
    }

    private void updateFlashText() {
        mBinding.tvFlashClose.setText(mFlashOn ? R.string.live_flash_open : R.string.live_flash_close);
    }

    @Override
    public void onMirrorChange(boolean mirrorEnable, boolean isMirrorOpen) {
        // When mirrorEnable is false the change is ignored and the mirror state stays as it is.
        if (mirrorEnable) {
            mMirror = isMirrorOpen;
            mLiveRoom.setMirror(mMirror);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It goes through the same confirmation as the close button.
        confirmStopLive();
    }

    private void confirmStopLive() {
        // Cancel has no action. Only confirm ends the broadcast.
        CentralLiveDialog.Companion.showDialog(this, "提示", getString(R.string.live_stop_confirm), "取消", "确定", null,
                dialog -> stopLive());
    }

    /**
     * 关播：退出（解散）房间，到直播数据页（它向服务端关播并显示本场数据）
     */
    private void stopLive() {
        // The room is left before the data page opens, so the stream and timers stop first.
        exitRoom();
        LiveDataReviewActivity.showLiveDataReviewActivity(this, mLiveInfo);
        finish();
    }

    private void exitRoom() {
        // This removes both the clock and the heartbeat, along with anything else posted on
        // mHandler.
        mHandler.removeCallbacksAndMessages(null);
        mLiveRoom.stopLocalPreview();
        // Guarded by mPushing, so the second exitRoom call from onDestroy, or a call before
        // createRoom succeeded, does not leave the room again.
        if (mPushing) {
            mPushing = false;
            mLiveRoom.exitRoom(null);
        }
        // Clearing the listener keeps the shared room object from calling back into this finished
        // activity.
        mLiveRoom.setListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Danmaku scrolling is resumed and paused with the activity.
        mDanmuMgr.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDanmuMgr.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops block-word events from reaching a room that is about to be
        // left.
        EventBusUtils.unregister(this);
        exitRoom();
        mDanmuMgr.destroy();
        mVideoViewMgr.recycleVideoView();
    }

    /**
     * 屏蔽词更新后通知房间内观众重新拉取
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<?> event) {
        if (event.getEventCode() == EventCode.BLOCK_WORD_UPDATE && mPushing) {
            // Checked against mPushing because before createRoom succeeds or after exitRoom there
            // is no room to send into.
            mLiveRoom.sendRoomCustomMsg(String.valueOf(12), "", null);
        }
    }

    @Override
    public void onTextSend(String msg) {
        // The anchor's own message is added to the chat only after the room confirms it was sent.
        // On failure the room's error text is shown.
        mLiveRoom.sendRoomTextMsg(msg, new SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Toast.makeText(getApplicationContext(), errInfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                notifyMsg(new TCChatEntity.Builder().userId(mUserId).grpSendName(mNickname).content(msg).type(0).build());
            }
        });
    }

    /**
     * Required by TCInputTextMsgDialog.OnTextSendListener, and nothing needs to happen here.
     */
    @Override
    public void dismiss() {
    }

    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
        // Incoming text appears as a type 0 chat line. An empty sender name falls back to the user
        // id.
        notifyMsg(new TCChatEntity.Builder().userId(userId).grpSendName(TextUtils.isEmpty(userName) ? userId : userName)
                .content(message).type(0).build());
    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String message) {
        String name = TextUtils.isEmpty(userName) ? userId : userName;
        // The command is a string sent by the audience side, and any command not listed here is
        // ignored.
        switch (cmd) {
            case "2": // 观众进入
                // Only when addItem returns true are the counts raised and the enter line shown.
                // mWatchCount never goes down, while mAudienceCount does when viewers leave.
                if (mAvatarListAdapter.addItem(new TCSimpleUserInfo(userId, userName, userAvatar))) {
                    mAudienceCount++;
                    mWatchCount++;
                    setAudienceCount();
                    notifyMsg(new TCChatEntity.Builder().userId(userId).grpSendName(name).content("进入直播间").type(2).build());
                }
                break;
            case "3": // 观众离开
                mAvatarListAdapter.removeItem(userId);
                // The count is kept at 0 or above, so a leave with no counted enter does not go
                // negative.
                if (mAudienceCount > 0) {
                    mAudienceCount--;
                }
                setAudienceCount();
                break;
            case "5": // 弹幕
                mDanmuMgr.addDanmu(userAvatar, name, message);
                notifyMsg(new TCChatEntity.Builder().userId(userId).grpSendName(name).content(message).type(0).build());
                break;
            case "7": // 礼物
                try {
                    // Gift messages carry JSON. A parsed gift adds its coin amount to mCoinCount,
                    // which the heartbeat reports.
                    GiftListEntity gift = new Gson().fromJson(message, GiftListEntity.class);
                    if (gift != null) {
                        gift.setUserName(name);
                        gift.setUserAvatar(userAvatar);
                        mCoinCount += gift.getCoinAmount();
                        mBinding.giftRootLayout.loadNormalGift(gift);
                        notifyMsg(new TCChatEntity.Builder().userId(userId).grpSendName(name)
                                .content("送出了" + gift.getGiftName()).type(2).build());
                    }
                } catch (JsonParseException e) {
                    // 格式不对的礼物消息不显示
                }
                break;
            case "10": // 分享
            case "11": // 关注
                // The command string doubles as the chat entry type, e.g. "10" gives type 10, and
                // the message text becomes the content.
                notifyMsg(new TCChatEntity.Builder().userId(userId).grpSendName(name).content(message).type(Integer.parseInt(cmd)).build());
                break;
            default:
                break;
        }
    }

    private void setAudienceCount() {
        // Both counters show the same mAudienceCount: one as a bare number, one through the
        // audience_format string.
        mBinding.anchorTvMemberCounts.setText(String.format(Locale.CHINA, "%d", mAudienceCount));
        mBinding.layoutLivePusherInfo.tvAudienceCount.setText(getString(R.string.audience_format, mAudienceCount));
    }

    private void notifyMsg(TCChatEntity entity) {
        // Once the list passes 1000 entries, the oldest are dropped down to 900. For example, 1001
        // entries become 900, and the new one makes 901, so trimming happens in batches rather
        // than on every message.
        if (mChatEntities.size() > 1000) {
            while (mChatEntities.size() > 900) {
                mChatEntities.remove(0);
            }
        }
        mChatEntities.add(entity);
        mChatMsgListAdapter.notifyDataSetChanged(true);
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
        // The requester is named by user name, or by user id when the name is empty.
        String name = TextUtils.isEmpty(anchorInfo.userName) ? anchorInfo.userID : anchorInfo.userName;
        // Both choices answer the requester through responseJoinAnchor. A refusal carries the
        // reason text shown.
        CentralLiveDialog.Companion.showDialog(this, "提示", name + "向您发起连麦请求", "拒绝", "接受",
                dialog -> mLiveRoom.responseJoinAnchor(anchorInfo.userID, false, "主播拒绝了您的连麦请求"),
                dialog -> mLiveRoom.responseJoinAnchor(anchorInfo.userID, true, ""),
                Gravity.CENTER, false, false);
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
        TCVideoView videoView = mVideoViewMgr.applyVideoView(anchorInfo.userID);
        // A null view means no slot was handed out for this user, and the co-anchor is not played.
        if (videoView == null) {
            return;
        }
        // The loading state stays until onBegin reports the first frame.
        videoView.startLoading();
        mLiveRoom.startRemoteView(anchorInfo, videoView.videoView, new PlayCallback() {
            @Override
            public void onBegin() {
                videoView.stopLoading(true);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                // A play error is handled like the co-anchor leaving: the remote view is stopped
                // and its slot recycled.
                onAnchorExit(anchorInfo);
            }

            @Override
            public void onEvent(int event, Bundle param) {
            }
        });
    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
        mLiveRoom.stopRemoteView(anchorInfo);
        mVideoViewMgr.recycleVideoView(anchorInfo.userID);
    }

    /**
     * 点小窗上的踢出按钮
     */
    @Override
    public void onKickUser(String userId) {
        mLiveRoom.kickoutJoinAnchor(userId);
        // The slot is recycled right after the kick, without waiting for onAnchorExit.
        mVideoViewMgr.recycleVideoView(userId);
    }

    @Override
    public void onError(int errCode, String errInfo, Bundle extraInfo) {
        // Any room error ends the broadcast page with the error text.
        quitWithError(errInfo);
    }

    /**
     * Warnings, logs and the room events below have no handler here. The audience list and counts
     * come from custom commands "2" and "3" instead of onAudienceEnter and onAudienceExit.
     */
    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    @Override
    public void onDebugLog(String log) {
    }

    @Override
    public void onRoomDestroy(String roomId) {
    }

    @Override
    public void onAudienceEnter(AudienceInfoModel audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfoModel audienceInfo) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {
    }
}
