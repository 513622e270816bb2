/*
 * Defines the event callbacks a live room reports to its single listener, plus one small callback
 * interface per asynchronous room operation, each with its own success and error shape.
 */
package com.garvetra.app_user.roomutil;

import android.os.Bundle;

import com.garvetra.app_user.roomutil.commondef.AnchorInfo;
import com.garvetra.app_user.roomutil.commondef.AudienceInfoModel;

/**
 * 直播间事件回调，以及 MLVBLiveRoom 各操作的结果回调。回调都在主线程。
 */
public interface IMLVBLiveRoomListener {

    /** 出错；-7 表示账号在别处登录 */
    void onError(int errCode, String errInfo, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    /** 房间被主播解散 */
    void onRoomDestroy(String roomId);

    /** 有主播或连麦观众开始推流 */
    void onAnchorEnter(AnchorInfo anchorInfo);

    /** 主播或连麦观众停止推流 */
    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfoModel audienceInfo);

    void onAudienceExit(AudienceInfoModel audienceInfo);

    /** 主播收到观众的连麦请求 */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    /** 连麦观众被主播踢出连麦 */
    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    /**
     * Called once per text element of a CustomTextMsg room message; userName and userAvatar come
     * from the sender's message data and are empty strings when absent.
     */
    void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message);

    /**
     * cmd and message are the inner cmd and msg the sender passed to sendRoomCustomMsg, not the
     * outer message type.
     */
    void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String message);

    interface LoginCallback {
        /**
         * Error code and description are the IM SDK's, passed on unchanged.
         */
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        /**
         * Receives the same roomID that was passed to createRoom.
         */
        void onSuccess(String roomId);
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * onBegin fires on the play-begin event, onError on any negative event code with its
     * description, and onEvent for every other event.
     */
    interface PlayCallback {
        void onBegin();

        void onError(int errCode, String errInfo);

        void onEvent(int event, Bundle param);
    }

    /**
     * At most one of these ends a request: accept, reject, timeout after JOIN_ANCHOR_TIMEOUT_MS,
     * or a send error; exiting the room drops the request without calling any of them.
     */
    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
