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

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import function.utils.JSONUtils;
import model.UserInfoBean;

/**
 * What the live tests share: the seeded room on air (live 63001, room room63001, anchor 10001), a
 * logged-in user with an IM signature, entering the room as the app does, the chat lines, and a
 * second IM user in the same room.
 */
final class LiveTests {
    static final String LIVE_ID = "63001";
    static final String ROOM_ID = "room63001";
    static final String ANCHOR_ID = "10001";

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
     * Another user in the room: logs IM in as that user (the in-process IM holds one login) and
     * enters the room with a room object of its own.
     */
    static MLVBLiveRoomImpl otherUser(String userId, String nickName, String roomId) {
        MLVBLiveRoomImpl room = new MLVBLiveRoomImpl(AppTesting.context(), false);
        LoginInfo login = new LoginInfo();
        login.userID = userId;
        login.userSig = "sig-" + userId;
        login.userName = nickName;
        boolean[] done = {false};
        room.login(login, callback(done));
        waitUntil("other user not logged in", () -> done[0]);
        room.setRoomInfo(new RoomInfo(roomId, "", "", ANCHOR_ID, "http://127.0.0.1/live/test.flv", null));
        done[0] = false;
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
        MLVBLiveRoomImpl room = new MLVBLiveRoomImpl(AppTesting.context(), false);
        LoginInfo login = new LoginInfo();
        login.userID = userId;
        login.userSig = "sig-" + userId;
        login.userName = nickName;
        boolean[] done = {false};
        room.login(login, callback(done));
        waitUntil("anchor not logged in", () -> done[0]);
        done[0] = false;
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
