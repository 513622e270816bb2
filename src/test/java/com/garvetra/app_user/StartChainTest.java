package com.garvetra.app_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.example.xishilive.dialog.CentralPrivacyDialog;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.home.fragment.HomeFragmentV1;
import com.garvetra.app_user.ui.launch.SplashActivity;
import com.wb.base.util.SPStorage;

import model.UserInfoBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: launcher -> privacy consent -> main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @BeforeClass
    public static void backend() {
        AppTesting.backend();
    }

    @After
    public void drainRequests() {
        AppTesting.drainRequests();
    }

    /**
     * Launches exactly as the home screen would, so the splash is resolved through the manifest's
     * launcher entry rather than named.
     */
    private static SplashActivity launchFromLauncher() {
        Context context = AppTesting.context();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return AppTesting.launch(launcher);
    }

    @Test
    public void firstLaunchAsksConsentAgreeingOpensTheMainScreenAndIsRemembered() {
        SplashActivity splash = launchFromLauncher();
        Dialog consent = CentralPrivacyDialog.Companion.getYangDialog();
        assertTrue(consent.isShowing());

        ((CheckBox) consent.findViewById(R.id.cb_privacy)).setChecked(true);
        consent.findViewById(R.id.Rtv_righ).performClick();
        // Advances the main looper by two seconds so delayed work posted by the splash runs before
        // the next activity is looked up.
        AppTesting.idleFor(2000);
        UserMainActivity main = AppTesting.next(splash);
        assertTrue(splash.isFinishing());
        assertTrue(main.getCurrentFragment() instanceof HomeFragmentV1);

        SplashActivity again = launchFromLauncher();
        // A null holder means no consent dialog was built on this launch, because the first run
        // stored the agreement.
        assertNull(CentralPrivacyDialog.Companion.getYangDialog());
        AppTesting.idleFor(2000);
        // With no dialog to wait on, the splash finishes by itself once the delay passes.
        assertTrue(again.isFinishing());
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextLaunch() {
        SplashActivity splash = launchFromLauncher();
        CentralPrivacyDialog.Companion.getYangDialog().findViewById(R.id.Rtv_left).performClick();
        // Declining finishes the splash at once, with no looper idling.
        assertTrue(splash.isFinishing());

        // Declining stored no agreement, so this launch shows the dialog again.
        launchFromLauncher();
        // the declined dialog's dismiss listener clears the dialog's static holder, so ask the shadow
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // agreeing needs the box ticked
        consent.findViewById(R.id.Rtv_righ).performClick();
        assertTrue(consent.isShowing());
        assertFalse(((CheckBox) consent.findViewById(R.id.cb_privacy)).isChecked());
    }

    /** The push alias is the logged-in user's id once the app starts, and goes at logout. */
    @Test
    public void pushAliasFollowsTheLogin() {
        Context context = AppTesting.context();
        // Stores the agreement under the key the consent uses, so this launch skips the dialog.
        SPStorage.setAgreement(context, "is_agreement", true);
        UserInfoBean user = new UserInfoBean();
        user.userId = "10001";
        // The token makes the app count as logged in, and the saved user supplies the id that
        // becomes the alias.
        AppContext.getInstance().getAppPref().saveUserToken("token");
        AppContext.getInstance().getAppPref().saveUserInfoV1(user);
        SharedPreferences push = context.getSharedPreferences("jpush_alias", Context.MODE_PRIVATE);

        launchFromLauncher();
        AppTesting.idleFor(2000);
        assertEquals("10001", push.getString("alias", null));

        // Logout clears the alias synchronously: nothing idles the looper between this call and
        // the check.
        AppContext.getInstance().loginOut("");
        assertNull(push.getString("alias", null));
    }
}
