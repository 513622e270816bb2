/*
 * Shows two XPopup popups over a bare AppCompatActivity and checks what their callbacks receive
 * after the buttons are tapped.
 */
package com.garvetra.app_user.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.lxj.xpopup.XPopup;
import com.wb.base.manager.BaseEnumManager.PaymentType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay-way popup hands back the chosen way on submit; the password popup hands back only a
 * password of at least six characters.
 */
@RunWith(RobolectricTestRunner.class)
public class PayChoicePopupsTest {

    @Before
    public void startSdks() {
        // the pay-way popup asks the server for the wallet balance
        AppTesting.backend();
        // Called after backend(), so that the SDKs start against the test backend.
        AppTesting.startSdks();
    }

    @Test
    public void payWayPopupReturnsTheCheckedWay() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentType[] chosen = {null};
        // 29.7 is the amount to pay; the lambda stores the chosen way in a one-element array.
        PayWayPopup popup = new PayWayPopup(activity, 29.7, way -> chosen[0] = way);
        new XPopup.Builder(activity).asCustom(popup).show();
        // Showing the popup posts work to the main looper, so its views only exist after the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        popup.findViewById(R.id.radio_ali_pay).performClick();
        popup.findViewById(R.id.submit).performClick();
        assertEquals(PaymentType.支付宝, chosen[0]);
        // A submit both hands back the way and dismisses the popup.
        assertFalse(popup.isShow());
    }

    @Test
    public void passwordPopupReturnsOnlyAFullPassword() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] entered = {null};
        // The cast gives the lambda its target type, PayPasswordPop.InputPasswordListenner.
        PayPasswordPop popup = new PayPasswordPop(activity, (PayPasswordPop.InputPasswordListenner) password -> entered[0] = password);
        new XPopup.Builder(activity).asCustom(popup).show();
        shadowOf(Looper.getMainLooper()).idle();

        EditText field = popup.findViewById(R.id.edt_password);
        field.setText("12345");
        popup.findViewById(R.id.submit).performClick();
        // With five characters the submit does nothing, and the callback is never called.
        assertNull(entered[0]);
        field.setText("123456");
        popup.findViewById(R.id.submit).performClick();
        // Six characters is the shortest password that reaches the callback.
        assertEquals("123456", entered[0]);
    }
}
