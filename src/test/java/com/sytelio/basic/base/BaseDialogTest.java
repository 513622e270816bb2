/*
 * Builds a HintTwoBtnDialog through its Builder on a live activity and drains the main looper. It
 * then checks the message and button texts, and that tapping the submit button calls Callback.ok
 * and closes the dialog.
 */
package com.sytelio.basic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sytelio.basic.call.Callback;
import com.wb.base.R;
import com.wb.base.dialog.HintTwoBtnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A dialog on BaseDialog whose set-up is posted (HintTwoBtnDialog): built, it shows with its texts,
 * and its button reports to the callback and closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDialogTest {

    @Test
    public void builtDialogShowsAndReportsConfirm() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final String[] result = {null};
        // The dialog built here is not kept; it is fetched later from Robolectric's record of the
        // latest shown dialog.
        new HintTwoBtnDialog.Builder(activity).content("确认要解绑银行卡么？").okContent("是")
                .callback(new Callback<Object>() {
                    @Override
                    public void ok(Object o) {
                        result[0] = "ok";
                    }
                }).build();
        // The texts and listeners are applied by a posted task, so without draining the looper the
        // assertions below would see an unset dialog.
        shadowOf(Looper.getMainLooper()).idle();

        HintTwoBtnDialog dialog = (HintTwoBtnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认要解绑银行卡么？", ((TextView) dialog.findViewById(R.id.txt_hint_message)).getText().toString());
        assertEquals("是", ((TextView) dialog.findViewById(R.id.bt_submit)).getText().toString());

        // One click must both report ok and dismiss; the flag and isShowing are checked
        // afterwards.
        dialog.findViewById(R.id.bt_submit).performClick();
        assertEquals("ok", result[0]);
        assertFalse(dialog.isShowing());
    }
}
