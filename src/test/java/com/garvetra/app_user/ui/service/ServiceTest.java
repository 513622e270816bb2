/*
 * Opens the FAQ list after the brand app start, waits for its two questions, taps the first, and
 * opens the answer screen from the intent the list started, then checks the answer text. The
 * backend is started once for the class, and after each test pending replies get time to land and
 * requests are drained.
 */
package com.garvetra.app_user.ui.service;

import static com.garvetra.app_user.testing.AppTesting.open;
import static com.garvetra.app_user.testing.AppTesting.rows;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.started;
import static com.garvetra.app_user.testing.AppTesting.tapRow;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.BrandTests;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer-service FAQ: the questions, and a question's answer. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    /** Replies still on their way land before the next test starts. */
    @After
    public void settle() {
        // Settling comes before draining, so replies already under way are handled first.
        AppTesting.settle(100);
        AppTesting.drainRequests();
    }

    @Test
    public void theFaqListsQuestionsAndOpensAnAnswer() {
        BrandTests.startApp();
        ServiceListActivity faq = open(ServiceListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServiceListActivity.class));
        RecyclerView list = faq.findViewById(R.id.swipe_target);
        // The rows come from a request, so their count is polled rather than read at once.
        waitUntil("the questions", () -> rows(list) == 2);
        assertTrue(shows(list, "如何申请退款？"));
        tapRow(list, 0);
        // started(faq) gives the intent the tap started, so the answer screen is built for the
        // question that was chosen.
        ServiceDetailActivity answer = open(ServiceDetailActivity.class, started(faq));
        // Only part of the answer is checked, with contains, so the rest of its text can change
        // without failing the test.
        assertTrue(((TextView) answer.findViewById(R.id.tv_content)).getText().toString().contains("48小时"));
    }
}
