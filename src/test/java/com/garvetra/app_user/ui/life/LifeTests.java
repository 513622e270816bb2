package com.garvetra.app_user.ui.life;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.AppContext;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import function.utils.MapLocationUtil;
import model.UserInfoBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the local-life tests share: the backend stand-in, the SDK start-up after consent, a
 * located device, login, waiting for replies, and reading the screen.
 */
final class LifeTests {
    private LifeTests() {
    }

    /** Called in @BeforeClass, before the app's classes read the base url. */
    static void startBackend() {
        Backend.shared();
    }

    /**
     * What SplashActivity does after consent, location granted, no one logged in, and a fresh
     * location client (the shared one of an earlier test points at an earlier application).
     */
    static void startApp() {
        AppContext app = AppContext.getInstance();
        app.initAppSdkInfo();
        app.getAppPref().saveUserToken("");
        app.getAppPref().saveUserInfoV1(null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MapLocationUtil.getInstance(app).destroyLocation();
        LifeGeocoder.ADDRESSES.clear();
        clicksEnabled();
    }

    /**
     * ButterKnife's click listeners take one click until the main looper runs again; a click left
     * pending when an earlier test ended would keep them closed.
     */
    static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The device knows where it is, and the geocoder names the district (its AMap ad code); the
     * test class runs with the LifeGeocoder shadow.
     */
    static void locateAt(double latitude, double longitude, String adCode) {
        Context context = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        Bundle extras = new Bundle();
        extras.putString("adCode", adCode);
        address.setExtras(extras);
        LifeGeocoder.ADDRESSES.clear();
        LifeGeocoder.ADDRESSES.add(address);
    }

    /** Logs the seed user in, as LoginActivity stores a login. */
    static void login(String userId) {
        AppContext app = AppContext.getInstance();
        app.getAppPref().saveUserToken(Backend.shared().store().login(userId));
        UserInfoBean user = new UserInfoBean();
        user.userId = userId;
        app.getAppPref().saveUserInfoV1(user);
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to ten seconds. */
    static void waitUntil(String what, BooleanSupplier condition) {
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, which a test then opens itself. */
    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing was started", intent != null);
        return intent;
    }

    /** Every text (not empty) shown under the view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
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

    static boolean shows(View view, String text) {
        for (String shown : texts(view)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Lays the list out (tall enough for every row) and returns it. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Taps the list's row at the adapter position. */
    static void tapRow(RecyclerView list, int position) {
        laidOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, row != null);
        click(row.itemView);
    }
}
