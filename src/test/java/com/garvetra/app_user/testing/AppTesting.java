package com.garvetra.app_user.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.AppContext;
import com.lzy.okgo.OkGo;
import com.sytelio.network.manager.NetworkManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Store;

import okhttp3.Dispatcher;

/**
 * Shared by the tests: the backend stand-in, starting screens from intents the app fires, waiting
 * for replies, and reading and tapping what a screen shows.
 */
public final class AppTesting {

    private AppTesting() {
    }

    /**
     * Starts (once) the backend stand-in and points the app at it. Call before app classes load:
     * some *Api classes fix their URLs when they load.
     */
    public static Backend backend() {
        return Backend.shared();
    }

    /** The backend stand-in's data (started if it is not yet). */
    public static Store store() {
        return backend().store();
    }

    /** What SplashActivity does once the privacy policy is agreed. */
    public static void startSdks() {
        AppContext.getInstance().initAppSdkInfo();
    }

    /** The user allows location when asked, and the phone has a fix (Shanghai). */
    public static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given time, as the clock would. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper for 100 ms of the clock. */
    public static void idle() {
        idleFor(100);
    }

    /**
     * Runs the main looper, without moving the clock, until the condition holds (replies come from
     * other threads), for up to thirty seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /**
     * Runs the main looper, moving the clock 50 ms a step, until the condition holds, for up to
     * thirty seconds; fails with the message if it never does.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idleFor(50);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Waits until the app's HTTP clients have no running or queued call and the main looper has
     * handled what their replies posted, again while handling them sends more, for up to thirty
     * seconds: a test's replies then do not reach the next test.
     */
    public static void drainRequests() {
        // The app's requests go out on two clients: NetworkManager's and OkGo's.
        Dispatcher dispatcher = NetworkManager.getInstance().getClient().dispatcher();
        Dispatcher okGo = OkGo.getInstance().getOkHttpClient().dispatcher();
        BooleanSupplier none = () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount()
                + okGo.runningCallsCount() + okGo.queuedCallsCount() == 0;
        // A call counts as running until its callback has posted the reply.
        waitFor(() -> {
            if (!none.getAsBoolean()) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return none.getAsBoolean();
        });
    }

    /** Lets pending requests come back and be handled, and the screen be laid out and drawn. */
    public static void settle() {
        settle(20);
    }

    /** As settle(), the clock moving the given time in each of its 40 steps. */
    public static void settle(long stepMillis) {
        for (int i = 0; i < 40; i++) {
            idleFor(stepMillis);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds and shows the screen with the intent. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity (or, from a non-activity context, the application) started last. */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("nothing was started from " + from.getClass().getSimpleName(), intent != null);
        return intent;
    }

    /** Starts the screen that the given activity started last. */
    public static <T extends Activity> T next(Activity from) {
        return launch(started(from));
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, false);
        return out;
    }

    /**
     * Whether a text shown under the view holds the text; each list under it is laid out first
     * (see laidOut), so that all its rows count.
     */
    public static boolean shows(View root, String text) {
        List<String> out = new ArrayList<>();
        collect(root, out, true);
        for (String shown : out) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View v, List<String> out, boolean layOutLists) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (layOutLists && v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            laidOut((RecyclerView) v);
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out, layOutLists);
            }
        }
    }

    /** Lays the list out on a tall screen, so that every row is there, and returns it. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The row's view at the adapter position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position + " of " + rows(list) + ", " + list.getChildCount() + " laid out, height "
                + list.getMeasuredHeight(), holder != null);
        return holder.itemView;
    }

    /** Taps the list's row at the adapter position (see click). */
    public static void tapRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** The number of rows the list's adapter holds. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Runs a layout pass over the window's views at their current size (lists create their rows). */
    public static void layout(View root) {
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    /** Draws the window's views into a PNG (needs the NATIVE graphics mode). */
    public static File screenshot(View root, File file) throws IOException {
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The screen's fragment of the type. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
