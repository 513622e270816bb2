/*
 * Logs in a merchant, seeds a live-traffic balance of 12 for that user, and drives the live
 * manager screen: the balance it shows, the purchase screen it opens with three packages and the
 * price of the second, and the broadcast screen. The backend is started once for the class, while
 * LiveTests starts the app before each test and stops it after.
 */
package com.garvetra.app_user.ui.live;

import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The merchant's live management: the streaming traffic left, the traffic packages, and
 * the merchant's broadcast screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantLiveJobTest {

    /**
     * Runs once for the class, before the per-test app start in start().
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    @Before
    public void start() {
        LiveTests.startApp();
    }

    @After
    public void stop() {
        LiveTests.stopApp();
    }

    @Test
    public void trafficPackagesAndBroadcastScreen() {
        // The returned id is the userId that the balance row below is stored under.
        String me = LiveTests.login("直播店长");
        JsonObject balance = new JsonObject();
        balance.addProperty("userId", me);
        balance.addProperty("flow", "12");
        // Seeded before the manager screen is built, so its first load can already find it.
        store().table("liveFlowBalances").add(balance);

        LiveManagerActivity manager = Robolectric.buildActivity(LiveManagerActivity.class).setup().get();
        // Polled because the balance arrives by request; here the bare value 12 is shown, with no
        // unit.
        waitUntil("traffic not shown", () -> "12".equals(((TextView) manager.findViewById(R.id.tv_flow)).getText().toString()));

        manager.findViewById(R.id.txt_buy_flow).performClick();
        BuyFlowActivity buy = AppTesting.next(manager);
        RecyclerView packages = buy.findViewById(R.id.recyclerView);
        waitUntil("packages not listed", () -> packages.getChildCount() == 3);
        // The purchase screen shows the same 12 with its own label and a G unit.
        waitUntil("balance not shown", () -> "直播剩余流量：12G".equals(((TextView) buy.findViewById(R.id.surplus_flow_tv)).getText().toString()));
        // Tapping the second of the three packages (index 1) puts that package's price on the
        // submit button.
        packages.getChildAt(1).performClick();
        assertEquals("确认充值(￥39.00)", ((TextView) buy.findViewById(R.id.submit_btn)).getText().toString());

        // The manager stays usable after the purchase screen opened over it; its start-live button
        // opens LivingActivity, which must not finish right away.
        manager.findViewById(R.id.tv_startLive1).performClick();
        LivingActivity living = AppTesting.next(manager);
        assertFalse(living.isFinishing());
    }
}
