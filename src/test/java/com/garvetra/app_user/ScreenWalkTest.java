package com.garvetra.app_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.xishilive.dialog.CentralPrivacyDialog;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.testing.ScreenCheck;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.user.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * A new user's way in on a phone of 360 by 740 dp, by touch: the privacy consent, the main screen's
 * four tabs, and from the mine tab the sign-in gate and the code login. Each screen is drawn to
 * target/screens, and each control or text the code uses must have a size, lie on the screen and be
 * what a tap on it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @BeforeClass
    public static void backend() {
        AppTesting.backend();
    }

    @After
    public void drainRequests() {
        AppTesting.drainRequests();
    }

    @Test
    public void aNewUserReachesEachTabAndTheLoginByTouch() throws IOException {
        Context context = AppTesting.context();
        // the user allows location when the local-life tab asks
        AppTesting.allowLocation();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = AppTesting.launch(launcher);

        Dialog consent = CentralPrivacyDialog.Companion.getYangDialog();
        View window = consent.getWindow().getDecorView();
        check("consent", window);
        tap(window.findViewById(R.id.cb_privacy));
        tap(window.findViewById(R.id.Rtv_righ));
        AppTesting.idleFor(2000);
        UserMainActivity main = AppTesting.next(splash);
        AppTesting.settle();
        check("home", main.getWindow().getDecorView());

        int[] tabs = {R.id.tab_life, R.id.tab_brand, R.id.tab_mine};
        String[] names = {"life", "brand", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            AppTesting.settle();
            check(names[i], main.getWindow().getDecorView());
        }

        tap(main.findViewById(R.id.tv_pay));
        VideoIntroActivity gate = AppTesting.next(main);
        check("sign-in gate", gate.getWindow().getDecorView());
        tap(gate.findViewById(R.id.tv_change_login_way));
        LoginActivity login = AppTesting.next(gate);
        check("code login", login.getWindow().getDecorView());
    }

    /** Lays the window out, draws it, and fails with its faults. */
    private static void check(String screen, View window) throws IOException {
        AppTesting.layout(window);
        AppTesting.screenshot(window, new File("target/screens/" + screen.replace(' ', '_') + ".png"));
        List<String> faults = ScreenCheck.faults(window);
        assertEquals(screen + ": " + faults + "\n" + ScreenCheck.dump(window), 0, faults.size());
    }

    /** A finger's tap on the view's middle, dispatched to its window as the screen would. */
    private static void tap(View view) {
        assertTrue("no view to tap", view != null && view.isShown());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        View window = view.getRootView();
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppTesting.idle();
    }
}
