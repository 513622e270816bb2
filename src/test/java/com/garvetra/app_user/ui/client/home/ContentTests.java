package com.garvetra.app_user.ui.client.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garvetra.app_user.AppContext;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Store;
import function.utils.MapLocationUtil;
import model.UserInfoBean;

import org.robolectric.Robolectric;

/**
 * What the content tests share: the backend stand-in, the SDK start-up after consent, a logged-in
 * user, a located device, waiting for replies, opening what a screen started, and reading and
 * tapping lists.
 */
public final class ContentTests {
    private ContentTests() {
    }

    public static Backend backend() {
        return Backend.shared();
    }

    public static Store store() {
        return Backend.shared().store();
    }

    /** What SplashActivity does after consent; nobody logged in, location granted. */
    public static void startApp() {
        AppContext app = AppContext.getInstance();
        app.initAppSdkInfo();
        app.getAppPref().saveUserToken("");
        app.getAppPref().saveUserInfoV1(null);
        // A fresh location client: the shared one of an earlier test points at an earlier application.
        MapLocationUtil.getInstance(app).destroyLocation();
        clicksEnabled();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * ButterKnife's click debouncer drops every click until a posted runnable re-enables it; a test
     * that ends right after a click leaves it off for the next test in the same sandbox.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user in the stand-in, logged in on the device the way LoginActivity stores a login. */
    public static String login(String nickName) {
        String userId = store().nextId();
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickName", nickName);
        user.addProperty("avatar", "");
        user.addProperty("userType", "1");
        store().insert("users", user);
        AppContext app = AppContext.getInstance();
        app.getAppPref().saveUserToken(store().login(userId));
        UserInfoBean info = new UserInfoBean();
        info.userId = userId;
        info.nickName = nickName;
        app.getAppPref().saveUserInfoV1(info);
        return userId;
    }

    /** The device's last fix, which the location client hands to the next screen that asks. */
    public static void locateAt(Activity activity, double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        boolean[] located = {false};
        MapLocationUtil.getInstance(context).startLocation((androidx.fragment.app.FragmentActivity) activity,
                new MapLocationUtil.LocationCallBack() {
                    @Override
                    public void onSuccess(com.amap.api.location.AMapLocation aMapLocation) {
                        located[0] = true;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                    }
                });
        waitUntil("no location fix", () -> located[0]);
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The screen the activity started last, opened the way the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every visible text under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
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

    /** The row's view at the adapter position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " of " + list.getAdapter().getItemCount() + ", " + list.getChildCount()
                + " laid out, height " + list.getMeasuredHeight(), holder);
        return holder.itemView;
    }
}
