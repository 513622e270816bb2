/*
 * Stands in for the IM SDK's entry point (com.tencent.imsdk.TIMManager), whose native library and
 * IM service cannot run here. It is a small in-process IM in which several users may be logged in
 * at once, as on several devices (an anchor and a viewer in one test): the user who logged in last
 * is the one in front, who sends (a login of a user already in brings that user to the front). A
 * message listener belongs to the user logged in when it was added, or else to the next user who
 * logs in. A message sent to a group (room) reaches, on the main thread, the listeners of every
 * member, the sender's own included (TIMMessage.isSelf tells them apart); a one-to-one message
 * reaches the listeners of the user it is addressed to. A listener, and a callback, runs as its
 * user: what it sends goes out from that user. Logging out signs everybody out. As the IM service
 * does after a group message (its Group.CallbackAfterSendMsg), the message is posted to the app's
 * server: the one the api.base.url setting names, at im/callback.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** The user each listener belongs to; listeners added while nobody was logged in are not here yet. */
    private final Map<TIMMessageListener, String> owners = new ConcurrentHashMap<>();
    private String loginUser = "";
    private final ExecutorService serverCallbacks = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "im-callback");
        thread.setDaemon(true);
        return thread;
    });

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The user logged in (the one in front), or "" when nobody is. */
    public String getLoginUser() {
        return loginUser;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "identifier and userSig are required");
            return;
        }
        loginUser = identifier;
        for (TIMMessageListener listener : listeners) {
            owners.putIfAbsent(listener, identifier);
        }
        succeed(callBack);
    }

    public void logout(TIMCallBack callBack) {
        TIMGroupManager.getInstance().leaveAll();
        owners.clear();
        loginUser = "";
        succeed(callBack);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            if (isLoggedIn()) {
                owners.put(listener, loginUser);
            }
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
        if (listener != null) {
            owners.remove(listener);
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    boolean isLoggedIn() {
        return !TextUtils.isEmpty(loginUser);
    }

    /** Hands the message to the listeners of the group's members, or of the user it is addressed to. */
    void deliver(TIMMessage message) {
        List<TIMMessage> batch = Collections.unmodifiableList(new ArrayList<>(Collections.singletonList(message)));
        TIMConversation to = message.getConversation();
        handler.post(() -> {
            for (TIMMessageListener listener : listeners) {
                String owner = owners.get(listener);
                if (owner != null && (to.getType() == TIMConversationType.Group
                        ? TIMGroupManager.getInstance().isMember(owner, to.getPeer()) : owner.equals(to.getPeer()))) {
                    runAs(owner, () -> listener.onNewMessages(batch));
                }
            }
        });
    }

    /** Posts a group message to the app's server (when the api.base.url setting names one). */
    void callbackAfterSend(TIMMessage message) {
        String server = System.getProperty("api.base.url");
        if (server == null) {
            return;
        }
        byte[] body;
        try {
            JSONArray elems = new JSONArray();
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                JSONObject content = elem instanceof TIMTextElem ? new JSONObject().put("Text", ((TIMTextElem) elem).getText())
                        : new JSONObject().put("Data", new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
                elems.put(new JSONObject().put("MsgType", "TIM" + elem.getType() + "Elem").put("MsgContent", content));
            }
            body = new JSONObject().put("CallbackCommand", "Group.CallbackAfterSendMsg").put("GroupId", message.getConversation().getPeer())
                    .put("From_Account", message.getSender()).put("MsgTime", message.timestamp()).put("MsgBody", elems)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        serverCallbacks.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(server + "im/callback").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                // the server missed it, as when its callback URL cannot be reached
            }
        });
    }

    /** Runs the task with the user in front, then brings back the one in front before (unless the task logged in or out). */
    private void runAs(String user, Runnable task) {
        String front = loginUser;
        loginUser = user;
        try {
            task.run();
        } finally {
            if (loginUser.equals(user)) {
                loginUser = front;
            }
        }
    }

    /** Posts a callback to run as the user in front now. */
    private void post(Runnable task) {
        String user = loginUser;
        handler.post(() -> runAs(user, task));
    }

    void succeed(TIMCallBack callBack) {
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    void fail(TIMCallBack callBack, int code, String desc) {
        if (callBack != null) {
            post(() -> callBack.onError(code, desc));
        }
    }

    <T> void succeed(TIMValueCallBack<T> callBack, T value) {
        if (callBack != null) {
            post(() -> callBack.onSuccess(value));
        }
    }

    <T> void fail(TIMValueCallBack<T> callBack, int code, String desc) {
        if (callBack != null) {
            post(() -> callBack.onError(code, desc));
        }
    }
}
