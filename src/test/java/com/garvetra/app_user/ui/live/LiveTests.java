package com.garvetra.app_user.ui.live;

import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_user.roomutil.MLVBLiveRoomImpl;
import com.garvetra.app_user.roomutil.commondef.AnchorInfo;
import com.garvetra.app_user.roomutil.commondef.LoginInfo;
import com.garvetra.app_user.roomutil.commondef.RoomInfo;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_user.ui.live.common.msg.TCChatEntity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import function.utils.JSONUtils;
import model.UserInfoBean;

/**
 * What the live tests share: the seeded room on air (live 63001, room room63001, anchor 10001), a
 * logged-in user with an IM signature, entering the room as the app does, the chat lines, and
 * other IM users (a viewer, an anchor) each with a room object of their own, as on their own phones.
 */
final class LiveTests {
    static final String LIVE_ID = "63001";
    static final String ROOM_ID = "room63001";
    static final String ANCHOR_ID = "10001";

    /** The room objects of the other IM users made by a test, dropped from IM when it ends. */
    private static final List<MLVBLiveRoomImpl> OTHER_USERS = new ArrayList<>();

    private LiveTests() {
    }

    /** The SDK start-up after consent, nobody in IM, camera and microphone granted. */
    static void startApp() {
        AppTesting.backend();
        AppTesting.startSdks();
        TIMManager.getInstance().logout(null);
        shadowOf(AppContext.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Leaves IM, so that the screens of later tests log in as their own user. */
    static void stopApp() {
        AppTesting.drainRequests();
        OTHER_USERS.forEach(TIMManager.getInstance()::removeMessageListener);
        OTHER_USERS.clear();
        TIMManager.getInstance().logout(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new user in the stand-in, logged in on the device as LoginActivity stores a login. */
    static String login(String nickName) {
        Store store = AppTesting.store();
        String userId = store.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickName", nickName);
        user.addProperty("avatar", "");
        user.addProperty("userType", "1");
        user.addProperty("userSign", "sig-" + userId);
        store.insert("users", user);
        AppContext.getInstance().getAppPref().saveUserToken(store.login(userId));
        UserInfoBean info = new UserInfoBean();
        info.userId = userId;
        info.nickName = nickName;
        info.userSign = "sig-" + userId;
        AppContext.getInstance().getAppPref().saveUserInfoV1(info);
        return userId;
    }

    /** Opens the room as the following strip does: its open info, then the viewer screen. */
    static TCAudienceActivity enterRoom(String liveId) {
        VideoModel[] live = {null};
        new DynamicApi(AppTesting.context(), api -> {
            if (ApiHelper.filterError(api)) {
                live[0] = JSONUtils.getObject(api.responseData, VideoModel.class);
            }
        }).publishLive(liveId);
        waitUntil("no open info", () -> live[0] != null);
        Intent intent = new Intent(AppTesting.context(), TCAudienceActivity.class).putExtra("liveInfo", live[0]);
        TCAudienceActivity room = Robolectric.buildActivity(TCAudienceActivity.class, intent).setup().visible().get();
        waitUntil("room not entered", () -> chat(room).contains("进入直播间"));
        return room;
    }

    /** The contents of the chat lines shown in the room. */
    static List<String> chat(Activity activity) {
        ListView list = activity.findViewById(R.id.im_msg_listview);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            lines.add(((TCChatEntity) list.getAdapter().getItem(i)).getContent());
        }
        return lines;
    }

    /**
     * The user picks up their phone: the in-process IM sends as the user logged in last (a login
     * of a user already in brings them to the front).
     */
    static void actAs(String userId) {
        TIMManager.getInstance().login(userId, "sig-" + userId, null);
    }

    /** Another IM user, logged in with a room object of their own that gets their messages. */
    private static MLVBLiveRoomImpl imUser(String userId, String nickName) {
        actAs(userId);
        MLVBLiveRoomImpl room = new MLVBLiveRoomImpl(AppTesting.context(), true);
        OTHER_USERS.add(room);
        LoginInfo login = new LoginInfo();
        login.userID = userId;
        login.userSig = "sig-" + userId;
        login.userName = nickName;
        boolean[] done = {false};
        room.login(login, callback(done));
        waitUntil(nickName + " not logged in", () -> done[0]);
        return room;
    }

    /** Another user who enters the room. */
    static MLVBLiveRoomImpl otherUser(String userId, String nickName, String roomId) {
        MLVBLiveRoomImpl room = imUser(userId, nickName);
        String anchorId = Store.text(AppTesting.store().first("liveRooms", "roomId", roomId), "userId");
        room.setRoomInfo(new RoomInfo(roomId, "", "", anchorId, "http://127.0.0.1/live/test.flv", null));
        boolean[] done = {false};
        room.enterRoom(roomId, new TXCloudVideoView(AppTesting.context()), new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        waitUntil("other user not in the room", () -> done[0]);
        return room;
    }

    /** The anchor of a room on air, logged in to IM and pushing: createRoom as the anchor screen does. */
    static MLVBLiveRoomImpl anchorUser(String userId, String nickName, String roomId) {
        MLVBLiveRoomImpl room = imUser(userId, nickName);
        boolean[] done = {false};
        room.createRoom(roomId, "http://127.0.0.1/push/test", new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess(String roomId) {
                done[0] = true;
            }
        });
        waitUntil("anchor not on air", () -> done[0]);
        return room;
    }

    /** A room listener or callback of the type that notes each call made to it (with the user of an AnchorInfo). */
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object first = args == null || args.length == 0 ? null : args[0];
            calls.add(method.getName() + (first instanceof AnchorInfo ? " " + ((AnchorInfo) first).userID : ""));
            return null;
        });
    }

    /** Whether a view of the class is under the view. */
    static boolean has(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static IMLVBLiveRoomListener.LoginCallback callback(boolean[] done) {
        return new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        };
    }
}
