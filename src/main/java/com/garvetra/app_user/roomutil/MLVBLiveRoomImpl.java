/*
 * Runs a live room over Tencent IM and the live push and play SDK. The anchor pushes through a
 * lazily created pusher and joins the room's group in createRoom; the audience joins and plays the
 * room's mixed FLV address in enterRoom. Every room text, custom command and link-mic signal is an
 * IM message built by header and parsed in onNewMessages, which sends one-to-one messages to
 * onLinkMicSignal and group messages for the current room to onRoomMessage. Room fields are set on
 * a successful join and reset in exitRoom, while a pending link-mic request lives in
 * mJoinAnchorCallback, bounded by a timer on the main-thread handler.
 */
package com.garvetra.app_user.roomutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garvetra.app_user.roomutil.commondef.AnchorInfo;
import com.garvetra.app_user.roomutil.commondef.LoginInfo;
import com.garvetra.app_user.roomutil.commondef.RoomInfo;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间的实现：IM（房间即 IM 群，房间ID即群ID）传消息和连麦信令，TXLivePlayer 拉流，
 * TXLivePusher 推流。
 * <p>
 * 消息是一个自定义元素 {"cmd":..., "data":{...}}：文本消息 cmd=CustomTextMsg 后跟文本元素；
 * 自定义消息 cmd=CustomCmdMsg，data 带 cmd 和 msg；连麦 cmd=linkmic，data.type 为
 * request/response/kickout（发给对方的单聊）或 anchorEnter/anchorExit/roomDestroy（发到房间）。
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom implements TIMMessageListener {
    /**
     * Outer cmd values that receivers match exactly, so both sides must use the same strings.
     */
    private static final String CMD_TEXT = "CustomTextMsg";
    private static final String CMD_CUSTOM = "CustomCmdMsg";
    private static final String CMD_LINK_MIC = "linkmic";
    /**
     * 连麦申请等主播答复的时长
     */
    static final long JOIN_ANCHOR_TIMEOUT_MS = 10 * 1000;

    /**
     * Set once by sharedInstance; objects made through the public constructor are separate and not
     * stored here.
     */
    private static MLVBLiveRoomImpl sInstance;

    private final Context mContext;
    /**
     * Main-looper handler that runs the join-request timeout and posts errors when no room has
     * been entered.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXLivePlayer mPlayer;
    /**
     * Remote players keyed by user id, at most one per link-mic guest; exitRoom stops and clears
     * them all.
     */
    private final Map<String, TXLivePlayer> mRemotePlayers = new HashMap<>();
    /**
     * Created lazily by getPusher; code that only stops the pusher checks for null instead, so it
     * never creates one.
     */
    private TXLivePusher mPusher;
    private IMLVBLiveRoomListener mListener;

    /**
     * Empty until login; while empty, onNewMessages skips every message.
     */
    private String mSelfUserID = "";
    private String mSelfUserName = "";
    private String mSelfAvatar = "";

    /**
     * Set by setRoomInfo for the audience; enterRoom requires its roomID to match and a play
     * address, and link-mic checks read roomCreator from it.
     */
    private RoomInfo mRoomInfo;
    /**
     * Non-null only while in a room; sendToRoom and group message routing both depend on it.
     */
    private String mRoomID;
    /**
     * True after createRoom succeeds; decides whether exitRoom sends roomDestroy and whether
     * incoming link-mic requests reach the listener.
     */
    private boolean mIsCreator;
    /**
     * The anchor's own push address; responseJoinAnchor derives each guest's push address from it.
     */
    private String mPushURL;

    /**
     * The one pending link-mic request; a new request replaces it without notice, and the reply,
     * the timeout or a send error clears it.
     */
    private IMLVBLiveRoomListener.RequestJoinAnchorCallback mJoinAnchorCallback;
    /**
     * Clears the pending field before calling onTimeOut, so a reply arriving afterwards finds no
     * callback and is ignored.
     */
    private final Runnable mJoinAnchorTimeout = () -> {
        IMLVBLiveRoomListener.RequestJoinAnchorCallback callback = mJoinAnchorCallback;
        mJoinAnchorCallback = null;
        if (callback != null) {
            callback.onTimeOut();
        }
    };
    /**
     * 主播同意连麦时给的推流地址
     */
    private String mLinkMicPushURL;

    /**
     * @param receiveMessages 是否接收 IM 消息（进房用）；只拉流预览的传 false
     */
    public MLVBLiveRoomImpl(Context context, boolean receiveMessages) {
        // The application context, so the long-lived singleton does not keep an activity alive.
        mContext = context.getApplicationContext();
        mPlayer = new TXLivePlayer(mContext);
        // Without this listener onNewMessages is never called and no room or link-mic events
        // arrive.
        if (receiveMessages) {
            TIMManager.getInstance().addMessageListener(this);
        }
    }

    /**
     * Lazily builds the shared instance with message receiving on; synchronized so two first
     * callers cannot make two. Only the first caller's context is used.
     */
    public static synchronized MLVBLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoomImpl(context, true);
        }
        return sInstance;
    }

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    @Override
    public void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback) {
        // Stored before the IM login answers, so it is set even if login fails; null becomes
        // empty, which makes onNewMessages drop everything.
        mSelfUserID = loginInfo.userID == null ? "" : loginInfo.userID;
        setSelfProfile(loginInfo.userName, loginInfo.userAvatar);
        // The callback is optional; the IM result is forwarded to it as is.
        TIMManager.getInstance().login(loginInfo.userID, loginInfo.userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void setSelfProfile(String userName, String userAvatar) {
        // Kept as empty strings rather than null, so header always writes a string for name and
        // avatar.
        mSelfUserName = userName == null ? "" : userName;
        mSelfAvatar = userAvatar == null ? "" : userAvatar;
    }

    @Override
    public void setRoomInfo(RoomInfo roomInfo) {
        // Not checked here; enterRoom validates it against the room id it is given.
        mRoomInfo = roomInfo;
    }

    @Override
    public void createRoom(String roomID, String pushURL, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // Starts pushing before joining the IM group; a non-zero return means the push did not
        // start, reported as an empty address, and the group is never joined.
        if (getPusher().startPusher(pushURL) != 0) {
            callback.onError(-1, "推流地址为空");
            return;
        }
        // Stored now; guest push addresses are derived from it in responseJoinAnchor.
        mPushURL = pushURL;
        joinGroup(roomID, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Undoes the push so a failed join does not leave a stream running.
                getPusher().stopPusher();
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                // Room state is set only on success, so a failed create leaves the current fields
                // as they were.
                mRoomID = roomID;
                mIsCreator = true;
                callback.onSuccess(roomID);
            }
        });
    }

    @Override
    public void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Three checks: room info is set, it is for this room id, and it has a play address; e.g.
        // info for room A makes enterRoom(B) fail with -1 before any IM call.
        if (mRoomInfo == null || !TextUtils.equals(mRoomInfo.roomID, roomID) || TextUtils.isEmpty(mRoomInfo.mixedPlayURL)) {
            callback.onError(-1, "房间信息不存在");
            return;
        }
        joinGroup(roomID, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                mRoomID = roomID;
                mIsCreator = false;
                // The view is bound and playback started only after the group join succeeds.
                mPlayer.setPlayerView(view);
                mPlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle param) {
                        // Play events are dropped while no listener is set.
                        if (mListener == null) {
                            return;
                        }
                        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                            // 直播流结束即主播已下播
                            mListener.onRoomDestroy(roomID);
                        } else if (event < 0) {
                            // Negative event codes are errors; the description comes from the
                            // event's bundle.
                            mListener.onError(event, param.getString(TXLiveConstants.EVT_DESCRIPTION), param);
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle status) {
                    }
                });
                mPlayer.startPlay(mRoomInfo.mixedPlayURL, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                // Success is reported right after startPlay, without waiting for the first frame.
                callback.onSuccess();
            }
        });
    }

    @Override
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // Captured before the fields are reset below, because quitGroup still needs it.
        String roomID = mRoomID;
        // The pending link-mic request is dropped without calling any of its callbacks.
        mHandler.removeCallbacks(mJoinAnchorTimeout);
        mJoinAnchorCallback = null;
        // Players stop even when no room is entered, so a preview stream stops too.
        mPlayer.stopPlay(true);
        for (TXLivePlayer player : mRemotePlayers.values()) {
            player.stopPlay(true);
        }
        mRemotePlayers.clear();
        // Not in a room: only the local cleanup above runs, then error -1.
        if (roomID == null) {
            if (callback != null) {
                callback.onError(-1, "不在房间中");
            }
            return;
        }
        // The anchor tells the room it is closing, and a guest holding a link-mic address
        // announces leaving the mic; both are sent while mRoomID is still set, since sendToRoom
        // needs it.
        if (mIsCreator) {
            sendToRoom(linkMic("roomDestroy"), null);
        } else if (mLinkMicPushURL != null) {
            sendToRoom(linkMic("anchorExit"), null);
        }
        // Checked instead of calling getPusher, so leaving never creates a pusher.
        if (mPusher != null) {
            mPusher.stopPusher();
        }
        // Reset before quitGroup, so local state is cleared whatever its result.
        mLinkMicPushURL = null;
        mPushURL = null;
        mIsCreator = false;
        mRoomID = null;
        // The quit result goes only to the optional callback; local state is already reset either
        // way.
        TIMGroupManager.getInstance().quitGroup(roomID, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // The header carries CustomTextMsg with name and avatar; the text itself rides in a second
        // element that onRoomMessage reads.
        TIMMessage msg = header(CMD_TEXT, new JSONObject());
        TIMTextElem text = new TIMTextElem();
        text.setText(message);
        msg.addElement(text);
        // The callback is optional; on success the sent message is not passed on.
        sendToRoom(msg, callback == null ? null : new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        // cmd and msg sit inside data under the outer CustomCmdMsg, e.g. ("like", "1") sends cmd
        // CustomCmdMsg with data holding cmd like, msg 1, userName and userAvatar.
        JSONObject data = new JSONObject();
        put(data, "cmd", cmd);
        put(data, "msg", message);
        sendToRoom(header(CMD_CUSTOM, data), callback == null ? null : new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void requestJoinAnchor(String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        // Needs an entered room and a known anchor id to address the request to.
        if (mRoomID == null || mRoomInfo == null || TextUtils.isEmpty(mRoomInfo.roomCreator)) {
            callback.onError(-1, "未进入直播间");
            return;
        }
        JSONObject data = new JSONObject();
        put(data, "type", "request");
        put(data, "reason", reason);
        // Cancels any earlier timer so it cannot fire onTimeOut on this new request.
        mHandler.removeCallbacks(mJoinAnchorTimeout);
        // Set before sending, so a fast reply already finds it.
        mJoinAnchorCallback = callback;
        sendToUser(mRoomInfo.roomCreator, header(CMD_LINK_MIC, data), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // On a send error the request ends here and no timer is started.
                mJoinAnchorCallback = null;
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                // The wait for the anchor's answer starts only once the request is sent.
                mHandler.postDelayed(mJoinAnchorTimeout, JOIN_ANCHOR_TIMEOUT_MS);
            }
        });
    }

    @Override
    public void responseJoinAnchor(String userID, boolean agree, String reason) {
        JSONObject data = new JSONObject();
        put(data, "type", "response");
        put(data, "accept", agree);
        put(data, "reason", reason);
        // Only an anchor with a push address hands one out; e.g. base address s and user u7 give
        // s_u7.
        if (agree && mPushURL != null) {
            // 连麦观众推到主播流名后加上自己ID的流
            put(data, "pushURL", mPushURL + "_" + userID);
        }
        // Sent straight to the guest with no result callback.
        sendToUser(userID, header(CMD_LINK_MIC, data), null);
    }

    @Override
    public void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        // Fails with -1 when acceptance brought no address or the pusher will not start; both
        // cases give the same message.
        if (mLinkMicPushURL == null || getPusher().startPusher(mLinkMicPushURL) != 0) {
            callback.onError(-1, "主播未同意连麦");
            return;
        }
        // Tells the room this guest's stream is live; accelerateURL lets others play it through
        // startRemoteView.
        JSONObject message = linkMic("anchorEnter");
        put(message, "accelerateURL", mLinkMicPushURL);
        sendToRoom(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // If the announcement fails, pushing stops again so no stream stays up that the
                // room was not told about.
                getPusher().stopPusher();
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        // Pushing stops before anything else, even when not linked.
        if (mPusher != null) {
            mPusher.stopPusher();
        }
        // Nothing to announce when not linked, so success is immediate.
        if (mLinkMicPushURL == null) {
            callback.onSuccess();
            return;
        }
        // Cleared before sending, so even a failed announcement leaves this side unlinked.
        mLinkMicPushURL = null;
        sendToRoom(linkMic("anchorExit"), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void kickoutJoinAnchor(String userID) {
        JSONObject data = new JSONObject();
        // Only the type is set; header adds name and avatar.
        put(data, "type", "kickout");
        sendToUser(userID, header(CMD_LINK_MIC, data), null);
        // Stops this side's player for that guest; the AnchorInfo is built only to carry the id.
        stopRemoteView(new AnchorInfo(userID, null, null, null));
    }

    @Override
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        // Changes the config and sets it back so the camera choice takes effect.
        getPusher().getConfig().setFrontCamera(frontCamera);
        getPusher().setConfig(getPusher().getConfig());
        getPusher().startCameraPreview(view);
    }

    @Override
    public void stopLocalPreview() {
        if (mPusher != null) {
            mPusher.stopCameraPreview(true);
        }
    }

    @Override
    public void setCameraMuteImage(Bitmap bitmap) {
        getPusher().getConfig().setPauseImg(bitmap);
    }

    @Override
    public void switchCamera() {
        getPusher().switchCamera();
    }

    @Override
    public boolean enableTorch(boolean enable) {
        // Returns the pusher's result of switching the torch.
        return getPusher().turnOnFlashLight(enable);
    }

    @Override
    public void setMirror(boolean enable) {
        getPusher().setMirror(enable);
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return getPusher().getBeautyManager();
    }

    @Override
    public void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view, IMLVBLiveRoomListener.PlayCallback callback) {
        // A new player on every call; a previous one for the same user is replaced and stopped.
        TXLivePlayer player = new TXLivePlayer(mContext);
        player.setPlayerView(view);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    callback.onBegin();
                } else if (event < 0) {
                    callback.onError(event, param.getString(TXLiveConstants.EVT_DESCRIPTION));
                } else {
                    callback.onEvent(event, param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // Registered before starting so stopRemoteView can find it; any old player for that id is
        // stopped after the swap.
        TXLivePlayer old = mRemotePlayers.put(anchorInfo.userID, player);
        if (old != null) {
            old.stopPlay(true);
        }
        // Non-zero from startPlay means playback did not start, reported as an empty address, and
        // the entry is removed again.
        if (player.startPlay(anchorInfo.accelerateURL, TXLivePlayer.PLAY_TYPE_LIVE_FLV) != 0) {
            mRemotePlayers.remove(anchorInfo.userID);
            callback.onError(-1, "播放地址为空");
        }
    }

    @Override
    public void stopRemoteView(AnchorInfo anchorInfo) {
        // remove returns null for an unknown id, so this does nothing then.
        TXLivePlayer player = mRemotePlayers.remove(anchorInfo.userID);
        if (player != null) {
            player.stopPlay(true);
        }
    }

    @Override
    public TXLivePlayer getTXLivePlayer() {
        return mPlayer;
    }

    @Override
    public void startPlayLiveStream(TXCloudVideoView view, String playUrl) {
        // Uses the shared player without joining a room, so it takes over from any stream
        // enterRoom started.
        mPlayer.setPlayerView(view);
        mPlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    @Override
    public void stopPlayLiveStream() {
        mPlayer.stopPlay(true);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            // 自己发出的消息也会回到这里，跳过
            if (TextUtils.isEmpty(mSelfUserID) || mSelfUserID.equals(message.getSender())) {
                continue;
            }
            // Messages without a custom element, or whose first custom element is not valid JSON,
            // are skipped.
            JSONObject head = readHeader(message);
            if (head == null) {
                continue;
            }
            String cmd = head.optString("cmd");
            // Missing data becomes an empty object so the handlers can call opt methods without
            // null checks.
            JSONObject data = head.optJSONObject("data");
            if (data == null) {
                data = new JSONObject();
            }
            // One-to-one messages are handled only as link-mic signals; group messages count only
            // if their group is the current room, e.g. a message from group B while in room A is
            // dropped.
            if (message.getConversation().getType() == TIMConversationType.C2C) {
                if (CMD_LINK_MIC.equals(cmd)) {
                    onLinkMicSignal(message.getSender(), data);
                }
            } else if (mRoomID != null && mRoomID.equals(message.getConversation().getPeer())) {
                onRoomMessage(message, cmd, data);
            }
        }
        return false;
    }

    private void onRoomMessage(TIMMessage message, String cmd, JSONObject data) {
        // Nothing is handled while no listener is set.
        if (mListener == null) {
            return;
        }
        String userId = message.getSender();
        // Name and avatar come from the sender's data as header wrote them; empty strings when
        // absent.
        String userName = data.optString("userName");
        String userAvatar = data.optString("userAvatar");
        if (CMD_TEXT.equals(cmd)) {
            // Each text element gives its own callback, so a message with two text elements makes
            // two calls.
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                if (elem instanceof TIMTextElem) {
                    mListener.onRecvRoomTextMsg(mRoomID, userId, userName, userAvatar, ((TIMTextElem) elem).getText());
                }
            }
        } else if (CMD_CUSTOM.equals(cmd)) {
            mListener.onRecvRoomCustomMsg(mRoomID, userId, userName, userAvatar, data.optString("cmd"), data.optString("msg"));
        } else if (CMD_LINK_MIC.equals(cmd)) {
            // One AnchorInfo serves all three types; its address is an empty string unless the
            // sender put accelerateURL in the data, as joinAnchor does.
            AnchorInfo anchor = new AnchorInfo(userId, userName, userAvatar, data.optString("accelerateURL"));
            switch (data.optString("type")) {
                case "anchorEnter":
                    mListener.onAnchorEnter(anchor);
                    break;
                case "anchorExit":
                    mListener.onAnchorExit(anchor);
                    break;
                case "roomDestroy":
                    mListener.onRoomDestroy(mRoomID);
                    break;
                default:
                    break;
            }
        }
    }

    private void onLinkMicSignal(String sender, JSONObject data) {
        switch (data.optString("type")) {
            case "request":
                // Only the anchor hears about requests; on any other side they are ignored.
                if (mIsCreator && mListener != null) {
                    mListener.onRequestJoinAnchor(new AnchorInfo(sender, data.optString("userName"), data.optString("userAvatar"), null), data.optString("reason"));
                }
                break;
            case "response":
                IMLVBLiveRoomListener.RequestJoinAnchorCallback callback = mJoinAnchorCallback;
                // A reply counts only if a request is pending and it comes from this room's
                // creator; stray or late replies are dropped.
                if (callback == null || mRoomInfo == null || !TextUtils.equals(sender, mRoomInfo.roomCreator)) {
                    return;
                }
                // Clears the pending request and its timer before calling out, so the timeout
                // cannot also fire after the answer.
                mJoinAnchorCallback = null;
                mHandler.removeCallbacks(mJoinAnchorTimeout);
                if (data.optBoolean("accept")) {
                    // Null when the anchor sent no address, in which case joinAnchor fails.
                    mLinkMicPushURL = data.optString("pushURL", null);
                    callback.onAccept();
                } else {
                    callback.onReject(data.optString("reason"));
                }
                break;
            case "kickout":
                // Only a kickout from the room's creator reaches the listener, which decides what
                // to do with it.
                if (mListener != null && mRoomInfo != null && TextUtils.equals(sender, mRoomInfo.roomCreator)) {
                    mListener.onKickoutJoinAnchor();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lazy, so audience-only use never makes a pusher.
     */
    private TXLivePusher getPusher() {
        if (mPusher == null) {
            mPusher = new TXLivePusher(mContext);
        }
        return mPusher;
    }

    private void joinGroup(String roomID, TIMCallBack callBack) {
        // Applies to join the group with an empty reason; the result arrives on the given
        // callback.
        TIMGroupManager.getInstance().applyJoinGroup(roomID, "", callBack);
    }

    /**
     * Only the type; header adds the outer cmd, name and avatar when the data is wrapped.
     */
    private JSONObject linkMic(String type) {
        JSONObject data = new JSONObject();
        put(data, "type", type);
        return data;
    }

    private void sendToRoom(JSONObject linkMicData, TIMValueCallBack<TIMMessage> callback) {
        // Wraps the data as a linkmic message and hands it to the message overload.
        sendToRoom(header(CMD_LINK_MIC, linkMicData), callback);
    }

    private void sendToRoom(TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        // Not in a room: error -1 is posted to the main thread later rather than called at once,
        // and the message is dropped.
        if (mRoomID == null) {
            if (callback != null) {
                mHandler.post(() -> callback.onError(-1, "未进入直播间"));
            }
            return;
        }
        // Sends to the group whose id is the current room id.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, mRoomID).sendMessage(message, callback);
    }

    private void sendToUser(String userID, TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        // A one-to-one conversation with the user; there is no room check, so signals go out even
        // when not in a room.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, userID).sendMessage(message, callback);
    }

    /**
     * 消息头：cmd 和 data（带上发送者的昵称头像）
     */
    private TIMMessage header(String cmd, JSONObject data) {
        // Adds the sender's name and avatar into the caller's own data object, changing it.
        put(data, "userName", mSelfUserName);
        put(data, "userAvatar", mSelfAvatar);
        JSONObject head = new JSONObject();
        put(head, "cmd", cmd);
        put(head, "data", data);
        TIMCustomElem elem = new TIMCustomElem();
        // UTF-8 bytes of the JSON text; readHeader decodes with the same charset.
        elem.setData(head.toString().getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    /**
     * Only the first custom element is parsed; bad JSON there returns null and later elements are
     * not tried.
     */
    private static JSONObject readHeader(TIMMessage message) {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem) {
                try {
                    return new JSONObject(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
                } catch (JSONException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static void put(JSONObject object, String name, Object value) {
        try {
            // Turns the checked JSONException into an unchecked one so callers need no try block;
            // the field name becomes the exception message.
            object.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
