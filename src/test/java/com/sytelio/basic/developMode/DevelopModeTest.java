/*
 * Configures the DevelopMode singleton twice with a WINDOW-mode DevelopConfig and an empty system
 * API list, first without debug and then with it. It checks the switch view set up each time:
 * hidden without debug, visible with debug. In the debug case, a click opens an AlertDialog that
 * offers no environment and shows the log count on its neutral button.
 */
package com.sytelio.basic.developMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sytelio.developMode.DevelopConfig;
import com.sytelio.developMode.DevelopMode;
import com.sytelio.developMode.LogModel;
import com.sytelio.developMode.SystemApiModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/**
 * The developer-mode switch: hidden outside debug builds; in debug builds a tap opens the window,
 * which (with the app's empty environment list) offers no environment and counts the logged
 * requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevelopModeTest {

    /**
     * Each call replaces the singleton's config; only the debug flag differs between the two uses.
     */
    private static void init(boolean debug) {
        DevelopMode.getInstance().InitializationConfig(
                new DevelopConfig.Builder(RuntimeEnvironment.getApplication())
                        .debug(debug)
                        .mode(DevelopConfig.Mode.WINDOW)
                        .systemApi(new ArrayList<SystemApiModel>())
                        .build());
    }

    @Test
    public void switchShowsOnlyInDebugAndOpensWindow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View view = new View(activity);

        // Without debug, setUpDevelopMode sets the view to GONE.
        init(false);
        DevelopMode.getInstance().setUpDevelopMode(view, model -> { });
        assertEquals(View.GONE, view.getVisibility());

        init(true);
        // The singleton is shared, so the count starts from the logs already held plus the one
        // added next; with 2 earlier logs, the button must show "(3)".
        int logged = DevelopMode.getInstance().getLogs().size() + 1;
        DevelopMode.getInstance().addLog(new LogModel("http://localhost/api/x", "{}", "{}", 12, "GOOD", 80.0, ""));
        DevelopMode.getInstance().setUpDevelopMode(view, model -> { });
        assertEquals(View.VISIBLE, view.getVisibility());
        // In debug mode the click opens the window, read back as the latest AlertDialog.
        view.performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("没有可切换的环境", shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString().contains("(" + logged + ")"));
    }
}
