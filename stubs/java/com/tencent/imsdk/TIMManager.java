/*
 * Stands in for the IM SDK's entry point (com.tencent.imsdk.TIMManager), whose native library and
 * IM service cannot run here. It is a small in-process IM: one user logs in; a message sent to a
 * group (room) the user has joined is handed, on the main thread, to every message listener
 * registered here, the sender's own included (TIMMessage.isSelf tells them apart). A one-to-one
 * message reaches the listeners only when it is addressed to the user logged in here.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The user logged in, or "" when nobody is. */
    public String getLoginUser() {
        return loginUser;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "identifier and userSig are required");
            return;
        }
        if (!identifier.equals(loginUser)) {
            TIMGroupManager.getInstance().leaveAll();
        }
        loginUser = identifier;
        succeed(callBack);
    }

    public void logout(TIMCallBack callBack) {
        TIMGroupManager.getInstance().leaveAll();
        loginUser = "";
        succeed(callBack);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    boolean isLoggedIn() {
        return !TextUtils.isEmpty(loginUser);
    }

    void deliver(TIMMessage message) {
        List<TIMMessage> batch = Collections.unmodifiableList(new ArrayList<>(Collections.singletonList(message)));
        handler.post(() -> {
            for (TIMMessageListener listener : listeners) {
                listener.onNewMessages(batch);
            }
        });
    }

    void succeed(TIMCallBack callBack) {
        if (callBack != null) {
            handler.post(callBack::onSuccess);
        }
    }

    void fail(TIMCallBack callBack, int code, String desc) {
        if (callBack != null) {
            handler.post(() -> callBack.onError(code, desc));
        }
    }

    <T> void succeed(TIMValueCallBack<T> callBack, T value) {
        if (callBack != null) {
            handler.post(() -> callBack.onSuccess(value));
        }
    }

    <T> void fail(TIMValueCallBack<T> callBack, int code, String desc) {
        if (callBack != null) {
            handler.post(() -> callBack.onError(code, desc));
        }
    }
}
