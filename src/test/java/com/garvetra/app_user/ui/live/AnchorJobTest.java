/*
 * Drives the live room from the anchor's side on Robolectric, against a backend started once per
 * class whose store is shared by every test and read back to check what the app sent. Each test
 * logs in an approved anchor, publishes from the form and waits for the anchor screen's welcome
 * hint before acting. Other users are simulated through LiveTests and send room messages, while
 * the anchor's own calls rely on LiveTests.actAs making the anchor the acting user again. Dialogs
 * are reached through ShadowDialog.getLatestDialog, so the order of taps decides which dialog each
 * step sees, and every outcome is polled with waitUntil because replies arrive asynchronously.
 */
package com.garvetra.app_user.ui.live;

import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.live.LiveTests.chat;
import static com.garvetra.app_user.ui.live.LiveTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_user.roomutil.MLVBLiveRoom;
import com.garvetra.app_user.roomutil.MLVBLiveRoomImpl;
import com.garvetra.app_user.roomutil.commondef.LiveInfo;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.dynamic.PublishJobTest;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.tencent.rtmp.TXLivePusher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Store;

/**
 * The live room as the anchor: starting a broadcast, running it (viewers,
 * heartbeat, camera, beauty, share, end), a viewer's card with follow and mute, blocked words and
 * muted viewers.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorJobTest {

    /**
     * The backend and its store live for the whole class, so rows written by one test stay visible
     * to the next; tests keep apart by fresh ids from store().nextId() and distinct names and
     * titles.
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    @Before
    public void start() {
        // App state is started fresh before each test and stopped after it, while the backend
        // keeps running.
        LiveTests.startApp();
    }

    @After
    public void stop() {
        LiveTests.stopApp();
    }

    /** An approved anchor, logged in. */
    private static String anchor(String nickName) {
        // Logs in under the nickname, then adds an anchorApplies row for that user with status 1,
        // which the javadoc takes as an approved application; returns the logged-in user id.
        String me = login(nickName);
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", me);
        apply.addProperty("status", 1);
        store().table("anchorApplies").add(apply);
        return me;
    }

    /** The caller's room on air, as the open request answers it. */
    private static JsonObject liveOf(String userId) {
        // Returns null when the user has no active room, so callers that pass the result to
        // Store.text depend on the broadcast already being open.
        return store().where("liveRooms", r -> userId.equals(Store.text(r, "userId")) && r.get("active").getAsBoolean())
                .stream().findFirst().orElse(null);
    }

    /** Opens the broadcast from the publish form and brings up the anchor screen it starts. */
    private static CameraAnchorActivity goOnAir(String title) {
        // Builds a fresh publish form and sets it up before publishing, for tests that pick
        // nothing on the form.
        return goOnAir(Robolectric.buildActivity(PublishUserLivActivity.class).setup().get(), title);
    }

    private static CameraAnchorActivity goOnAir(PublishUserLivActivity form, String title) {
        // The anchor screen is built from the intent the form tried to start, because Robolectric
        // records started activities without launching them; visible() attaches its window for the
        // views and dialogs that follow.
        CameraAnchorActivity screen = Robolectric.buildActivity(CameraAnchorActivity.class, publish(form, title)).setup().visible().get();
        // The enter_live_room_hint line in the chat is the sign that the room opened and the
        // screen is on air.
        waitUntil("not on air", () -> chat(screen).contains(screen.getString(R.string.enter_live_room_hint)));
        return screen;
    }

    /** Publishes the broadcast from the form and returns the anchor screen's intent that it starts. */
    private static Intent publish(PublishUserLivActivity form, String title) {
        ((EditText) form.findViewById(R.id.edt_content)).setText(title);
        // a tap on the same button within a second of the last one (an earlier test) is dropped
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked so the helper and its callers need not declare
            // InterruptedException.
            throw new IllegalStateException(e);
        }
        form.findViewById(R.id.bt_publish).performClick();
        // The publish request answers asynchronously, so the test polls until an activity start
        // has been recorded before taking it.
        waitUntil("anchor screen not started", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent intent = shadowOf(form).getNextStartedActivity();
        // Fails early if publishing started any screen other than the anchor screen.
        assertEquals(CameraAnchorActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if no view has it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches the activity's whole decor view, so the id must belong to the screen's content
        // and not to a dialog.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The pusher the anchor screen's live room streams with. */
    private static TXLivePusher pusher() {
        try {
            // Reads the private mPusher field of the shared live room; the cast assumes
            // sharedInstance returns an MLVBLiveRoomImpl, and a renamed field surfaces as
            // IllegalStateException.
            Field field = MLVBLiveRoomImpl.class.getDeclaredField("mPusher");
            field.setAccessible(true);
            return (TXLivePusher) field.get(MLVBLiveRoom.sharedInstance(AppTesting.context()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Going on air, a viewer joining and chatting, the heartbeat, camera, flash, mirror and beauty, sharing, ending and its figures. */
    @Test
    public void broadcastFromPublishToEnd() {
        String me = anchor("开播的人");
        CameraAnchorActivity screen = goOnAir("今晚上新");
        JsonObject live = liveOf(me);
        assertEquals("今晚上新", Store.text(live, "title"));
        LiveInfo info = (LiveInfo) screen.getIntent().getSerializableExtra("liveInfo");
        // The room id handed to the screen in the liveInfo extra must match the roomId stored for
        // the open room.
        assertEquals(Store.text(live, "roomId"), info.getRoomId());

        screen.findViewById(R.id.tv_beauty).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.beauty_panel).getVisibility());
        // The first tap on tv_reversal switches to the rear camera, which the app preference
        // records as not front.
        screen.findViewById(R.id.tv_reversal).performClick();
        assertFalse(AppContext.getInstance().getAppPref().isFrontCamera());
        screen.findViewById(R.id.tv_flash_close).performClick();
        // The flash button's label shows the state after the tap, and the pusher must agree with
        // it.
        assertEquals("闪光灯开", text(screen, R.id.tv_flash_close));
        assertTrue(pusher().isFlashLightOn());
        // Flipping the camera again makes the pusher mirror, which the settings dialog's mirror
        // toggle then turns off.
        screen.findViewById(R.id.tv_reversal).performClick();
        assertTrue(pusher().isMirror());
        screen.findViewById(R.id.tv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mirror).performClick();
        assertFalse(pusher().isMirror());
        // The settings dialog is dismissed so the share dialog opened next becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss();

        screen.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        waitUntil("share not recorded", () -> !store().where("liveShares", r -> me.equals(Store.text(r, "userId"))).isEmpty());

        // The viewer takes a new id and joins the room found in liveInfo.
        MLVBLiveRoomImpl viewer = LiveTests.otherUser(store().nextId(), "来看的人", info.getRoomId());
        // The viewer announces itself with custom message "2", which the screen counts as an
        // entry: the member count becomes 1 and the entry line appears.
        viewer.sendRoomCustomMsg("2", "", null);
        waitUntil("viewer not counted", () -> "1".equals(text(screen, R.id.anchor_tv_member_counts)) && chat(screen).contains("进入直播间"));
        // The anchor's heartbeat reports the viewer count to the store, so watchNum reaches 1 some
        // time after the screen shows it.
        waitUntil("heartbeat not sent", () -> "1".equals(Store.text(liveOf(me), "watchNum")));
        viewer.sendRoomTextMsg("主播好", null);
        waitUntil("chat not counted", () -> chat(screen).contains("主播好") && !store().where("liveChats", r -> info.getRoomId().equals(Store.text(r, "roomId"))).isEmpty());

        // The viewer's messages may change the acting user, so the close and end requests are made
        // as the anchor again.
        LiveTests.actAs(me);
        screen.findViewById(R.id.iv_close_live).performClick();
        // Rtv_righ confirms the end dialog opened by the close button, which finishes the anchor
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.Rtv_righ).performClick();
        assertTrue(screen.isFinishing());
        LiveDataReviewActivity review = AppTesting.next(screen);
        RecyclerView figures = review.findViewById(R.id.grid_recyclerView);
        // The review lists four figures; with one viewer who wrote one line, the first cell shows
        // 1 total viewer and the third 1 commenter.
        waitUntil("figures not shown", () -> figures.getChildCount() == 4
                && AppTesting.texts(figures.getChildAt(0)).containsAll(java.util.List.of("1", "总观看人数"))
                && AppTesting.texts(figures.getChildAt(2)).containsAll(java.util.List.of("1", "评论人数")));
        // After the end the stored room is inactive, looked up by liveId because liveOf skips
        // rooms that are no longer active.
        assertFalse(store().first("liveRooms", "liveId", Store.text(live, "liveId")).get("active").getAsBoolean());
    }

    /** The goods and the sticker chosen on the publish form go on air with the broadcast. */
    @Test
    public void theGoodsChosenForABroadcastGoWithIt() throws Exception {
        String me = anchor("带货开播");
        PublishUserLivActivity form = Robolectric.buildActivity(PublishUserLivActivity.class).setup().get();
        PublishJobTest.pickGoods(form);
        // PublishJobTest.pickGoods chooses a single item, which the form reports as one added
        // item.
        assertEquals("已添加1件商品", text(form, R.id.txt_goods_name));
        // Camera and storage permissions are granted first so the sticker tap opens the gallery.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.iv_live_sticker).performClick();
        AppTesting.idle();
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity(); // the same start, as the plain list holds it
        // The gallery answers with one photo in PictureSelector's result form, as if the user had
        // picked it.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(PublishJobTest.photo()))));
        // The delete icon turns visible only once the sticker is uploaded, so going on air earlier
        // could send no sticker.
        waitUntil("sticker not uploaded", () -> form.findViewById(R.id.iv_del_sticker).getVisibility() == View.VISIBLE);
        goOnAir(form, "带货专场");
        // The goods picked on the form are stored on the room as goodsIds, and the sticker as an
        // uploaded URL beginning with http.
        assertEquals("91001", Store.text(liveOf(me), "goodsIds"));
        assertTrue(Store.text(liveOf(me), "sticker").startsWith("http"));
    }

    /** A viewer who leaves and comes back is counted, greeted and shown again. */
    @Test
    public void viewerLeavesAndComesBack() {
        anchor("等回头客的主播");
        CameraAnchorActivity screen = goOnAir("回头客");
        String roomId = ((LiveInfo) screen.getIntent().getSerializableExtra("liveInfo")).getRoomId();
        MLVBLiveRoomImpl viewer = LiveTests.otherUser(store().nextId(), "回头客", roomId);
        RecyclerView avatars = screen.findViewById(R.id.anchor_rv_avatar);
        // Custom message "2" counts an entry, and "3" counts a leave.
        viewer.sendRoomCustomMsg("2", "", null);
        waitUntil("viewer not counted", () -> "1".equals(text(screen, R.id.anchor_tv_member_counts)));
        viewer.sendRoomCustomMsg("3", "", null);
        waitUntil("leaving not counted", () -> "0".equals(text(screen, R.id.anchor_tv_member_counts)));
        // Leaving also drops the viewer's avatar, so the list is empty until the viewer comes
        // back.
        assertEquals(0, avatars.getAdapter().getItemCount());
        viewer.sendRoomCustomMsg("2", "", null);
        waitUntil("return not counted", () -> "1".equals(text(screen, R.id.anchor_tv_member_counts)));
        assertEquals(1, avatars.getAdapter().getItemCount());
        // Each entry is greeted, so the entry line appears once for the first visit and once for
        // the return.
        assertEquals(2, Collections.frequency(chat(screen), "进入直播间"));
    }

    /** A broadcast whose room can't be opened (no push address) closes its screen and lets go of the camera. */
    @Test
    public void aRoomThatFailsToOpenLetsGoOfTheCamera() throws Exception {
        anchor("开不了播的人");
        // Only the intent is taken from the publish step; the screen is built by hand after its
        // extra is changed.
        Intent intent = publish(Robolectric.buildActivity(PublishUserLivActivity.class).setup().get(), "没有推流地址");
        LiveInfo info = (LiveInfo) intent.getSerializableExtra("liveInfo");
        // An empty push URL is the case the javadoc names for a room that can't be opened; the
        // extra is put back because the LiveInfo read from it may be a copy.
        info.setPushSteamUrl("");
        intent.putExtra("liveInfo", info);
        ActivityController<CameraAnchorActivity> screen = Robolectric.buildActivity(CameraAnchorActivity.class, intent).setup();
        waitUntil("screen not closed", screen.get()::isFinishing);
        // The rest of the lifecycle is driven so the screen's teardown runs and frees the camera.
        screen.pause().stop().destroy();
        Field preview = TXLivePusher.class.getDeclaredField("previewView");
        preview.setAccessible(true);
        // A released pusher holds no preview view, read here from the private previewView field.
        assertEquals(null, preview.get(pusher()));
    }

    /** A viewer's co-host request reaches the anchor's screen; the anchor accepts, then kicks them off. */
    @Test
    public void coHostAcceptAndKick() {
        String me = anchor("连麦的主播");
        CameraAnchorActivity screen = goOnAir("连麦测试");
        String roomId = ((LiveInfo) screen.getIntent().getSerializableExtra("liveInfo")).getRoomId();
        String viewerId = store().nextId();
        MLVBLiveRoomImpl viewer = LiveTests.otherUser(viewerId, "想上麦的人", roomId);
        List<String> atViewer = new ArrayList<>();
        // Each recorder writes the names of the callbacks it receives into atViewer, so later
        // waits can look for names such as onAccept.
        viewer.setListener(LiveTests.recorder(IMLVBLiveRoomListener.class, atViewer));
        viewer.requestJoinAnchor("", LiveTests.recorder(IMLVBLiveRoomListener.RequestJoinAnchorCallback.class, atViewer));
        // The request shows up on the anchor screen as a dialog naming the viewer.
        waitUntil("request not shown", () -> ShadowDialog.getLatestDialog() != null
                && AppTesting.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("想上麦的人向您发起连麦请求"));

        LiveTests.actAs(me);
        // Rtv_righ accepts the request, and the viewer's RequestJoinAnchorCallback records
        // onAccept.
        ShadowDialog.getLatestDialog().findViewById(R.id.Rtv_righ).performClick();
        waitUntil("not accepted", () -> atViewer.contains("onAccept"));
        // Joining is done as the viewer, and the first co-host slot with its kick button then
        // shows on the anchor screen.
        LiveTests.actAs(viewerId);
        viewer.joinAnchor(LiveTests.recorder(IMLVBLiveRoomListener.JoinAnchorCallback.class, atViewer));
        View kick = screen.findViewById(R.id.btn_kick_out1);
        waitUntil("co-host not shown", () -> kick.getVisibility() == View.VISIBLE);

        LiveTests.actAs(me);
        kick.performClick();
        waitUntil("not kicked off", () -> atViewer.contains("onKickoutJoinAnchor"));
        // Once the viewer is kicked off, the co-host's video view is gone again.
        assertEquals(View.GONE, screen.findViewById(R.id.video_player1).getVisibility());
    }

    /** A viewer's card from the chat, following and muting them. */
    @Test
    public void viewerCardFollowAndMute() {
        String me = anchor("看名片的主播");
        CameraAnchorActivity screen = goOnAir("聊聊天");
        String roomId = ((LiveInfo) screen.getIntent().getSerializableExtra("liveInfo")).getRoomId();
        String viewerId = store().nextId();
        JsonObject user = new JsonObject();
        user.addProperty("userId", viewerId);
        user.addProperty("nickName", "爱说话");
        // The viewer is stored as a user so the card can load the nickname.
        store().insert("users", user);
        LiveTests.otherUser(viewerId, "爱说话", roomId).sendRoomTextMsg("你好主播", null);
        waitUntil("text not shown", () -> chat(screen).contains("你好主播"));

        ListView list = screen.findViewById(R.id.im_msg_listview);
        // The chat list holds two lines, the welcome hint and the viewer's line, so child 1 is the
        // viewer's.
        waitUntil("line not shown", () -> list.getChildCount() == 2);
        TextView line = list.getChildAt(1).findViewById(R.id.sendcontext);
        Spanned text = (Spanned) line.getText();
        // The sender's name in the line is a ClickableSpan, and calling its onClick directly opens
        // the viewer's card.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(line);
        Dialog card = ShadowDialog.getLatestDialog();
        waitUntil("card not loaded", () -> AppTesting.texts(card.getWindow().getDecorView()).contains("爱说话"));

        card.findViewById(R.id.tv_follow).performClick();
        waitUntil("not followed", () -> !store().where("follows", r -> me.equals(Store.text(r, "userId"))
                && viewerId.equals(Store.text(r, "toUserId"))).isEmpty());

        card.findViewById(R.id.tv_mute).performClick();
        // The mute button opens a second dialog, told apart from the card by identity.
        waitUntil("durations not shown", () -> ShadowDialog.getLatestDialog() != card);
        Dialog durations = ShadowDialog.getLatestDialog();
        RecyclerView choices = durations.findViewById(R.id.RecyclerView);
        waitUntil("durations not listed", () -> choices.getChildCount() == 4);
        // The first of the four durations is chosen before confirming, and the confirmed mute is
        // stored for this viewer and room.
        choices.getChildAt(0).performClick();
        durations.findViewById(R.id.tv_sure).performClick();
        waitUntil("not muted", () -> !store().where("liveMutes", r -> viewerId.equals(Store.text(r, "userId"))
                && roomId.equals(Store.text(r, "roomId"))).isEmpty());
    }

    /** Blocked words from the live settings: adding one and deleting it. */
    @Test
    public void blockedWords() {
        String me = anchor("管屏蔽词的主播");
        CameraAnchorActivity screen = goOnAir("屏蔽词测试");
        String liveId = Store.text(liveOf(me), "liveId");
        screen.findViewById(R.id.tv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block_word_set).performClick();
        // The settings dialog's block-word entry starts BlockWordSetActivity, which
        // AppTesting.next brings up.
        BlockWordSetActivity words = AppTesting.next(screen);
        // The activity's first load of the word list is let to finish before the add button is
        // tapped.
        AppTesting.settle();
        words.findViewById(R.id.bt_bottom).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("私聊");
        input.findViewById(R.id.btn_send).performClick();
        waitUntil("word not added", () -> !store().where("liveBlockWords", r -> liveId.equals(Store.text(r, "liveId"))
                && "私聊".equals(Store.text(r, "word"))).isEmpty());
        // The row view with tv_block_word exists only once the list has reloaded with the new
        // word.
        waitUntil("word not shown", () -> words.findViewById(R.id.tv_block_word) != null);
        assertEquals("私聊", text(words, R.id.tv_block_word));

        // The single row's delete icon removes every block word stored for this broadcast.
        words.findViewById(R.id.iv_delete).performClick();
        waitUntil("word not removed", () -> store().where("liveBlockWords", r -> liveId.equals(Store.text(r, "liveId"))).isEmpty());
    }

    /** The muted viewers from the live settings, and lifting a mute. */
    @Test
    public void mutedViewers() {
        String me = anchor("管禁言的主播");
        CameraAnchorActivity screen = goOnAir("禁言测试");
        JsonObject live = liveOf(me);
        JsonObject mute = new JsonObject();
        mute.addProperty("liveId", Store.text(live, "liveId"));
        mute.addProperty("roomId", Store.text(live, "roomId"));
        // The mute is written straight into the store for user 10002, whom the list is expected to
        // show as 山野茶社.
        mute.addProperty("userId", "10002");
        mute.addProperty("until", 0);
        store().table("liveMutes").add(mute);

        screen.findViewById(R.id.tv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mute_list).performClick();
        Dialog muted = ShadowDialog.getLatestDialog();
        RecyclerView list = muted.findViewById(R.id.rv_mute_user_list);
        waitUntil("muted viewer not listed", () -> list.getChildCount() == 1 && "山野茶社".equals(text(list.getChildAt(0), R.id.tv_name)));
        // Lifting the mute deletes the stored row, but the list row stays and its button only
        // changes its label.
        list.getChildAt(0).findViewById(R.id.bt_unmute).performClick();
        waitUntil("mute not lifted", () -> store().where("liveMutes", r -> "10002".equals(Store.text(r, "userId"))
                && Store.text(live, "liveId").equals(Store.text(r, "liveId"))).isEmpty());
        waitUntil("row not updated", () -> "已解除".equals(text(list.getChildAt(0), R.id.bt_unmute)));
    }
}
