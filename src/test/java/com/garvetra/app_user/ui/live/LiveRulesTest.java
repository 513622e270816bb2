package com.garvetra.app_user.ui.live;

import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.live.audience.TCFrequeControl;
import com.garvetra.app_user.ui.live.common.utils.TCUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * The rules the live screens rest on: how often likes count, how counts are shown, who may go on air,
 * and who may manage a room's blocked words.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {

    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    @Before
    public void start() {
        LiveTests.startApp();
    }

    @After
    public void stop() {
        LiveTests.stopApp();
    }

    /** Likes count at most the set number of times per period; large counts are shown in 万 (w). */
    @Test
    public void frequencyAndCountDisplay() throws InterruptedException {
        TCFrequeControl control = new TCFrequeControl();
        control.init(2, 1);
        assertTrue(control.canTrigger());
        assertTrue(control.canTrigger());
        assertFalse(control.canTrigger());
        Thread.sleep(1000);
        assertTrue(control.canTrigger());

        assertEquals("9999", TCUtils.Word_number(9999));
        assertEquals("1.2w", TCUtils.Word_number(12345));
        assertEquals("10w", TCUtils.Word_number(100000));
    }

    /** Someone who is not an approved anchor is told so and stays on the publish form. */
    @Test
    public void onlyApprovedAnchorsGoOnAir() {
        String me = LiveTests.login("还不是主播");
        PublishUserLivActivity form = Robolectric.buildActivity(PublishUserLivActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edt_content)).setText("试试开播");
        form.findViewById(R.id.bt_publish).performClick();
        waitUntil("refusal not shown", () -> "您还不是主播，请先申请开通直播".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(store().where("liveRooms", r -> me.equals(Store.text(r, "userId"))).isEmpty());
    }

    /** Only the room's anchor may add blocked words; a viewer's attempt is refused. */
    @Test
    public void onlyTheAnchorManagesBlockedWords() {
        LiveTests.login("想改屏蔽词的观众");
        Intent intent = new Intent(AppTesting.context(), BlockWordSetActivity.class)
                .putExtra("liveId", LiveTests.LIVE_ID).putExtra("roomId", LiveTests.ROOM_ID);
        BlockWordSetActivity words = Robolectric.buildActivity(BlockWordSetActivity.class, intent).setup().get();
        AppTesting.settle();
        words.findViewById(R.id.bt_bottom).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("刷单");
        input.findViewById(R.id.btn_send).performClick();
        waitUntil("refusal not shown", () -> "只有主播可以操作".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store().where("liveBlockWords", r -> "刷单".equals(Store.text(r, "word"))).isEmpty());
    }
}
