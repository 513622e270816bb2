/*
 * The abstract face of the live room that screens use; sharedInstance hands out the one
 * process-wide implementation. A typical order is login first, then createRoom for the anchor or
 * setRoomInfo followed by enterRoom for the audience. Link-mic runs requestJoinAnchor, the
 * anchor's responseJoinAnchor, then joinAnchor, and ends with quitJoinAnchor or the anchor's
 * kickoutJoinAnchor. exitRoom ends the session.
 */
package com.garvetra.app_user.roomutil;

import android.content.Context;
import android.graphics.Bitmap;

import com.garvetra.app_user.roomutil.commondef.AnchorInfo;
import com.garvetra.app_user.roomutil.commondef.LoginInfo;
import com.garvetra.app_user.roomutil.commondef.RoomInfo;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播间：IM 登录、进退房间、拉流播放、推流、房间消息和连麦。实现见 MLVBLiveRoomImpl。
 */
public abstract class MLVBLiveRoom {

    /**
     * 进程内共用的直播间
     */
    public static MLVBLiveRoom sharedInstance(Context context) {
        // Delegates to the implementation's lazily built singleton, so every caller shares one
        // listener and one room state.
        return MLVBLiveRoomImpl.sharedInstance(context);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null stops event
     * delivery.
     */
    public abstract void setListener(IMLVBLiveRoomListener listener);

    /**
     * 用 userID 和 userSig 登录 IM
     */
    public abstract void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback);

    /**
     * Name and avatar are attached to every message sent afterwards; null becomes an empty string.
     */
    public abstract void setSelfProfile(String userName, String userAvatar);

    /**
     * 观众进房前设置房间信息（房间ID、主播、观看地址）
     */
    public abstract void setRoomInfo(RoomInfo roomInfo);

    /**
     * 主播开播：推流到 pushURL 并创建房间
     */
    public abstract void createRoom(String roomID, String pushURL, IMLVBLiveRoomListener.CreateRoomCallback callback);

    /**
     * 观众进房：加入房间并播放主播画面
     */
    public abstract void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback);

    /**
     * 退出房间；主播退出即解散房间
     */
    public abstract void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback);

    /**
     * Fails through the callback when no room has been entered.
     */
    public abstract void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback);

    /**
     * cmd travels inside the message data, so receivers get it back as the cmd argument of
     * onRecvRoomCustomMsg.
     */
    public abstract void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback);

    /**
     * 观众向主播申请连麦
     */
    public abstract void requestJoinAnchor(String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback);

    /**
     * 主播答复连麦申请
     */
    public abstract void responseJoinAnchor(String userID, boolean agree, String reason);

    /**
     * 主播同意后，观众开始推流加入连麦
     */
    public abstract void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback);

    /**
     * Stops pushing first; succeeds at once if no link-mic push address is held, otherwise
     * announces the exit to the room.
     */
    public abstract void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback);

    /**
     * 主播把连麦观众踢下麦
     */
    public abstract void kickoutJoinAnchor(String userID);

    /**
     * Applies the camera choice to the pusher's config before previewing; the same pusher later
     * streams in createRoom or joinAnchor.
     */
    public abstract void startLocalPreview(boolean frontCamera, TXCloudVideoView view);

    public abstract void stopLocalPreview();

    public abstract void setCameraMuteImage(Bitmap bitmap);

    public abstract void switchCamera();

    /**
     * 开关闪光灯
     */
    public abstract boolean enableTorch(boolean enable);

    /**
     * 推出的画面是否镜像（观众看到的）
     */
    public abstract void setMirror(boolean enable);

    /**
     * Belongs to the pusher, which is created on first use if needed.
     */
    public abstract TXBeautyManager getBeautyManager();

    /**
     * 播放一个连麦主播的画面
     */
    public abstract void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view, IMLVBLiveRoomListener.PlayCallback callback);

    /**
     * No effect when that user has no remote player.
     */
    public abstract void stopRemoteView(AnchorInfo anchorInfo);

    /**
     * The main player shared by enterRoom and startPlayLiveStream, so only one of them can play at
     * a time.
     */
    public abstract TXLivePlayer getTXLivePlayer();

    /**
     * 只拉流播放（列表预览），不进房间
     */
    public abstract void startPlayLiveStream(TXCloudVideoView view, String playUrl);

    /**
     * Stops the shared main player, which also stops the stream of an entered room.
     */
    public abstract void stopPlayLiveStream();
}
