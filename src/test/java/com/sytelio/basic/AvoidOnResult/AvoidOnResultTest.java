/*
 * Checks that AvoidOnResult hands an activity result to its callback. A real activity is set up
 * and a start is requested through the helper. Robolectric's shadow then records that start and
 * feeds a result back for its intent.
 */
package com.sytelio.basic.AvoidOnResult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The result of an activity started through AvoidOnResult reaches the callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvoidOnResultTest {

    @Test
    public void resultReachesCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One-element arrays let the anonymous callback store what it receives, because captured
        // locals must be effectively final.
        final Intent[] received = {null};
        final int[] code = {0};
        new AvoidOnResult(activity).startForResult(Activity.class, new AvoidOnResult.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                code[0] = resultCode;
                received[0] = data;
            }
        });

        // The shadow records the start instead of launching anything, and its intent identifies
        // the request when the result comes back.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent().putExtra("data", "card");
        // The result is dispatched as the platform would do it, and must reach the callback with
        // its code and extra intact.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);

        assertEquals(Activity.RESULT_OK, code[0]);
        assertEquals("card", received[0].getStringExtra("data"));
    }
}
