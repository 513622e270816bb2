package com.wb.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import function.BaseAppContext;

/**
 * The privacy consent of the start (SplashActivity "is_agreement"): not given until agreed, kept
 * once agreed, and separate from the login page's own "is_first" flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class SPStorageTest {

    @Test
    public void consentIsKeptOnceAgreed() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(SPStorage.isAgreement(context, "is_agreement"));

        SPStorage.setAgreement(context, "is_agreement", true);

        assertTrue(SPStorage.isAgreement(context, "is_agreement"));
        assertTrue(SPStorage.getInstance().getBoolean("is_first", true));
        SPStorage.getInstance().putBoolean("is_first", false);
        assertTrue(SPStorage.isAgreement(context, "is_agreement"));
    }
}
