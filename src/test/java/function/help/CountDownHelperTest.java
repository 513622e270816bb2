/*
 * Runs CountDownHelper on a bare TextView under a paused main looper. It advances Robolectric's
 * clock by fixed durations and reads the button's enabled state and text after each step. One test
 * runs the count to its end and checks the finish callback. The other stops the count right after
 * start and advances past its full length to show that the callback does not fire.
 */
package function.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The verification-code count-down: the button is locked and counts the seconds down, then comes
 * back with its text and reports the end; stopping it ends the count silently.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownHelperTest {

    @Test
    public void countsDownThenUnlocks() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        boolean[] finished = {false};
        // With 60 and 1 passed, the text starts at 60 and drops by one each second, as the
        // 10-second step below shows: 60 - 10 = 50.
        CountDownHelper helper = new CountDownHelper(button, "获取验证码", "剩余", 60, 1);
        helper.setOnFinishListener(() -> finished[0] = true);

        helper.start();
        // Runs the first posted tick, which disables the button and writes the starting text.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        assertEquals("剩余60s", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("剩余50s", button.getText().toString());
        assertFalse(finished[0]);

        // 51 more seconds bring the clock to 61 s, past the 60 needed, so the last tick and the
        // finish have both run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(finished[0]);
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void stopEndsWithoutFinishing() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        boolean[] finished = {false};
        CountDownHelper helper = new CountDownHelper(button, "获取验证码", "剩余", 60, 1);
        helper.setOnFinishListener(() -> finished[0] = true);
        helper.start();
        helper.stop();
        // 61 s is past the point where the first test saw the finish, so only stop can explain its
        // absence here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(finished[0]);
    }
}
