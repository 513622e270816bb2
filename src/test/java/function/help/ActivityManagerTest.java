/*
 * Checks the ActivityManager singleton as Robolectric creates, destroys and finishes plain
 * activities. No activity is registered by hand; the tracking comes from the application set in
 * Config. currentActivity is read after each step.
 */
package function.help;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import function.BaseAppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The application keeps track of its open screens: the current one is the newest still open, and
 * exiting the app finishes them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class ActivityManagerTest {

    @Test
    public void tracksScreensAndExitFinishesThem() {
        ActivityManager manager = ActivityManager.getInstance();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), manager.currentActivity());

        // Destroying the second takes it off the list, so the older first becomes current again.
        second.pause().stop().destroy();
        assertSame(first, manager.currentActivity());

        Activity third = Robolectric.buildActivity(Activity.class).setup().get();
        // Only first is passed, yet third is finished as well, and afterwards nothing is current.
        manager.AppExit(first);
        assertTrue(first.isFinishing());
        assertTrue(third.isFinishing());
        assertNull(manager.currentActivity());
    }
}
