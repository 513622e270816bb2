/*
 * Drives the login gate from a logged-out start. A tap on the main screen's publish button must
 * start the video intro gate. The gate's video view is traced back to a raw resource, its one-key
 * login must fail with a hint and leave the app logged out, and its switch link must start the
 * code login screen. The private started helper reads the next started intent and then idles.
 */
package com.garvetra.app_user.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.user.LoginActivity;
import com.garvetra.app_user.util.ShanYanVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * An action that needs an account opens the login gate over its background video (the
 * app's raw resource); one-key login asks the carrier login host, which answers that it is not
 * available here, so the gate says so and "change login way" leads on to the phone + code login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGateJobTest {

    @BeforeClass
    public static void backend() {
        AppTesting.backend();
    }

    @Before
    public void loggedOut() {
        AppTesting.startSdks();
        // The empty saved token is what makes the app count as logged out for each test.
        AppContext.getInstance().getAppPref().saveUserToken("");
    }

    @After
    public void drainRequests() {
        AppTesting.drainRequests();
    }

    private static Intent started(Activity from) {
        // The intent is taken before idling; the 1000 ms idle then lets work posted by the click
        // run before the test goes on.
        Intent intent = shadowOf(from).getNextStartedActivity();
        AppTesting.idleFor(1000);
        return intent;
    }

    @Test
    public void publishWhileLoggedOutOpensTheGateWhichFallsBackToCodeLogin() {
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.iv_publish).performClick();
        Intent gateIntent = started(main);
        assertEquals(VideoIntroActivity.class.getName(), gateIntent.getComponent().getClassName());

        // The gate is built from the intent the main screen sent, so any extras put there reach
        // the activity.
        VideoIntroActivity gate = Robolectric.buildActivity(VideoIntroActivity.class, gateIntent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) gate.findViewById(android.R.id.content)).getChildAt(0);
        // The video view is the first child of the layout root under android.R.id.content, and its
        // shadow keeps the URI it was given.
        Uri video = Uri.parse(shadowOf((ShanYanVideoView) root.getChildAt(0)).getVideoURIString());
        // The URI's last path segment is a resource id; resolving its name shows the video is the
        // app's raw/webvideo resource.
        assertEquals("com.garvetra.app_user:raw/webvideo",
                gate.getResources().getResourceName(Integer.parseInt(video.getLastPathSegment())));
        gate.findViewById(R.id.bt_login).performClick();
        // After settling, the failure reply has shown the one-key failure hint as a toast, the app
        // stays logged out, and the gate stays open for another way in.
        AppTesting.settle();
        assertEquals(gate.getString(R.string.one_key_login_failure_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(AppContext.getInstance().isLogin());
        assertFalse(gate.isFinishing());

        gate.findViewById(R.id.tv_change_login_way).performClick();
        assertEquals(LoginActivity.class.getName(), started(gate).getComponent().getClassName());
    }
}
