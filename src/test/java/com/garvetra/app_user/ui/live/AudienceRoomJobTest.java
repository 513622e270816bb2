/*
 * Drives the live room from a viewer's side on Robolectric, against a backend started once per
 * class whose store is shared by every test. Most tests seed their own anchor and active room
 * through newLive, whose room id is "room" plus the live id, then log in and open the room through
 * LiveTests.enterRoom. Tests that need the seeded goods, coupons and ranking use LiveTests.LIVE_ID
 * instead. The anchor and other viewers are simulated through LiveTests.otherUser and anchorUser,
 * and actAs sets whose identity the next call uses. Asynchronous results are polled with waitUntil
 * against views, toasts, dialogs and store rows, and dialogs are reached through
 * ShadowDialog.getLatestDialog, so the order of taps decides which dialog a step sees.
 */
package com.garvetra.app_user.ui.live;

import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.live.LiveTests.chat;
import static com.garvetra.app_user.ui.live.LiveTests.enterRoom;
import static com.garvetra.app_user.ui.live.LiveTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xishilive.dialog.CouponListDialog;
import com.example.xishilive.dialog.FranchiseShopDialog;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.popup.BuyPopup;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_user.roomutil.MLVBLiveRoom;
import com.garvetra.app_user.roomutil.MLVBLiveRoomImpl;
import com.garvetra.app_user.ui.dynamic.ApplyJoiningActivity;
import com.garvetra.app_user.ui.dynamic.model.RSVideoDetail;
import com.garvetra.app_user.ui.live.common.ui.ReportActivity;
import com.garvetra.app_user.ui.live.common.utils.LiveGift;
import com.garvetra.app_user.ui.live.dialog.LiveGiftDialog;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.garvetra.app_user.util.LiveClarityHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;

import function.widget.pickerview.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import backend.Store;

/**
 * The live room as a viewer: watching with the heartbeat, chat and danmaku, likes,
 * gifts, following, goods, coupons, franchise, ranking, share, clarity, report, co-hosting, the
 * anchor's profile and the ended page.
 */
@RunWith(RobolectricTestRunner.class)
public class AudienceRoomJobTest {

    /**
     * The backend and its store live for the whole class, so seeded rows such as users, rooms and
     * gifts stay for later tests unless a test removes them.
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    @Before
    public void start() {
        // App state is started before each test and stopped after it, while the backend keeps
        // running.
        LiveTests.startApp();
    }

    @After
    public void stop() {
        LiveTests.stopApp();
    }

    /** A new anchor on air in a room of its own; returns the live id. */
    private static String newLive(String anchorName) {
        // Seeds the anchor as a user with userType "1" under a fresh id, then an active room with
        // no likes whose roomId, stream and title are built from the live id and name; a live id
        // of 7, say, gives room "room7" and stream "stream7".
        String anchor = store().nextId();
        JsonObject user = new JsonObject();
        user.addProperty("userId", anchor);
        user.addProperty("nickName", anchorName);
        user.addProperty("userType", "1");
        store().insert("users", user);
        String liveId = store().nextId();
        JsonObject live = new JsonObject();
        live.addProperty("liveId", liveId);
        live.addProperty("roomId", "room" + liveId);
        live.addProperty("userId", anchor);
        live.addProperty("title", anchorName + "的直播");
        live.addProperty("stream", "stream" + liveId);
        live.addProperty("active", true);
        live.addProperty("praisePv", 0);
        store().table("liveRooms").add(live);
        return liveId;
    }

    private static JsonObject live(String liveId) {
        // Reads the stored row again on each call, so waits see the values the app writes later.
        return store().first("liveRooms", "liveId", liveId);
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if no view has it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches the activity's decor view only, so ids inside dialogs need the dialog's own
        // view.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** IM login with the stored signature, likes, and the heartbeat's figures. */
    @Test
    public void watchLikeAndHeartbeat() {
        String me = login("看直播的人");
        String liveId = newLive("小王");
        TCAudienceActivity room = enterRoom(liveId);
        // Entering the room logs the current user into IM, which reports them as the login user.
        assertEquals(me, TIMManager.getInstance().getLoginUser());
        assertEquals("小王", text(room, R.id.txt_user_name));

        for (int i = 0; i < 3; i++) {
            room.findViewById(R.id.btn_like).performClick();
        }
        // The like count on screen rises at once with each of the three taps, while praisePv in
        // the store reaches 3 only once the likes are reported.
        assertEquals("3", text(room, R.id.tv_dianzan_num));
        waitUntil("likes not reported", () -> "3".equals(Store.text(live(liveId), "praisePv")));
        // The heartbeat's figures count this viewer as the only one watching.
        waitUntil("audience not shown", () -> "1人观看".equals(text(room, R.id.tv_audience_count)));
    }

    /** Sending text, a blocked word kept local, and text and danmaku from another viewer. */
    @Test
    public void chatAndDanmaku() {
        login("聊天的人");
        String liveId = newLive("小李");
        JsonObject word = new JsonObject();
        word.addProperty("liveId", liveId);
        word.addProperty("word", "加微信");
        // The block word is stored before the room opens so the room loads it on entering.
        store().table("liveBlockWords").add(word);
        TCAudienceActivity room = enterRoom(liveId);
        List<String> sent = new ArrayList<>();
        // Records the text of every received IM message whose element at index 1 is a text
        // element, which gives the list of lines the room actually sent.
        TIMMessageListener listener = messages -> {
            for (TIMMessage message : messages) {
                if (message.getElement(1) instanceof TIMTextElem) {
                    sent.add(((TIMTextElem) message.getElement(1)).getText());
                }
            }
            return false;
        };
        TIMManager.getInstance().addMessageListener(listener);

        say(room, "主播好");
        waitUntil("own text not shown", () -> chat(room).contains("主播好"));
        say(room, "快加微信");
        // The line with the blocked word is still shown to its sender, but it is never sent to the
        // room.
        waitUntil("blocked text not shown", () -> chat(room).contains("快加微信"));
        // the IM hands the room's messages back to the sender too; the room shows its own line once
        assertEquals(1, Collections.frequency(chat(room), "主播好"));
        assertEquals(List.of("主播好"), sent);
        // The listener is removed before the other viewer speaks so their lines are not recorded.
        TIMManager.getInstance().removeMessageListener(listener);

        MLVBLiveRoomImpl other = LiveTests.otherUser(store().nextId(), "路人", "room" + liveId);
        other.sendRoomTextMsg("路人来了", null);
        // Custom message "5" carries its text as danmaku, and the room shows it in the chat as
        // well.
        other.sendRoomCustomMsg("5", "弹幕飞过", null);
        waitUntil("other viewer's text not shown", () -> chat(room).contains("路人来了") && chat(room).contains("弹幕飞过"));
    }

    /** Another viewer enters and leaves; the count goes back down and the room says so. */
    @Test
    public void viewerLeaves() {
        login("看进出的人");
        String liveId = newLive("小陈");
        TCAudienceActivity room = enterRoom(liveId);
        MLVBLiveRoomImpl other = LiveTests.otherUser(store().nextId(), "路人", "room" + liveId);
        // The room's first lines are let to arrive before the count is taken, so the entry line is
        // expected exactly at index lines.
        AppTesting.settle();
        int lines = chat(room).size();
        other.sendRoomCustomMsg("2", "", null);
        waitUntil("entry not shown", () -> chat(room).size() > lines && chat(room).get(lines).equals("进入直播间"));
        // Strips the "人观看" suffix to read the count; with entered at 2, say, the leave must show
        // "1人观看".
        int entered = Integer.parseInt(text(room, R.id.tv_audience_count).replace("人观看", ""));
        other.sendRoomCustomMsg("3", "", null);
        // The leave line is the viewer's name followed by "退出直播".
        waitUntil("leaving not shown", () -> chat(room).contains("路人退出直播"));
        assertEquals((entered - 1) + "人观看", text(room, R.id.tv_audience_count));
    }

    /** A viewer who left comes back; the room greets and counts them again. */
    @Test
    public void viewerComesBack() {
        login("看回头的人");
        String liveId = newLive("小赵");
        TCAudienceActivity room = enterRoom(liveId);
        MLVBLiveRoomImpl other = LiveTests.otherUser(store().nextId(), "回头客", "room" + liveId);
        AppTesting.settle();
        // Counts earlier entry lines, such as the viewer's own, so the waits look for one more and
        // then two more.
        int greeted = Collections.frequency(chat(room), "进入直播间");
        other.sendRoomCustomMsg("2", "", null);
        waitUntil("entry not shown", () -> Collections.frequency(chat(room), "进入直播间") == greeted + 1);
        other.sendRoomCustomMsg("3", "", null);
        waitUntil("leaving not shown", () -> chat(room).contains("回头客退出直播"));
        // The count after the leave is the baseline, and the return must raise it by one.
        int left = Integer.parseInt(text(room, R.id.tv_audience_count).replace("人观看", ""));
        other.sendRoomCustomMsg("2", "", null);
        waitUntil("return not shown", () -> Collections.frequency(chat(room), "进入直播间") == greeted + 2);
        assertEquals((left + 1) + "人观看", text(room, R.id.tv_audience_count));
    }

    /** The gift rows' idle clearing keeps one timer thread, which ends when the room is closed. */
    @Test
    public void giftClearingTimerEndsWithTheRoom() {
        login("关直播间的人");
        TCAudienceActivity room = enterRoom(newLive("小孙"));
        // Threads already running are snapshotted so only timers started from here on are counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        LiveGift gifts = new LiveGift(room, new LinearLayout(room), "0");
        // Calling clearTiming twice must leave one timer thread, not stack a second.
        gifts.clearTiming();
        gifts.clearTiming();
        waitUntil("timer threads stacked", () -> clearTimers(before).size() == 1);
        // Closing the room with iv_close must end the timer thread as well.
        room.findViewById(R.id.iv_close).performClick();
        waitUntil("timer thread still running", () -> clearTimers(before).isEmpty());
    }

    /** The timer threads started since before that are still alive. */
    private static List<Thread> clearTimers(Set<Thread> before) {
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" followed by a number, which is how the
            // timers are told apart from other new threads.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    /** The user has 20 gift coins and no balance. */
    private static void giveGiftCoins(String me) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("userId", me);
        wallet.addProperty("balance", 0);
        // The insert leaves the user 20 gift coins and no balance, so every gift in these tests is
        // paid in coins.
        wallet.addProperty("giftCoins", 20);
        store().insert("wallets", wallet);
    }

    /** Opens the room's gift panel for the anchor named anchorName. */
    private static Dialog openGiftPanel(TCAudienceActivity room, VideoModel info, String anchorName) {
        // The panel takes the anchor's name from the detail object, built here from a one-field
        // JSON literal.
        info.setDynamicDetailVO(new Gson().fromJson("{\"userName\":\"" + anchorName + "\"}", RSVideoDetail.class));
        // The gift row is bound to the room's ll_gift_group, and its animation is prepared before
        // the panel uses it.
        LiveGift shown = new LiveGift(room, room.findViewById(R.id.ll_gift_group), "0");
        shown.initAnim();
        LiveGiftDialog.showdiaol(room, -1, shown, info, MLVBLiveRoom.sharedInstance(room));
        // The panel is the newest dialog only if nothing else opens after showdiaol, so this must
        // run straight after it.
        return ShadowDialog.getLatestDialog();
    }

    private static void say(TCAudienceActivity room, String text) {
        // The message button opens an input dialog, and the send button in it posts the text.
        room.findViewById(R.id.btn_message_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.btn_send).performClick();
    }

    /** The gift panel lists the gifts and a sent gift is recorded. */
    @Test
    public void sendGift() {
        String me = login("送礼的人");
        String liveId = newLive("小张");
        TCAudienceActivity room = enterRoom(liveId);
        room.findViewById(R.id.iv_send_gift).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        ViewPager pager = gifts.findViewById(R.id.gift_vp);
        // The room's gift panel is the dialog opened by iv_send_gift, whose first page lists five
        // gifts.
        waitUntil("no gifts", () -> pager.getChildCount() > 0
                && ((RecyclerView) pager.getChildAt(0)).getAdapter().getItemCount() == 5);
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        waitUntil("gift not laid out", () -> page.getChildCount() > 0);
        // The second gift on the page is picked, and the send is expected to record giftId 63102.
        page.getChildAt(1).performClick();
        gifts.findViewById(R.id.send_gift_bt).performClick();
        waitUntil("gift not recorded", () -> !store().where("liveGiftRecords", r -> me.equals(Store.text(r, "userId"))
                && liveId.equals(Store.text(r, "liveId")) && "63102".equals(Store.text(r, "giftId"))).isEmpty());
        // the room takes the reply: the giver now heads the room's ranking
        waitUntil("giver not ranked", () -> ((RecyclerView) room.findViewById(R.id.anchor_rv_avatar)).getAdapter().getItemCount() == 1);
    }

    /** Following the anchor. */
    @Test
    public void followAnchor() {
        String me = login("关注的人");
        String liveId = newLive("小赵");
        String anchor = Store.text(live(liveId), "userId");
        TCAudienceActivity room = enterRoom(liveId);
        // The button starts out as "关注" once the follow state has loaded, so tapping before then
        // would hit an unloaded state.
        waitUntil("follow state not loaded", () -> "关注".equals(text(room, R.id.rtv_gaunzhu)));
        room.findViewById(R.id.rtv_gaunzhu).performClick();
        waitUntil("not followed", () -> !store().where("follows", r -> me.equals(Store.text(r, "userId"))
                && anchor.equals(Store.text(r, "toUserId"))).isEmpty());
        waitUntil("follow not shown", () -> "已关注".equals(text(room, R.id.rtv_gaunzhu)) && chat(room).contains("关注了主播"));
        // A followed anchor leaves the button disabled, so it can't be followed twice.
        assertFalse(room.findViewById(R.id.rtv_gaunzhu).isEnabled());
    }

    /** The goods on sale, the main goods card, and buying from it. */
    @Test
    public void goodsAndBuy() {
        login("买东西的人");
        TCAudienceActivity room = enterRoom(LiveTests.LIVE_ID);
        // The seeded room has three goods on sale, and its main goods card shows ￥39.9.
        waitUntil("goods not loaded", () -> "3".equals(text(room, R.id.live_goods_count)));
        assertEquals(View.VISIBLE, room.findViewById(R.id.cd_goods).getVisibility());
        assertEquals("￥39.9", text(room, R.id.rtv_price));

        room.findViewById(R.id.live_goods_count_rl).performClick();
        // The goods sheet is a DialogFragment tagged "dialog", and its view exists only after it
        // is laid out, so both are polled.
        waitUntil("goods sheet not shown", () -> room.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog")).getView() != null);
        View sheet = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        assertEquals("全部商品(3)", text(sheet, R.id.goods_num));
        ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();

        room.findViewById(R.id.cd_goods).performClick();
        waitUntil("buy popup not shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && LiveTests.has(ShadowDialog.getLatestDialog().getWindow().getDecorView(), BuyPopup.class));
    }

    /** The coupon sheet, and the franchise sheet leading to the apply form. */
    @Test
    public void couponsAndFranchise() {
        login("看券的人");
        TCAudienceActivity room = enterRoom(LiveTests.LIVE_ID);
        room.findViewById(R.id.cl_coupon).performClick();
        // The coupon and franchise sheets expose their dialogs through companion getYangDialog,
        // which is read straight after the tap.
        Dialog coupons = CouponListDialog.Companion.getYangDialog();
        assertNotNull(coupons);
        // The seeded room offers six coupons.
        assertEquals(6, ((RecyclerView) coupons.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        coupons.dismiss();

        room.findViewById(R.id.cl_jion).performClick();
        FranchiseShopDialog.Companion.getYangDialog().findViewById(R.id.goods_management).performClick();
        // The franchise sheet's goods_management entry starts the apply form, which the test then
        // builds from that intent.
        Intent apply = shadowOf(room).getNextStartedActivity();
        assertEquals(ApplyJoiningActivity.class.getName(), apply.getComponent().getClassName());

        ApplyJoiningActivity form = Robolectric.buildActivity(ApplyJoiningActivity.class, apply).setup().get();
        // Adding a phone creates the first row of the phone list, which receives the number.
        AppTesting.click(form.findViewById(R.id.phone_add));
        RecyclerView phones = form.findViewById(R.id.recyclerView);
        ((EditText) AppTesting.row(phones, 0).findViewById(R.id.input_content)).setText("13800000000");
        AppTesting.click(form.findViewById(R.id.gender_ll));
        // The gender picker is confirmed without scrolling, so its first entry, "男", is taken.
        form.findViewById(R.id.tv_finish).performClick();
        assertEquals("男", text(form, R.id.gender_tv));
        // The area data loads asynchronously and is let to finish before the area picker opens.
        AppTesting.settle();
        AppTesting.click(form.findViewById(R.id.join_area_ll));
        WheelView provinces = ShadowDialog.getLatestDialog().findViewById(R.id.wheelview1);
        assertTrue(provinces.getItemsCount() > 0);
        // The first province in the area wheel is "上海市".
        assertEquals("上海市", provinces.getAdapter().getItemText(0));
    }

    /** The gift ranking of the room. */
    @Test
    public void giftRanking() {
        login("看榜的人");
        TCAudienceActivity room = enterRoom(LiveTests.LIVE_ID);
        room.findViewById(R.id.anchor_tv_member_counts).performClick();
        waitUntil("ranking not shown", () -> {
            DialogFragment ranking = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog");
            if (ranking == null || ranking.getView() == null) {
                return false;
            }
            RecyclerView list = ranking.getView().findViewById(R.id.rv_fan_list);
            // The seeded ranking's first row shows 山野茶社 with the figure 10.
            return list.getChildCount() > 0 && AppTesting.texts(list.getChildAt(0)).containsAll(List.of("山野茶社", "10"));
        });
    }

    /** Sharing (copying the link), choosing the clarity and reporting, from the more sheet. */
    @Test
    public void shareClarityAndReport() {
        String me = login("分享的人");
        String liveId = newLive("小孙");
        TCAudienceActivity room = enterRoom(liveId);

        room.findViewById(R.id.iv_more).performClick();
        // The more sheet is kept in a variable because the share, clarity and report dialogs each
        // become the newest dialog in turn.
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        waitUntil("share not recorded", () -> !store().where("liveShares", r -> me.equals(Store.text(r, "userId"))
                && liveId.equals(Store.text(r, "liveId"))).isEmpty());
        // A share is both stored and told to the room, which shows the sharer's line.
        waitUntil("share not told to the room", () -> chat(room).contains("分享了直播间"));

        more.findViewById(R.id.tv_clarity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_super_clarity).performClick();
        // Choosing super clarity sets it on the shared LiveClarityHelper instance.
        assertEquals(LiveClarityHelper.CLARITY_SUPER, LiveClarityHelper.Companion.getInstance().getCurrentClarity());

        more.findViewById(R.id.tv_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        waitUntil("reasons not listed", () -> reasons.getChildCount() == 5);
        // The third of the five reasons is expected to be stored as reasonId "3".
        reasons.getChildAt(2).performClick();
        waitUntil("report not stored", () -> !store().where("liveReports", r -> me.equals(Store.text(r, "userId"))
                && liveId.equals(Store.text(r, "liveId")) && "3".equals(Store.text(r, "reasonId"))).isEmpty());
    }

    /** Asking to co-host from the interaction sheet; nobody answers, so it times out. */
    @Test
    public void coHostRequestTimesOut() {
        login("想连麦的人");
        TCAudienceActivity room = enterRoom(newLive("小周"));
        room.findViewById(R.id.iv_more_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_lianmei).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A confirm dialog whose message mentions co-hosting comes before the request is sent.
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.tv_msg).contains("连麦"));
        confirm.findViewById(R.id.Rtv_righ).performClick();
        View linkMic = room.findViewById(R.id.audience_btn_linkmic);
        // The link-mic button stays disabled while a request is pending and is enabled again only
        // after the timeout toast.
        assertFalse(linkMic.isEnabled());
        waitUntil("request did not time out", () -> "连麦请求超时，主播没有做出回应".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(linkMic.isEnabled());
    }

    /** The request reaches the anchor, who accepts; the viewer co-hosts until the anchor kicks them off. */
    @Test
    public void coHostAcceptedThenKicked() {
        String me = login("上麦的人");
        String liveId = newLive("小冯");
        String anchor = Store.text(live(liveId), "userId");
        TCAudienceActivity room = enterRoom(liveId);
        // The anchor is simulated in the same room, and its listener records callback names
        // followed by the user id.
        MLVBLiveRoomImpl anchorRoom = LiveTests.anchorUser(anchor, "小冯", "room" + liveId);
        List<String> atAnchor = new ArrayList<>();
        anchorRoom.setListener(LiveTests.recorder(IMLVBLiveRoomListener.class, atAnchor));

        // The request is sent as the viewer, and the anchor's listener records it with the
        // viewer's id.
        LiveTests.actAs(me);
        room.findViewById(R.id.iv_more_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_lianmei).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Rtv_righ).performClick();
        waitUntil("request did not reach the anchor", () -> atAnchor.contains("onRequestJoinAnchor " + me));

        // Accepting and kicking are the anchor's calls, so the acting user switches to the anchor.
        LiveTests.actAs(anchor);
        anchorRoom.responseJoinAnchor(me, true, "");
        // The viewer co-hosts once its kick button is shown on the viewer's screen and the anchor
        // has seen the viewer enter.
        waitUntil("not co-hosting", () -> room.findViewById(R.id.btn_kick_out1).getVisibility() == View.VISIBLE
                && atAnchor.contains("onAnchorEnter " + me));

        // After the kick the viewer gets a toast, loses the co-host slot, and the anchor sees the
        // viewer leave.
        anchorRoom.kickoutJoinAnchor(me);
        waitUntil("not kicked off", () -> "不好意思，您被主播踢开".equals(ShadowToast.getTextOfLatestToast())
                && room.findViewById(R.id.btn_kick_out1).getVisibility() == View.GONE && atAnchor.contains("onAnchorExit " + me));
    }

    /** Gifting with gift coins (taken from the balance, refused when short), and reporting with violation types. */
    @Test
    public void giftCoinsAndViolationReport() {
        String me = login("用礼物币的人");
        giveGiftCoins(me);
        String liveId = newLive("小钱");
        TCAudienceActivity room = enterRoom(liveId);
        // The same liveInfo the room was opened with feeds both the gift panel and the report
        // form.
        VideoModel info = (VideoModel) room.getIntent().getSerializableExtra("liveInfo");
        Dialog gifts = openGiftPanel(room, info, "小钱");
        ViewPager pager = gifts.findViewById(R.id.viewpager);
        // The panel shows the 20 coins and five gifts on its first GridView page.
        waitUntil("gifts and coins not shown", () -> "20".equals(text(gifts.getWindow().getDecorView(), R.id.v_coin))
                && pager.getChildCount() > 0 && ((GridView) pager.getChildAt(0)).getAdapter().getCount() == 5);
        GridView page = (GridView) pager.getChildAt(0);
        // The gift at position 1 costs five coins here: the balance drops from 20 to 15 and one
        // 63102 record is stored.
        page.performItemClick(null, 1, 1);
        gifts.findViewById(R.id.rt_zengsong).performClick();
        waitUntil("coins not taken", () -> "15".equals(text(gifts.getWindow().getDecorView(), R.id.v_coin)));
        assertEquals(1, store().where("liveGiftRecords", r -> me.equals(Store.text(r, "userId"))
                && liveId.equals(Store.text(r, "liveId")) && "63102".equals(Store.text(r, "giftId"))).size());

        // The gift at position 4 is refused when coins run short, so the balance stays 15 and no
        // 63105 record is stored.
        page.performItemClick(null, 4, 4);
        gifts.findViewById(R.id.rt_zengsong).performClick();
        // With nothing on screen to wait for after a refused gift, the test lets pending work
        // finish before checking the store.
        AppTesting.settle();
        assertEquals("15", Store.text(store().first("wallets", "userId", me), "giftCoins"));
        assertTrue(store().where("liveGiftRecords", r -> me.equals(Store.text(r, "userId")) && "63105".equals(Store.text(r, "giftId"))).isEmpty());

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(AppTesting.context(), ReportActivity.class).putExtra("liveInfo", info)).setup().get();
        RecyclerView types = report.findViewById(R.id.rv_report);
        // Picking types 2 and 4 and submitting stores one report row for each chosen type, then
        // finishes the form.
        waitUntil("violation types not listed", () -> AppTesting.rows(types) == 5);
        AppTesting.tapRow(types, 2);
        AppTesting.tapRow(types, 4);
        report.findViewById(R.id.rtv_tijiao).performClick();
        waitUntil("report not stored", () -> store().where("liveReports", r -> me.equals(Store.text(r, "userId"))
                && liveId.equals(Store.text(r, "liveId"))).size() == 2 && report.isFinishing());
    }

    /** A gift picked on the second page of the panel is the one paid for and recorded. */
    @Test
    public void giftFromTheSecondPage() {
        String me = login("翻页送礼的人");
        giveGiftCoins(me);
        List<JsonObject> added = new ArrayList<>();
        // Adds four gifts with ids 63190 to 63193, costing 2, 3 and 4 coins, and 7 for the last,
        // sorted 6 to 9 so they follow the five existing gifts.
        for (int i = 0; i < 4; i++) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", "6319" + i);
            gift.addProperty("giftName", "加页礼物" + i);
            gift.addProperty("image", "");
            gift.addProperty("coinAmount", i < 3 ? 2 + i : 7);
            gift.addProperty("giftValue", i < 3 ? 2 + i : 7);
            gift.addProperty("giftSort", 6 + i);
            gift.addProperty("status", 1);
            added.add(gift);
        }
        store().table("liveGifts").addAll(added);
        try {
            String liveId = newLive("小翻");
            TCAudienceActivity room = enterRoom(liveId);
            VideoModel info = (VideoModel) room.getIntent().getSerializableExtra("liveInfo");
            Dialog gifts = openGiftPanel(room, info, "小翻");
            ViewPager pager = gifts.findViewById(R.id.viewpager);
            // With nine gifts the panel has two pages, the first holding eight, so the second
            // holds only the last gift.
            waitUntil("second page not shown", () -> "20".equals(text(gifts.getWindow().getDecorView(), R.id.v_coin))
                    && pager.getChildCount() == 2);
            // The pager is moved to the second page before its only gift is clicked.
            pager.setCurrentItem(1);
            GridView second = (GridView) pager.getChildAt(1);
            assertEquals(1, second.getAdapter().getCount());
            second.performItemClick(null, 0, second.getAdapter().getItemId(0));
            gifts.findViewById(R.id.rt_zengsong).performClick();
            // the ninth gift: 加页礼物3, 7 coins
            waitUntil("coins not taken", () -> "13".equals(text(gifts.getWindow().getDecorView(), R.id.v_coin)));
            assertEquals(1, store().where("liveGiftRecords", r -> me.equals(Store.text(r, "userId"))
                    && liveId.equals(Store.text(r, "liveId")) && "63193".equals(Store.text(r, "giftId"))).size());
        } finally {
            // The added gifts are removed even when an assertion fails, because the shared store
            // must still hold five gifts for the other gift tests.
            store().table("liveGifts").removeAll(added);
        }
    }

    /** The anchor's profile from the avatar. */
    @Test
    public void anchorProfile() {
        login("看主页的人");
        TCAudienceActivity room = enterRoom(LiveTests.LIVE_ID);
        room.findViewById(R.id.iv_anchor_head).performClick();
        // Tapping the anchor's head starts the profile screen with the seeded anchor's id.
        Intent profile = shadowOf(room).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(LiveTests.ANCHOR_ID, profile.getStringExtra(UserHomeActivity.RESULT_USER_ID));
    }

    /** The anchor ends the broadcast; the viewer gets the ended page with the anchor's name. */
    @Test
    public void liveEndedPage() {
        login("等结束的人");
        String liveId = newLive("小吴");
        String anchor = Store.text(live(liveId), "userId");
        TCAudienceActivity room = enterRoom(liveId);

        MLVBLiveRoomImpl anchorRoom = LiveTests.anchorUser(anchor, "小吴", "room" + liveId);
        // The anchor leaving the room ends the broadcast for the viewer, whose room finishes and
        // starts the ended page.
        anchorRoom.exitRoom(null);
        waitUntil("room not closed", room::isFinishing);
        Intent ended = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveEndActivity.class.getName(), ended.getComponent().getClassName());
        // The ended page is built from the intent the room started, and it shows the anchor's
        // name.
        LiveEndActivity page = Robolectric.buildActivity(LiveEndActivity.class, ended).setup().get();
        assertEquals("小吴", text(page, R.id.tv_name));
    }
}
