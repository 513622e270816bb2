package com.garvetra.app_user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.example.xishilive.dialog.CentralPrivacyDialog;
import com.garvetra.app_user.testing.AppTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.Backend;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest): starts the
 * backend stand-in, launches the app from its launcher intent as a new user would, agrees to the
 * privacy policy, and on the main screen prints the texts shown and writes a PNG of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        Backend backend = AppTesting.backend();
        System.out.println("[start] backend stand-in at " + backend.apiUrl());
        Context context = AppTesting.context();
        // the device: the user allows location and the phone has a fix (Shanghai)
        AppTesting.allowLocation();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("[start] launcher intent -> " + launcher.getComponent().getClassName());
        Activity splash = AppTesting.launch(launcher);

        Dialog consent = CentralPrivacyDialog.Companion.getYangDialog();
        if (consent != null) {
            System.out.println("[start] privacy dialog shows: " + AppTesting.texts(consent.getWindow().getDecorView()));
            ((CheckBox) consent.findViewById(R.id.cb_privacy)).setChecked(true);
            consent.findViewById(R.id.Rtv_righ).performClick();
            System.out.println("[start] agreed");
        }
        AppTesting.idleFor(2000);
        Activity main = AppTesting.next(splash);
        for (int i = 0; i < 5; i++) {
            // the tabs' first requests come back
            AppTesting.settle();
        }
        System.out.println("[start] reached " + main.getClass().getName());
        AppTesting.layout(main.getWindow().getDecorView());
        System.out.println("[start] screen shows: " + AppTesting.texts(main.getWindow().getDecorView()));
        File png = AppTesting.screenshot(main.getWindow().getDecorView(),
                new File(System.getProperty("start.png", "target/start/main_screen.png")));
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }
}
