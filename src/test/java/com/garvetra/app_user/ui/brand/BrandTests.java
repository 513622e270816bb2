package com.garvetra.app_user.ui.brand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.AppContext;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Store;
import model.UserInfoBean;

/**
 * What the brand and mall tests share: the backend stand-in, the start-up after consent, login,
 * waiting for replies, opening the screens the app starts, and reading and tapping lists.
 */
public final class BrandTests {
    private BrandTests() {
    }

    /** Called in @BeforeClass, before the app's classes read the base url. */
    public static Store backend() {
        return Backend.shared().store();
    }

    /** What SplashActivity does after consent, with no one logged in. */
    public static void startApp() {
        AppContext app = AppContext.getInstance();
        app.initAppSdkInfo();
        app.getAppPref().saveUserToken("");
        app.getAppPref().saveUserInfoV1(null);
    }

    /** Logs the user in, as LoginActivity stores a login. */
    public static void login(String userId) {
        AppContext app = AppContext.getInstance();
        app.getAppPref().saveUserToken(backend().login(userId));
        UserInfoBean user = new UserInfoBean();
        user.userId = userId;
        app.getAppPref().saveUserInfoV1(user);
    }

    /** A new user row, as signing up with a phone number makes one. */
    public static String newUser() {
        Store store = backend();
        JsonObject user = new JsonObject();
        String userId = store.nextId();
        user.addProperty("userId", userId);
        user.addProperty("nickName", "用户" + userId);
        store.insert("users", user);
        return userId;
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Lets pending requests come back and be handled. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the given time pass, on the clock and on the main looper. */
    public static void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown dialog (the latest first) that holds a view of the id, or null. */
    public static android.app.Dialog dialogWith(int id) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity (or, from a non-activity context, the application) started last. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        assertTrue("nothing was started", intent != null);
        return intent;
    }

    /** Every text (not empty) shown under the view, in order. */
    public static List<String> texts(View view) {
        if (view instanceof RecyclerView) {
            laidOut((RecyclerView) view);
        }
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            laidOut((RecyclerView) view);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static boolean shows(View view, String text) {
        for (String shown : texts(view)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Lays the list out on a tall screen, so every row is there, and returns it. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** Taps the list's row at the adapter position. */
    public static void tapRow(RecyclerView list, int position) {
        laidOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, row != null);
        row.itemView.performClick();
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
