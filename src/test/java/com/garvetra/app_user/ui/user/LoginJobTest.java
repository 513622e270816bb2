/*
 * Robolectric tests that drive the login screen against the test backend, either reached through
 * the main screen's tab and the video gate or opened directly. Screens are opened through the
 * local open and next helpers, which keep their controllers so close() can tear them down after
 * draining requests. Each test waits for the backend's stored SMS code before typing it. It then
 * checks what login leaves behind: the saved token and profile, the posted events, the closed gate
 * and the name on the main screen. State lives in a static backend created once per class and in
 * the app preferences cleared before each test.
 */
package com.garvetra.app_user.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.view.web.CustomWebView;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.wb.base.util.Event;
import com.wb.base.util.EventBusUtils;
import com.wb.base.util.EventCode;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;

/**
 * Log in with phone number + SMS code (the 60 s countdown, the privacy box, the
 * token and profile kept, the gate closed, the main screen showing the profile; a wrong code shows
 * the backend's message), and read the user agreement / privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Created once for the class in startBackend; smsCodeOf and the assertions read its store.
     */
    private static Backend backend;
    /**
     * Controllers of the activities this test opened, newest first, so close() pauses, stops and
     * destroys them in the reverse of the order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = AppTesting.backend();
    }

    @Before
    public void loggedOut() {
        // The SDKs are started, then the token and cached profile are cleared, so every test
        // begins logged out.
        AppTesting.startSdks();
        AppContext.getInstance().getAppPref().saveUserToken("");
        AppContext.getInstance().getAppPref().saveUserInfoV1(null);
    }

    @After
    public void close() {
        // Outstanding requests are run out before any screen is destroyed.
        AppTesting.drainRequests();
        // pausing LoginActivity stops its countdown timer
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds and sets up the activity from the given intent and records its controller for
     * close().
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        return controller.get();
    }

    /**
     * Takes the intent the previous screen started and checks it targets the expected class. It
     * then lets 1000 ms of scheduled work pass and opens that same intent, so its extras reach the
     * new screen. If nothing was started, intent is null and this throws.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        AppTesting.idleFor(1000);
        return open(type, intent);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Settling after the click lets its work run before the caller asserts.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppTesting.settle();
    }

    /**
     * Returns the code of the first smsCodes row for the phone, or null while none is stored;
     * tests poll it to know the request reached the backend.
     */
    private static String smsCodeOf(String phone) {
        return backend.store().where("smsCodes", row -> phone.equals(Store.text(row, "phone")))
                .stream().map(row -> Store.text(row, "code")).findFirst().orElse(null);
    }

    /**
     * EventBus subscriber that records the code of every Event posted while it is registered; it
     * is public and static so EventBus can call onEvent.
     */
    public static class LoginEvents {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(Event<?> event) {
            codes.add(event.getEventCode());
        }
    }

    @Test
    public void codeLoginKeepsTheAccountAndClosesTheGate() {
        String phone = "13900000301";
        UserMainActivity main = open(UserMainActivity.class, new Intent());
        // Index 3 is the tab whose settings icon leads, when logged out, to the video gate.
        main.selectTab(3);
        AppTesting.settle();
        tap(main, R.id.img_setting);
        VideoIntroActivity gate = next(main, VideoIntroActivity.class);
        tap(gate, R.id.tv_change_login_way);
        LoginActivity login = next(gate, LoginActivity.class);

        type(login, R.id.edt_phone, phone);
        long asked = System.currentTimeMillis();
        tap(login, R.id.tv_code);
        // Waits for both the stored code and the countdown end time, since either may arrive last.
        AppTesting.waitFor(() -> smsCodeOf(phone) != null && AppContext.getInstance().getSmsLastTime() > 0);
        // getSmsLastTime holds when the countdown ends, so its distance from the tap time is about
        // 60 000 ms, and the bound under 65 000 allows for request delay. For example, a tap at T
        // with an end time of T + 60 400 gives 60 400.
        long countdown = AppContext.getInstance().getSmsLastTime() - asked;
        assertTrue(countdown >= 60000 && countdown < 65000);
        assertEquals(login.getString(R.string.verify_code_send_success), ShadowToast.getTextOfLatestToast());
        // The code button stays disabled while the countdown runs.
        AppTesting.waitFor(() -> !login.findViewById(R.id.tv_code).isEnabled());

        LoginEvents events = new LoginEvents();
        // Registered only around the login tap, so the list holds just the events that tap caused.
        EventBusUtils.register(events);
        type(login, R.id.edt_password, smsCodeOf(phone));
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        tap(login, R.id.btn_login);
        AppTesting.waitFor(login::isFinishing);
        EventBusUtils.unregister(events);

        // The token the app saved must map back to the user the backend made for this phone.
        String userId = Store.text(backend.store().first("users", "phone", phone), "userId");
        assertEquals(userId, backend.store().userIdOf(AppContext.getInstance().getAppPref().getUserToken()));
        assertEquals(phone, AppContext.getInstance().getAppPref().getUserInfo1().getPhone());
        assertTrue(events.codes.contains(EventCode.LOGIN_SUCCESS));
        // Logging in also finishes the video gate that led to the login screen.
        assertTrue(gate.isFinishing());
        // the Mine tab fetches and shows the new profile
        AppTesting.waitFor(() -> ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()
                .equals("用户" + phone.substring(7)));
    }

    @Test
    public void wrongCodeShowsTheBackendsMessageAndNeedsTheBoxTicked() {
        String phone = "13900000302";
        LoginActivity login = open(LoginActivity.class, new Intent(AppTesting.context(), LoginActivity.class));
        // Before any request the code button shows its idle label.
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_code)).getText().toString());
        type(login, R.id.edt_phone, phone);
        tap(login, R.id.tv_code);
        AppTesting.waitFor(() -> smsCodeOf(phone) != null);
        // Chooses a code that cannot equal the one sent.
        String wrong = smsCodeOf(phone).equals("000000") ? "000001" : "000000";
        type(login, R.id.edt_password, wrong);

        // With the privacy box unticked the tap stops at a toast asking to tick it first.
        tap(login, R.id.btn_login);
        assertEquals("请先勾选同意后再登录", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        tap(login, R.id.btn_login);
        // The toast text is the backend's error message, so the test waits until it appears.
        AppTesting.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(AppContext.getInstance().isLogin());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = open(LoginActivity.class, new Intent(AppTesting.context(), LoginActivity.class));
        // Each row holds the link's view id as text, the title the web screen must show and the
        // page URL, which must be followed by '?' and a query.
        String[][] pages = {
                {"" + R.id.txt_user_agreement, "用户协议", "https://www.app.example/staticresource/live/userAgreement.html"},
                {"" + R.id.txt_privacy, "隐私政策", "https://www.app.example/staticresource/live/privacyPolicy.html"}};
        for (String[] page : pages) {
            tap(login, Integer.parseInt(page[0]));
            WebViewActivity web = next(login, WebViewActivity.class);
            assertTrue(AppTesting.texts(web.getWindow().getDecorView()).contains(page[1]));
            CustomWebView webView = web.findViewById(R.id.webview);
            assertTrue(shadowOf((WebView) webView.getView()).getLastLoadedUrl().startsWith(page[2] + "?"));
        }
    }
}
