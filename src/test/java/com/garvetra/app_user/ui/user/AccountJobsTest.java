/*
 * Robolectric tests of the account screens around login: registration, password reset and the
 * WeChat and QQ login buttons. Each test calls AppTesting.backend() and saves an empty token
 * first, then uses MineTestSupport to open screens, tap, type and read the SMS codes the backend
 * stored for a phone. The tests follow the UI through the intents each screen starts. They then
 * check the backend store's user and SMS code rows for the effect, such as the inviter id or a
 * written password. close() ends the opened screens after every test.
 */
package com.garvetra.app_user.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.view.web.CustomWebView;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/**
 * Registering from the Mine tab's login, with the agreement and privacy pages it links,
 * resetting a forgotten password and the WeChat / QQ login as the code
 * has it: its buttons do nothing, and its phone binding screen asks for a code.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * One instance per test run; every screen the tests open goes through it, and close() ends
     * them with closeAll.
     */
    private final MineTestSupport screens = new MineTestSupport();

    @Before
    public void loggedOut() {
        AppTesting.backend();
        // Saving an empty token leaves the app logged out, which the login, registration and reset
        // paths below rely on.
        AppContext.getInstance().getAppPref().saveUserToken("");
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void registeringMakesAnAccountWithItsInviter() {
        String phone = "13700004001";
        LoginActivity login = screens.loginScreen(screens.mineTab(), R.id.img_setting);
        MineTestSupport.tap(login, R.id.btn_register);
        RegisterActivity register = screens.next(login, RegisterActivity.class);
        assertTrue(AppTesting.shows(register.getWindow().getDecorView(), "获取验证码")
                && AppTesting.shows(register.getWindow().getDecorView(), "《用户协议》"));
        // Each pair holds a link's view id as text and the prefix its page URL must start with;
        // the id is parsed back to an int before tapping, and the trailing '?' means the app adds
        // a query.
        String[][] pages = {{"" + R.id.txt_user_agreement, "https://www.app.example/staticresource/live/userAgreement.html?"},
                {"" + R.id.txt_privacy, "https://www.app.example/staticresource/live/privacyPolicy.html?"}};
        for (String[] page : pages) {
            MineTestSupport.tap(register, Integer.parseInt(page[0]));
            CustomWebView web = screens.next(register, WebViewActivity.class).findViewById(R.id.webview);
            assertTrue(shadowOf((WebView) web.getView()).getLastLoadedUrl().startsWith(page[1]));
        }

        MineTestSupport.type(register, R.id.edt_phone, phone);
        MineTestSupport.tap(register, R.id.tv_getCode);
        // The code is read back from the store under this phone and the tag mls1, the same tag
        // used when it is typed below.
        assertNotNull(MineTestSupport.smsCode(phone, "mls1"));

        MineTestSupport.type(register, R.id.edt_password, "123456");
        MineTestSupport.type(register, R.id.edt_code, MineTestSupport.smsCode(phone, "mls1"));
        MineTestSupport.tap(register, R.id.btn_register);
        // "123456" is all digits, so the app refuses it with its password-rule toast and no
        // account is made; the same screen is reused for the next try.
        assertEquals("至少6位数字字母组合", MineTestSupport.toast());

        // Giving the seeded user the invitation code SEED01 is what lets the invite code typed
        // below resolve to an inviter.
        JsonObject inviter = AppTesting.store().first("users", "userId", MineTestSupport.USER);
        inviter.addProperty("invitationCode", "SEED01");
        MineTestSupport.type(register, R.id.edt_password, "abc12345");
        MineTestSupport.type(register, R.id.edt_invite_code, "SEED01");
        MineTestSupport.tap(register, R.id.btn_register);
        // A finishing screen means registration went through, so the new user row must name the
        // seeded user as its inviter.
        assertTrue(register.isFinishing());
        JsonObject user = AppTesting.store().first("users", "phone", phone);
        assertEquals(MineTestSupport.USER, Store.text(user, "inviterId"));
        // Registering uses up the code, so the store no longer holds one for this phone and tag.
        assertNull(MineTestSupport.smsCode(phone, "mls1"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndAWrongCodeIsRefused() {
        String phone = "13700004002";
        String userId = MineTestSupport.newUser("忘密码");
        // The phone is set on the new user's row so the reset screen can find the account by it.
        AppTesting.store().first("users", "userId", userId).addProperty("phone", phone);
        LoginActivity login = screens.open(LoginActivity.class);
        MineTestSupport.tap(login, R.id.btn_forgetpassword);
        ForgetPasswordActivity forget = screens.next(login, ForgetPasswordActivity.class);
        MineTestSupport.type(forget, R.id.edt_phone, phone);
        MineTestSupport.tap(forget, R.id.tv_getCode);
        String sent = MineTestSupport.smsCode(phone, "mls2");
        assertNotNull(sent);

        MineTestSupport.type(forget, R.id.edt_password, "newpass88");
        // Picks whichever of two codes differs from the one sent, so this first submit always
        // carries a wrong code.
        MineTestSupport.type(forget, R.id.edt_code, "000000".equals(sent) ? "111111" : "000000");
        MineTestSupport.tap(forget, R.id.forget_submit);
        assertFalse(forget.isFinishing());
        // A wrong code keeps the screen open and writes no password field to the user row.
        assertFalse(AppTesting.store().first("users", "userId", userId).has("password"));

        MineTestSupport.type(forget, R.id.edt_code, sent);
        MineTestSupport.tap(forget, R.id.forget_submit);
        assertEquals("密码设置成功，请用新密码登录", MineTestSupport.toast());
        assertTrue(AppTesting.store().first("users", "userId", userId).has("password"));
    }

    @Test
    public void weChatAndQqButtonsDoNothingAndPhoneBindingAsksForACode() {
        LoginActivity login = screens.open(LoginActivity.class);
        MineTestSupport.tap(login, R.id.btn_weixin);
        MineTestSupport.tap(login, R.id.btn_qq);
        // Neither button starts a screen or logs the user in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppContext.getInstance().isLogin());

        BindingPhoneActivity binding = screens.open(BindingPhoneActivity.class);
        MineTestSupport.type(binding, R.id.binding_phone, "13700004003");
        MineTestSupport.tap(binding, R.id.binding_getcode);
        assertNotNull(MineTestSupport.smsCode("13700004003", "mls3"));
    }
}
